/*
 * Error codes for key checks, usable wherever an IEdgeErrorCode is expected.
 */
package com.draritra.edgeencryption.enumeration;

public enum KeyCheckErrorCode implements IEdgeErrorCode {
    NO_SUCH_ALGORITHM,
    INVALID_SYMMETRIC_ENCRYPTION_KEY;
}
