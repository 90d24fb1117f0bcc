package com.draritra.maven;

import java.util.ArrayList;
import java.util.List;

class StringVersionPart extends AbstractVersionPart {
	
	/**
	* Comparable list of qualifiers.<br>
	* Note, that any elements not listed here are greater than any listed. For example "final"
	* will be greater than "ga". Listed element are using the element position for sorting.
	*/
	private static List<String> QUALIFIERS = new ArrayList<String>();

	static {
		QUALIFIERS.add("snapshot");
		QUALIFIERS.add("alpha");
		QUALIFIERS.add("beta");
		QUALIFIERS.add("rc");
		QUALIFIERS.add("ga");
		// The empty string stands for a missing qualifier, so "rc" sorts below no qualifier and
		// "sp" above it.
		QUALIFIERS.add("");
		QUALIFIERS.add("sp");
	};
	
	private String fValue;
	
	public StringVersionPart(String value) {
		fValue = value;
	}
	
	public String getValue() {
		return fValue;
	}

	/**
	 * Returns a comparable for a qualifier.
	 *
	 * This method both takes into account the ordering of known qualifiers as
	 * well as lexical ordering for unknown qualifiers.
	 *
	 * @param stringValue
	 * @return an equivalent value that can be used with lexical comparison
	 */
	public static Comparable comparableQualifier(String stringValue) {
		int i = QUALIFIERS.indexOf(stringValue.toLowerCase());
		// Comparison is on strings. Known qualifiers are matched case-insensitively and map to
		// their index ("rc" gives "3"). Unknown ones become "7-" plus the original text, so
		// "final" gives "7-final". This ordering holds only while the list stays under ten
		// entries.
		return i == -1 ? (QUALIFIERS.size() + "-" + stringValue) : ("" + i);
	}

	
	@Override
	public int compareTo(Object obj) {
		// A missing part compares as "", which maps to "5".
		if (obj == null)
			return comparableQualifier(fValue).compareTo(comparableQualifier(""));
		
		if (obj instanceof StringVersionPart) 
			return comparableQualifier(fValue).compareTo(comparableQualifier(((StringVersionPart)obj).fValue));

		if (obj instanceof IntegerVersionPart)
			return -1;
		
		throw new IllegalArgumentException("Cannot compare StringVersionPart with a different type");
	}

	@Override
	public String toString() {
		return fValue;
	}

}
