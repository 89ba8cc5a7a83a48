/*
 * Supplies the two pages of a pager for editing a receipt's tax and tips. Position 0 shows the
 * original receipt, and position 1 holds an edit fragment built from the totals, taxes, tips,
 * locale and country code given to the constructor. Every index lookup goes through TaxTipsPage,
 * which maps a pager position to a page. instantiateItem records the edit page's fragment tag for
 * getFirstPageTag.
 */
package com.priverio.ui.receipt.controllers.editreceipt;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.priverio.rest.model.Tax;
import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.detail.OriginalReceiptFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@SuppressWarnings({"RefusedBequest", "unused"})
public class TaxTipsPagerAdapter extends FragmentPagerAdapter {

    @SuppressWarnings("UnnecessaryÃŸPackageAccessOnInner")
    enum TaxTipsPage {
        TAB_ORIGINAL(0),
        TAB_TAX_TIPS(1);

        TaxTipsPage(int positon) {
            mPosition = positon;
        }

        private int mPosition;

        public int getPosition() {
            return mPosition;
        }

        /**
         * Linear search over the constants by stored position. For example, 1 returns
         * TAB_TAX_TIPS, while 2 or -1 matches nothing and throws IllegalStateException, so
         * getItem, getPageTitle and instantiateItem all fail on a bad index.
         */
        public static TaxTipsPage getEditReceiptPageByInteger(int position) {
            for (TaxTipsPage taxTipsPage : Arrays.asList(TaxTipsPage.values())) {
                if (taxTipsPage.mPosition == position) {
                    return taxTipsPage;
                }
            }
            throw new IllegalStateException("The value " + position + " is not a valid state for " + TaxTipsPage.class.getCanonicalName());
        }
    }

    private String mReceiptID;
    private Context mContext;
    private final Double mTotal;
    private final Double mSubTotal;
    private final Double mNetTotal;
    private final ArrayList<Tax> mTaxes;
    private final Double mTips;
    private final Locale mUserLocale;
    private final String mCountryCode;
    private String mFirstPageTag;

    public TaxTipsPagerAdapter(Context context, FragmentManager fm,
                               Double total, Double subTotal, Double netTotal, ArrayList<Tax> taxes, Double tips, Locale userLocale, String receiptID,
                               String countryCode) {
        super(fm);

        mContext = context;
        mTotal = total;
        mSubTotal = subTotal;
        mNetTotal = netTotal;
        mTaxes = taxes;
        mTips = tips;
        mUserLocale = userLocale;
        mReceiptID = receiptID;
        mCountryCode = countryCode;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment toReturn = null;
        TaxTipsPage taxTipsPage = TaxTipsPage.getEditReceiptPageByInteger(position);
        switch (taxTipsPage) {
            case TAB_ORIGINAL:
                // Passes the stored receipt ID with false. FragmentPagerAdapter calls getItem only
                // when it holds no fragment for this position yet.
                toReturn = OriginalReceiptFragment.Companion.newInstance(mReceiptID, false);
                break;
            case TAB_TAX_TIPS:
                toReturn = EditTaxTipsFragment.newInstance(mTotal, mSubTotal, mNetTotal, mTaxes, mTips, mUserLocale, mCountryCode);
                break;
        }
        return toReturn;
    }


    @Override
    public int getCount() {
        // One page per enum constant, so adding a constant raises the count and also needs a case
        // in each switch below.
        return TaxTipsPage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence toReturn = null;
        TaxTipsPage taxTipsPage = TaxTipsPage.getEditReceiptPageByInteger(position);
        switch (taxTipsPage) {
            case TAB_ORIGINAL:
                // Titles are upper-cased with the device's default locale, since this
                // toUpperCase() call is given no locale.
                toReturn = mContext.getString(R.string.sb__original_receipt).toUpperCase();
                break;
            case TAB_TAX_TIPS:
                toReturn = mContext.getString(R.string.sb__receipt_info).toUpperCase();
                break;
        }
        return toReturn;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reattaches a fragment it already holds under its tag or calls
        // getItem for a new one, so the tag read below is that of the fragment actually shown.
        Object fragment = super.instantiateItem(container, position);
        TaxTipsPage receiptPage = TaxTipsPage.getEditReceiptPageByInteger(position);
        switch (receiptPage) {
            case TAB_TAX_TIPS:
                mFirstPageTag = ((Fragment) fragment).getTag();
                break;
            default:
                break;
        }

        return fragment;
    }
    // Returns the tag recorded for the TAB_TAX_TIPS page, which stays null until instantiateItem
    // has run for position 1.
    public String getFirstPageTag() {
        return mFirstPageTag;
    }
}
