/*
 * Shows one or more receipt barcodes in a swipeable pager at raised screen brightness, with a row
 * of dots marking the current page when there are two or more. The launch intent carries a
 * BarcodesPojo, a TopBar for the toolbar and a rotation flag; onSafeCreate injects dependencies
 * first, then reads these extras and builds the pager. When rotation is enabled, an orientation
 * listener is registered from onResume to onStop. It finishes the activity with RESULT_OK when the
 * sensor reports orientation 1, while the up button finishes with RESULT_CANCELED.
 */
package com.priverio.ui.receipt.controllers.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.priverio.rest.model.BarcodeModel;
import com.priverio.rest.model.TopBar;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.classinjection.interfaces.OrientationSensor;
import com.priverio.ui.classinjection.interfaces.VisualBrightness;

import java.util.List;

import javax.inject.Inject;

import app.core.PagerView;

/**
 * An activity to show barcode of the receipt.
 */
public class BarcodeActivity extends DisplayToolbarActivity {

	private static final String INTENT_EXTRA_BARCODE = "INTENT_EXTRA_BARCODE";
	private static final String INTENT_EXTRA_TOP_BAR = "INTENT_EXTRA_TOP_BAR";
	private static final String INTENT_EXTRA_ENABLE_ROTATION = "INTENT_EXTRA_ENABLE_ROTATION";

	/**
	 * Read once from the intent; it gates both adding and removing the orientation listener, which
	 * keeps the two calls paired.
	 */
	private boolean mEnableRotation;
	/**
	 * Application context, used only to load the dot drawables.
	 */
	private Context mContext;

	/**
	 * Created in the constructor so onResume always has a listener to add; cleared in onDestroy.
	 */
	private OrientationSensor.OrientationChangeListener mOrientationImpl;

	@Inject
	protected OrientationSensor mOrientationSensor;

	@Inject
	protected VisualBrightness mBrightness;

	protected PagerView mViewPager;

	/**
	 * Stays null when there are fewer than two barcodes, because setUiPageViewController only
	 * builds dots for a count above one.
	 */
	private ImageView[] dots;
	private int dotsCount;
	private LinearLayout mPagerIndicator;

	private FragmentStatePagerAdapter mBarcodePagerAdapter;

	/**
	 * Create an intent with given parameters.
	 * @param context Context to start activity with
	 * @param barcodes {@link BarcodesPojo} which contains list of {@link BarcodeModel}
	 * @param topBarModel {@link TopBar} model
	 * @param enableRotation flag to listen for orientation changes
	 * @return Return intent which is used to start {@link BarcodeActivity}
	 */
	public static Intent newIntent (@NonNull final Context context,
									@NonNull final BarcodesPojo barcodes,
									@NonNull final TopBar topBarModel, final boolean enableRotation) {
		final Intent intent = new Intent(context, BarcodeActivity.class);
		// Both objects go in as Serializable extras and are cast back to the same types in
		// onSafeCreate.
		intent.putExtra(INTENT_EXTRA_BARCODE, barcodes);
		intent.putExtra(INTENT_EXTRA_TOP_BAR, topBarModel);
		intent.putExtra(INTENT_EXTRA_ENABLE_ROTATION, enableRotation);
		return intent;
	}

	public BarcodeActivity(){
		mOrientationImpl = new OrientationChangeImpl();
	}

