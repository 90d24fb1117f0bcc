/*
 * Numeric piece of a parsed version that orders by value, ranks above any text piece and treats a
 * missing piece as zero.
 */
package com.draritra.maven;

class IntegerVersionPart extends AbstractVersionPart {
	
	private int fValue;

	public IntegerVersionPart(Integer i) {
		fValue = i;
	}

	public int getValue() {
		return fValue;
	}
	
	@Override
	public int compareTo(Object obj) {
		// Against a missing part, zero ties and any nonzero value counts as greater.
		if (obj == null)
			return fValue == 0 ? 0 : 1;
		
		if (obj instanceof IntegerVersionPart) 
			return Integer.compare(fValue, ((IntegerVersionPart)obj).fValue);

		if (obj instanceof StringVersionPart)
			return 1;
		
		throw new IllegalArgumentException("Cannot compare IntegerVersionPart with a different object type");
	}

	@Override
	public String toString()
	{
		return String.valueOf(fValue);
	}
	
}
