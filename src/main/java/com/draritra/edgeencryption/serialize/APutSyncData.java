/*
 * Empty marker subtype of ASyncData with no fields or behaviour of its own.
 */
package com.draritra.edgeencryption.serialize;

public class APutSyncData extends ASyncData {

    // Marker class
}