	@Override
	public void onSafeCreate(final Bundle savedInstanceState) {
		// Must run before mBrightness is used below; until injection the @Inject fields are null.
		UiDaggerWrapper.getComponent().injectActivity(this);

		this.setContentView(R.layout.sb__activity_barcode);
		mBrightness.setBrightness(getWindow(), 1);

		mContext = this.getApplicationContext();

		final Intent startingIntent = getIntent();
		// barcodesInfo is used without a null check, so the intent is expected to come from
		// newIntent.
		final BarcodesPojo barcodesInfo = (BarcodesPojo) startingIntent.getSerializableExtra(INTENT_EXTRA_BARCODE);
		final TopBar additionalInfo = (TopBar) startingIntent.getSerializableExtra(INTENT_EXTRA_TOP_BAR);
		mEnableRotation = startingIntent.getBooleanExtra(INTENT_EXTRA_ENABLE_ROTATION, false);

		initToolbar();
		updateToolbar(additionalInfo, true);
		// The title text depends on the rotation flag.
		setToolbarTitle(getString(mEnableRotation ? R.string.sb__barcode_toolbar_with_rotation :
														R.string.sb__barcode_toolbar));
		disableNavigationIcon();

		mViewPager = (PagerView) findViewById(R.id.vpPager);
		mBarcodePagerAdapter = new BarcodePagerAdapter(getSupportFragmentManager(), barcodesInfo.mBarcodes);
		mViewPager.setAdapter(mBarcodePagerAdapter);
		mViewPager.addOnPageChangeListener(new PagerView.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageSelected(int position) {
				// Every dot is reset to sb__selected_item_dot, then the dot at the new position
				// gets sb__nonselected_item_dot; e.g. selecting position 2 of 3 gives only dots[2]
				// that drawable.
				for (int i = 0; i < dotsCount; i++) {
					dots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sb__selected_item_dot));
				}
				dots[position].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sb__nonselected_item_dot));
			}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		mPagerIndicator = (LinearLayout) findViewById(R.id.llPagerIndicator);
		// Runs after the adapter is set, because it sizes the dot row from the adapter's count.
		setUiPageViewController();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mEnableRotation) {
			mOrientationSensor.addOrientationChangeListener(mOrientationImpl);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mEnableRotation) {
			mOrientationSensor.removeOrientationChangeListener(mOrientationImpl);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mOrientationImpl = null;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up reports RESULT_CANCELED, which callers can tell apart from the RESULT_OK sent by
			// the orientation listener.
			this.setResult(RESULT_CANCELED);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void setUiPageViewController() {
		// E.g. 3 barcodes give three dots with 15-pixel side margins, and the first dot is marked
		// as current; 1 barcode gives no dots.
		dotsCount = mBarcodePagerAdapter.getCount();
		if(dotsCount > 1) {
			dots = new ImageView[dotsCount];

			for (int i = 0; i < dotsCount; i++) {
				dots[i] = new ImageView(this);
				dots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sb__selected_item_dot));

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
				);
				params.setMargins(15, 0, 15, 0);
				mPagerIndicator.addView(dots[i], params);
			}
			dots[0].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sb__nonselected_item_dot));
		}
	}

	//Nested Classes

	/**
	 * This class is responsible for showing barcode fragments based on barcode list details.
	 */
	static class BarcodePagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Held as given; getItem and getCount read it on each call.
		 */
		private List<BarcodeModel> mBarcodeList;

		BarcodePagerAdapter(FragmentManager fragmentManager, List<BarcodeModel> barcodeList) {
			super(fragmentManager);
			mBarcodeList = barcodeList;
		}

		@Override
		public Fragment getItem(int pos) {
			// Builds a new fragment for each position; the state adapter may destroy and recreate
			// pages as the user swipes.
			return BarcodeFragment.newInstance(mBarcodeList.get(pos));
		}

		@Override
		public int getCount() {
			return mBarcodeList.size();
		}

	}

	/**
	 * Inner rather than static so it can reach mOrientationSensor, setResult and finish of the
	 * enclosing activity.
	 */
	class OrientationChangeImpl implements  OrientationSensor.OrientationChangeListener{

		private OrientationChangeImpl() {}

		@Override
		public void onOrientationChanged(final int orientation) {
			// Unregisters while the activity is finishing, but still checks the orientation below.
			if (isFinishing()) {
				mOrientationSensor.removeOrientationChangeListener(this);
			}

			// Removes itself before finishing so that no further events reach a closing activity.
			if(orientation == 1) {
				mOrientationSensor.removeOrientationChangeListener(this);
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
