/*
 * Lists barcode symbologies, each tied to a string value, and converts between those values and
 * the constants.
 */
package com.priverio.core.extensions;

import java.util.ArrayList;
import java.util.List;

/**
 * Barcode types, each with its string value
 */
public enum BarcodeType {
    CODE_39("BT_Code39"),
    EAN_13("BT_EAN13"),
    CODE_128("BT_Code128"),
    EAN_8("BT_EAN8"),
    CODABAR("BT_Codabar"),
    UPCE("BT_UPCE"),
    CODE_93("BT_Code93"),
    DATA_MATRIX("BT_DataMatrix"),
    QR("BT_QRCode"),
    UPCA("BT_UPCA"),
    INTERLEAVED_2_OF_5("BT_Interleaved25"),
    AZTEC("BT_Aztec"),
    PDF_417("BT_PDF417");

    private String value;

    public String getValue() {
        return value;
    }

    BarcodeType(String value) {
        this.value = value;
    }

    /**
     * Builds the value list on every call and matches exactly and case-sensitively: "BT_QRCode"
     * gives true, "bt_qrcode" or null gives false.
     */
    public static boolean isValid(String type) {
        List<String> typeValues = new ArrayList<>();
        for (BarcodeType rType : BarcodeType.values()) {
            typeValues.add(rType.getValue());
        }
        return typeValues.contains(type);
    }

    /**
     * Linear scan over the constants; an unknown or null value throws, so isValid can be checked
     * first to avoid the exception.
     */
    public static BarcodeType fromValue(String value) {
        for (BarcodeType type : BarcodeType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("No enum constant for " + value);
    }
}
