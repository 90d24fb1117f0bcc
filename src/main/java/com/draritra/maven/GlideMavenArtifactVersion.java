package com.draritra.maven;

import java.util.StringTokenizer;
import java.util.stream.Collectors;

public class GlideMavenArtifactVersion {
	
	private VersionPartList fDotPartList = new VersionPartList();
	private VersionPartList fDashPartList = new VersionPartList();
	
	public GlideMavenArtifactVersion(String version) {
		parseVersion(version);
	}	
	
	/**
	 * Splits at the first dash only, so "1.2-rc-1" gives dot part "1.2" and dash part "rc-1",
	 * which is split again at each dash. Both lists are replaced, so calling this again discards
	 * the earlier parse, and a null version throws NullPointerException.
	 */
	public void parseVersion(String version) {
		String dashPart = null;
		String dotPart;
		int index = version.indexOf("-");

		if (index < 0) {
			dotPart = version;			
		} else {
			dotPart = version.substring(0, index);
			dashPart = version.substring(index+1);
		}

		fDotPartList = parseParts(dotPart,".");
		
		fDashPartList = new VersionPartList();
		if (dashPart != null && !dashPart.isEmpty()) {
			fDashPartList = parseParts(dashPart,"-");
		}
	}

	/**
	 * StringTokenizer skips empty tokens, so "1..2" yields just the parts 1 and 2.
	 */
	private VersionPartList parseParts(String partsString, String delimiter) {
		VersionPartList itemPartList = new VersionPartList();
		StringTokenizer partTokenizer = new StringTokenizer(partsString, delimiter);
		
		while (partTokenizer.hasMoreTokens())
			itemPartList.add(parseItem(partTokenizer.nextToken()));
		
		return itemPartList;
	}	
	
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(other instanceof GlideMavenArtifactVersion))
			return false;
		
		return compareTo((GlideMavenArtifactVersion)other) == 0;
	}

	/**
	 * Agrees with equals: trailing zero parts are left out, as "1.0" equals "1", and qualifiers
	 * hash by the value they compare with, as "RC" equals "rc".
	 */
	@Override
	public int hashCode() {
		return 31 * hashParts(fDotPartList) + hashParts(fDashPartList);
	}

	private static int hashParts(VersionPartList parts) {
		int size = parts.size();
		// Trailing parts that compare equal to a missing part leave the comparison unchanged.
		while (size > 0 && parts.get(size - 1).compareTo(null) == 0)
			size--;

		int hash = 1;
		for (int i = 0; i < size; i++) {
			AbstractVersionPart part = parts.get(i);
			hash = 31 * hash + (part instanceof StringVersionPart
					? StringVersionPart.comparableQualifier(((StringVersionPart)part).getValue()).hashCode()
					: ((IntegerVersionPart)part).getValue());
		}
		return hash;
	}

	/**
	 * Trailing zero numbers count as missing, so "1.0" equals "1". A number outranks any text
	 * part, so "1.2" is greater than "1.rc".
	 */
	public int compareTo(GlideMavenArtifactVersion otherVersion) {
		int result =  fDotPartList.compareTo(otherVersion.fDotPartList);
		if (result != 0)
			return result;
		
		return fDashPartList.compareTo(otherVersion.fDashPartList);
	}

	/**
	 * Text parts facing each other in the dot list count as equal, so "1.track1.5" and
	 * "1.track2.5" compare as 0. Qualifiers after the dash are still compared normally.
	 */
	public int compareToIgnoreTrack(GlideMavenArtifactVersion otherVersion) {
		int result =  fDotPartList.compareTo(otherVersion.fDotPartList,true);
		if (result != 0)
			return result;
		
		return fDashPartList.compareTo(otherVersion.fDashPartList);
	}
	
	public int getMajorVersion() {
		AbstractVersionPart i = fDotPartList.size() > 0 ? fDotPartList.get(0) : null;

		if (i == null || (i instanceof StringVersionPart) )
			return 0;
		
		if (i instanceof IntegerVersionPart)
			return ((IntegerVersionPart)i).getValue();
		
		throw new IllegalArgumentException("Unexpected item type encountered while fetching major version from "
				+ " maven version string : " + this.toString());
	}
	
	/**
	 * Returns the second dot part when it is text, such as "dev" in "2.dev.3", and "master" when
	 * that part is a number or missing.
	 */
	public String getTrack() {
		AbstractVersionPart i = fDotPartList.size() > 1 ? fDotPartList.get(1) : null;
		if (i == null || (i instanceof IntegerVersionPart))
			return "master";
		
		if (i instanceof StringVersionPart)
			return ((StringVersionPart)i).getValue();
		
		throw new IllegalArgumentException("Unexpected item type encountered while fetching major version from "
				+ " maven version string : " + this.toString());
	}
	
	public int getMinorVersion() {
		AbstractVersionPart i = fDotPartList.size() > 1 ? fDotPartList.get(1) : null;

		if (i == null || (i instanceof StringVersionPart) )
			return 0;
		
		if (i instanceof IntegerVersionPart)
			return ((IntegerVersionPart)i).getValue();
		
		throw new IllegalArgumentException("Unexpected item type encountered while fetching minor version from "
				+ " maven version string : " + this.toString());
	}

	public int getIncrementalVersion() {
		AbstractVersionPart i = fDotPartList.size() > 2 ? fDotPartList.get(2) : null;
		
		if (i == null || (i instanceof StringVersionPart))
			return 0;
		
		if (i instanceof IntegerVersionPart)
			return ((IntegerVersionPart)i).getValue();
		
		throw new IllegalArgumentException("Unexpected item type encountered while fetching increment version from "
				+ " maven version string : " + this.toString());
	}
	
	public int getBuildNumber() {
		AbstractVersionPart i = fDotPartList.size() > 3 ? fDotPartList.get(3) : null;

		if (i == null || (i instanceof StringVersionPart))
			return 0;
		
		if (i instanceof IntegerVersionPart)
			return ((IntegerVersionPart)i).getValue();
		
		throw new IllegalArgumentException("Unexpected item type encountered while fetching build version from "
				+ " maven version string : " + this.toString());
	}
	
	/**
	 * The dash list is never null after construction, so a version without a dash yields an empty
	 * string rather than null.
	 */
	public String getQualifier() {
		if (fDashPartList == null)
			return null;
		
		return fDashPartList.stream().map(item -> item.toString())
				.collect(Collectors.joining("-"));
	}		

	/**
	 * Numbers beyond int range fail to parse and become text parts, so "99999999999" ranks below
	 * any numeric part.
	 */
	private AbstractVersionPart parseItem(String buf) {
		try {
			return new IntegerVersionPart(Integer.valueOf(buf));
		} catch (NumberFormatException e) {
			return new StringVersionPart(buf);
		}
	}
	
	/**
	 * Rebuilt from the parsed parts, so the result can differ from the input: "01.2" prints as
	 * "1.2".
	 */
	@Override
	public String toString()
	{
		String result = fDotPartList.stream().map(item -> item.toString())
				.collect(Collectors.joining("."));
		
		if (fDashPartList == null || fDashPartList.isEmpty())
			return result;
		
		return String.join("-", result, fDashPartList.stream().map(item -> item.toString())
				.collect(Collectors.joining("-")));
	}
}
