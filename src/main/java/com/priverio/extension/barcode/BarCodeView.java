/*
 * Shows a barcode as an image view and renders it off the main thread. setBarCode stores the type
 * and content, and renders at once only if the view already has a size. onSizeChanged renders
 * again at the new size once both values are set. renderImage runs BarcodeRenderer on AsyncTask's
 * shared executor, then posts the resulting bitmap back to the view's UI thread.
 */
package com.priverio.extension.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.priverio.core.extensions.BarcodeType;

public class BarCodeView extends AppCompatImageView implements Barcode {

	private BarcodeType mBarcodeType;
	private String mContent;

	public BarCodeView(Context context) {
		super(context);
	}

	public BarCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BarCodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Both values must be set, so size changes before the first setBarCode call do nothing.
		if (mBarcodeType != null && mContent != null) {
			renderImage(w, h, mBarcodeType, mContent);
		}
	}

	/**
	 * Sets the barcode. Generates the barcode asynchronously if the barcode can be rendered eagerly ({@link android.view.View#getWidth()} and
	 * {@link android.view.View#getHeight()} are not 0); if the size changes, it will be generated again, asynchronously.
	 */
	@Override
	public void setBarCode(final BarcodeType barcodeType, final String content) {
		mBarcodeType = barcodeType;
		mContent = content;
		// A zero width or height means the view has not been laid out yet, and BarcodeRenderer
		// would return null anyway, so rendering waits for onSizeChanged.
		if (getWidth() != 0 && getHeight() != 0) {
			renderImage(getWidth(), getHeight(), mBarcodeType, mContent);
		}
	}

	private void renderImage(final int width, final int height, final BarcodeType barcodeType, final String content) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// Width and height are captured when the task is queued, not read again on the
				// background thread.
				final Bitmap bmp = new BarcodeRenderer(width, height, barcodeType, content).renderBitmap();
				// A null bitmap comes from a zero size or a failed encode, and leaves the current
				// image in place.
				if (null != bmp) {
					// setImageBitmap must run on the UI thread, so the finished bitmap is posted
					// back through the view's handler.
					post(new Runnable() {
						@Override
						public void run() {
							BarCodeView.this.setImageBitmap(bmp);
							BarCodeView.this.invalidate();
						}
					});
				}
			}
		});
	}
}
