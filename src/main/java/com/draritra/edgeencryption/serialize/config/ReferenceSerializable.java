/*
 * One reference entry that maps three strings to the snake_case JSON keys reference_table,
 * table_name and element_name. It has only the implicit no-argument constructor, and Gson fills
 * the fields directly.
 */
package com.draritra.edgeencryption.serialize.config;

import com.google.gson.annotations.SerializedName;

public class ReferenceSerializable {

    /**
     * The Java field names differ from the JSON keys, so renaming a Java field leaves the wire
     * format alone, but changing an annotation changes it.
     */
    @SerializedName("reference_table")
    private String fReferenceTable;

    @SerializedName("table_name")
    private String fTableName;

    @SerializedName("element_name")
    private String fElementName;

    public String getReferenceTable() {
        return fReferenceTable;
    }

    public void setReferenceTable(String referenceTable) {
        fReferenceTable = referenceTable;
    }

    public String getTableName() {
        return fTableName;
    }

    public void setTableName(String tableName) {
        fTableName = tableName;
    }

    public String getElementName() {
        return fElementName;
    }

    public void setElementName(String elementName) {
        fElementName = elementName;
    }
}
