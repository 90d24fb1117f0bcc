/*
 * Empty marker subtype of ASyncData, extended by AuthenticationCSR and CurrentJobsSyncData.
 */
package com.draritra.edgeencryption.serialize;

public class APostSyncData extends ASyncData {

    // Marker class
}
