package com.draritra.edgeencryption.meta;

import com.draritra.edgeencryption.EdgeEncryptedObject;

/**
 * EdgeContentTransformMetaBuilder allows updating non persistent metadata
 * for content transformer type into an already encrypted data.
 */
public class EdgeContentTransformMetaBuilder {

    /*
        Whenever any other content transform type is introduced, it should be added below.
     */
    public static final int REPLACE_NEW_LINE_TO_BR_TAG = 1;

    /**
     * The value is parsed, the transform type set, then the value is re-serialized. Any failure
     * returns the input unchanged, so unencrypted text passes through.
     */
    public static String addEdgeContentTransformerType(String originalEncryptedString, int transformerType) {
        try {
            EdgeEncryptedObject edgeEncryptedObject = new EdgeEncryptedObject(originalEncryptedString);

            Metadata metadata = edgeEncryptedObject.getMetadata();
            metadata.setEdgeContentTransformerType(transformerType);

            return edgeEncryptedObject.toString();
        } catch (Exception e) {
            /*
                When Exception occurs, it is likely the data is not encrypted.
             */
            return originalEncryptedString;
        }
    }
}
