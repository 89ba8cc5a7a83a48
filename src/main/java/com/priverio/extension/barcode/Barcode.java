package com.priverio.extension.barcode;

import com.priverio.core.extensions.BarcodeType;

/**
 * The implementor must be a View, and the consumer of api must cast.
 */
public interface Barcode {

	/**
	 * Sets the barcode on the view
	 */
	void setBarCode(BarcodeType barcodeType, String content);
}
