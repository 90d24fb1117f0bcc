/*
 * Finds the encrypted sub-strings of one string with CONTAINS_ENCRYPTED_STR_PATTERN, parses each
 * into an EdgeEncryptedObject, and rebuilds the string in a buffer as it goes. A single iterator,
 * made in the constructor, sets up the matcher and buffer held by the outer object. So the
 * iterable can be walked once, and toString reflects how far the walk has got, including edits
 * made to returned objects. Callers must call hasNext before each next.
 */
package com.draritra.edgeencryption;

import java.util.Iterator;
import java.util.regex.Matcher;

/**
 * Iterates over the encrypted sub-strings of a given string.
 */
public class EdgeEncryptedObjects implements Iterable<EdgeEncryptedObject> {
  private final EdgeEncryptedObjectIterator fIterator;
  private StringBuffer fBuffer;
  private Matcher fMatcher;
  private String fStringToParse;

  /** Create an iterable of {@link EdgeEncryptedObject}s from a given string. */
  EdgeEncryptedObjects(String stringToParse) {
    fStringToParse = stringToParse;
    // fStringToParse has to be set before this, since the iterator's constructor builds the
    // matcher from it.
    fIterator = new EdgeEncryptedObjectIterator();
  }

  @Override
  public Iterator<EdgeEncryptedObject> iterator() {
    // Returns the same instance every time, so a second loop resumes where the first stopped.
    return fIterator;
  }

  @Override
  public String toString() {
    // Before the first hasNext nothing has been appended, so the original string is returned.
    if (fBuffer == null || fBuffer.length() == 0) {
      return fStringToParse;
    }

    return fBuffer.toString();
  }

  public boolean contains(EdgeEncryptedObject object) {
    // A fresh walk, so this iterator and the rebuilt text are left as they are.
    for (EdgeEncryptedObject obj : new EdgeEncryptedObjects(fStringToParse)) {
      if (object.equals(obj)) return true;
    }

    return false;
  }

  public class EdgeEncryptedObjectIterator implements Iterator<EdgeEncryptedObject> {
    private boolean fIsCurrentAlreadyRead;
    private boolean fHasNext;
    private EdgeEncryptedObject fCurrentObject;
    private int fLastIndexOfMatch = 0;
    private int fFirstIndexOfMatch = 0;

    public EdgeEncryptedObjectIterator() {
      if (fStringToParse == null) {
        throw new IllegalArgumentException("Cannot try to iterate of edge encrypted sub-strings "
            + "of a null string");
      }

      fMatcher = EdgeEncryptionUtil.CONTAINS_ENCRYPTED_STR_PATTERN.matcher(fStringToParse);
      fBuffer = new StringBuffer();
      fIsCurrentAlreadyRead = true;
    }

    @Override
    public boolean hasNext() {
      // Until next() is called, further calls repeat the last answer.
      if (!fIsCurrentAlreadyRead) {
        return fHasNext;
      }

      boolean hasNext = fMatcher.find();

      if (fCurrentObject != null) {
        // Appends the previous object's current string form, so metadata changed by the caller
        // appears in the rebuilt text; for text A, match M, text B, the first call appends A and
        // the second appends M's object as text, then B.
        fBuffer.append(fCurrentObject.toString());
      }

      if (hasNext) {
        fFirstIndexOfMatch = fMatcher.start();
        fBuffer.append(fStringToParse, fLastIndexOfMatch, fFirstIndexOfMatch);
        fLastIndexOfMatch = fMatcher.end();
      } else {
        fBuffer.append(fStringToParse, fLastIndexOfMatch, fStringToParse.length());
      }

      fIsCurrentAlreadyRead = false;
      fHasNext = hasNext;

      return hasNext;
    }

    @Override
    public EdgeEncryptedObject next() {
      if (fIsCurrentAlreadyRead) {
        throw new UnsupportedOperationException("Should not call next() on " +
            "EdgeEncryptedObjectIterator before a call to hasNext()");
      }

      // group() is the span of the last successful find, which only hasNext advances.
      EdgeEncryptedObject o = new EdgeEncryptedObject(fMatcher.group());

      fIsCurrentAlreadyRead = true;
      fCurrentObject = o;

      return o;
    }
  }
}
