package com.priverio.rest.model;

import com.priverio.core.extensions.BarcodeType;

import java.io.Serializable;

/**
 * A barcode printed on a receipt: its type (such as "BT_QRCode") and the text it holds.
 */
public class BarcodeModel implements Serializable {

    private String type;
    private String text;

    public BarcodeType getType() {
        return BarcodeType.fromValue(type);
    }

    public String getText() {
        return text;
    }
}
