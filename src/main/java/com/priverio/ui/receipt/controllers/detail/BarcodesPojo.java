package com.priverio.ui.receipt.controllers.detail;

import com.priverio.rest.model.BarcodeModel;

import java.io.Serializable;
import java.util.List;

/**
 * POJO that holds list of barcode models used to be passed between activites through intent
 */
public class BarcodesPojo implements Serializable{
	/**
	 * Package-private so BarcodeActivity can read it directly. Passing it as an intent extra needs
	 * the runtime list and every BarcodeModel to be serializable.
	 */
	List<BarcodeModel> mBarcodes;

	public BarcodesPojo (List<BarcodeModel> barcodes) {
		mBarcodes = barcodes;
	}
}
