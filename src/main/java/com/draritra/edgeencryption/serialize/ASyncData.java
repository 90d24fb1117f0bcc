package com.draritra.edgeencryption.serialize;

/**
 * Common root type for every sync payload; holds no state itself.
 */
public class ASyncData {

    // Marker class
}
