/*
 * Ordered list of version parts with a positional comparison that stops at the first unequal pair.
 * A list that runs out yields null, so the longer list's extra parts are compared against a
 * missing part by their own compareTo.
 */
package com.draritra.maven;

import java.util.ArrayList;
import java.util.Iterator;

class VersionPartList extends ArrayList<AbstractVersionPart> implements Iterable<AbstractVersionPart> {

	public int compareTo(Object obj, boolean stringPartsAreEqual) {
		if (obj == null)
			throw new IllegalArgumentException("Version part list cannot be compared to a null value");
		
		if ( !(obj instanceof VersionPartList) )
			throw new IllegalArgumentException("Version part list cannot be compared to a different object type");
				
		Iterator<AbstractVersionPart> leftIterator = this.iterator();
		Iterator<AbstractVersionPart> rightIterator = ((VersionPartList)obj).iterator();
		
		int result = 0;

		// The loop runs until both lists are exhausted or a difference appears: [1,2] against
		// [1,2,0] ends at 0, and [1,2] against [1,2,3] ends at -1.
		while ((leftIterator.hasNext() || rightIterator.hasNext()) && result == 0) {
			AbstractVersionPart leftPart = leftIterator.hasNext() ? leftIterator.next() : null;
			AbstractVersionPart rightPart = rightIterator.hasNext() ? rightIterator.next() : null;

			if (leftPart instanceof StringVersionPart && rightPart instanceof StringVersionPart && stringPartsAreEqual) {
				result = 0;
			} else {
				// When the left side is missing, the right part is compared against null and the
				// sign is flipped to keep the result from the left side's view.
				if (leftPart != null)
					result = leftPart.compareTo(rightPart);
				else if (rightPart != null)
					result = -1 * rightPart.compareTo(null);
			}
		}
		
		return result;
	}
		
	public int compareTo(Object item) {
		return compareTo(item, false);
	}
	
}
