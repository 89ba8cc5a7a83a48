/*
 * Shows one barcode. The view starts with only the progress bar visible; a background task then
 * renders the barcode into BarcodeCache, fetches its bitmap and posts back to the UI thread to
 * show the image and text. The BarcodeModel arrives as a Serializable argument set by newInstance,
 * and the cache is injected when the view is created.
 */
package com.priverio.ui.receipt.controllers.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priverio.core.utility.BarcodeCache;
import com.priverio.rest.model.BarcodeModel;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.base.SBBaseFragment;

import javax.inject.Inject;

public class BarcodeFragment extends SBBaseFragment {

	/**
	 * Argument key written by newInstance and read in onSafeViewCreated.
	 */
	private static final String ARG_BARCODE_MODEL = "ARG_BARCODE_MODEL";
	@Inject
	protected BarcodeCache mBarcodeCache;

	private ImageView mBarcode;
	private TextView mContent;
	private View mProgressBar;

	/**
	 * Create a fragment with the given barcode.
	 * @param barcode barcode to set in the fragment
	 * @return instance of the BarcodeFragment
	 */
	public static Fragment newInstance(final BarcodeModel barcode) {
		final Fragment fragment = new BarcodeFragment();
		final Bundle bundle = new Bundle();
		bundle.putSerializable(ARG_BARCODE_MODEL, barcode);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onSafeCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injection happens here, before onSafeViewCreated starts the task that uses
		// mBarcodeCache.
		UiDaggerWrapper.getComponent().injectFragment(this);
		// Inflated without a parent, so the container is not used.
		return View.inflate(inflater.getContext(), R.layout.sb__fragment_barcode, null);
	}

    @Override
    public void onSafeViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
	    mProgressBar = view.findViewById(R.id.pbProgressBar);
	    mBarcode = (ImageView) view.findViewById(R.id.ivBarcode);
	    mContent = (TextView) view.findViewById(R.id.tvBarcode);

	    // Display Progress bar
	    setLoadingVisibility(true);

	    final Bundle arguments = getArguments();
	    // getArguments is assumed non-null, which holds for instances made by newInstance; a null
	    // model leaves the progress bar showing.
	    final BarcodeModel barcodeModel = (BarcodeModel) arguments.getSerializable(ARG_BARCODE_MODEL);
	    if (barcodeModel != null) {
		    // Rendering runs off the UI thread, on AsyncTask's default serial executor.
		    AsyncTask.execute(new Runnable() {
			    @Override
			    public void run() {
				    // If rendering fails, or any check below fails, nothing is posted and the
				    // progress bar stays visible.
				    final boolean result = mBarcodeCache.renderAndSave(barcodeModel, 2);
				    if (result) {
					    final Bitmap bitmap = mBarcodeCache.getBitmap(barcodeModel, 2);
					    final Activity activity = getActivity();
					    if (activity != null && !activity.isFinishing() && bitmap != null && mBarcode != null) {
						    // View.post moves the update onto the UI thread, since views may only
						    // be changed there.
						    mBarcode.post(new Runnable() {
							    @Override
							    public void run() {
								    mBarcode.setImageBitmap(bitmap);
								    mBarcode.invalidate();
								    mContent.setText(barcodeModel.getText());

								    // Remove Progress bar
								    setLoadingVisibility(false);
							    }
						    });
					    }
				    }
			    }
		    });
	    }
    }

	/**
	 * Method to set the loading progress
	 * @param isLoading Progress is set to visible if boolean is true
	 */
	private void setLoadingVisibility(boolean isLoading) {
		// Either the progress bar alone is visible, or the barcode image and text together.
		if(isLoading) {
			mProgressBar.setVisibility(View.VISIBLE);
			mBarcode.setVisibility(View.GONE);
			mContent.setVisibility(View.GONE);
		}
		else{
			mProgressBar.setVisibility(View.GONE);
			mBarcode.setVisibility(View.VISIBLE);
			mContent.setVisibility(View.VISIBLE);
		}
	}

}
