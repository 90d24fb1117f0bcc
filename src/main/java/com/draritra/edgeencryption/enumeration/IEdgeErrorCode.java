/*
 * Marks enums usable as error codes; an enum's built-in name() already satisfies it.
 */
package com.draritra.edgeencryption.enumeration;

public interface IEdgeErrorCode {
    public String name();
}
