package com.draritra.maven;

/**
 * One part of a version string. Null passed to compareTo stands for a part missing from the
 * shorter version.
 */
abstract class AbstractVersionPart {

	public abstract int compareTo(Object obj);
}
