package com.draritra.edgeencryption.escaping;

/**
 * Each value is also a bit index, and sets of types are stored as ints with bit (1 << value).
 */
public enum ContentEscapeType {

    SKIP_XML_ESCAPE(0),
    JSON(1),
    XML(2),
    HTML(3);

    private int fValue;

    ContentEscapeType(int i) {
        fValue = i;
    }

    @Override
    public String toString() {
        return String.valueOf(fValue);
    }

    public int getValue() {
        return fValue;
    }

    /**
     * Relies on ordinals matching the values 0 to 3. Out-of-range input returns null.
     */
    public static ContentEscapeType getContentEscapeType(int i) {
        ContentEscapeType[] escapeTypes = ContentEscapeType.values();
        if (i >= 0 && i < escapeTypes.length) {
            return escapeTypes[i];
        }
        return null;
    }

    /**
     *
     * @param existingContentTypeValue something like 101
     * @param contentEscapeTypeToAdd something like HTML which is a 3
     * @return int that represents the new content type
     *
     * for example if JSON and HTML are set then the result is 10
     */
    public static int getNewEscapeTypeValue(int existingContentTypeValue,
                                           ContentEscapeType contentEscapeTypeToAdd) {
        boolean[] boolArray = toBooleanArray(existingContentTypeValue);
        // The value is used as the index, so HTML sets bit 3 (adds 8).
        boolArray[contentEscapeTypeToAdd.getValue()] = true;

        return toInteger(boolArray);
    }

    /**
     * @param number an integer to be converted to boolean array.
     * @return boolean array which is derived by converting the integer
     * parameter to binary format. Number of bits used to represent this number is equal to number of
     * types in contentEscapeType enum. Each bit flag represents the enumValue.
     */
    public static boolean[] toBooleanArray(int number) {
        // Only the low values().length bits are kept. For example 21 (10101) keeps bits 0 and 2,
        // and the round trip gives 5.
        int numberOfBits = values().length;
        boolean[] booleanArray = new boolean[numberOfBits];

        for (int i = 0; i < numberOfBits; i++) {
            // 000001 (1)
            // 000010 (2)
            // 000100 (4)
            // 001000 (8)
            // 010000 (16)
            // 100000 (32)

            booleanArray[i] = (((1 << i) & number) != 0);
        }

        return booleanArray;
    }

    /**
     *
     * @param boolArray
     * @return integer value for this array, where a true element at index i adds 2^i. 000 is a zero, 010 is a 2, 001 is a 4
     */
    static int toInteger(boolean[] boolArray) {
        int integerValue = 0;

        for (int i = 0; i < boolArray.length; i++) {
            // Math.pow returns a double, so the compound += narrows it back to int.
            integerValue += boolArray[i] ? Math.pow(2, i) : 0;
        }

        return integerValue;
    }
}
