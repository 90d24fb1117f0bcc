/*
 * Parsing failure that any handler catching IllegalArgumentException also receives.
 */
package com.draritra.edgeencryption.meta;

public class MetadataParsingException extends IllegalArgumentException {
    public MetadataParsingException(String s) {
        super(s);
    }
}
