/*
 * Edits a receipt's total, its subtotal (or net total when the country counts as European for
 * tax), up to two tax amounts and tips, and reports the values to the hosting activity through
 * L2DataListener. newInstance packs the starting values, locale and country code into the fragment
 * arguments, and onSafeCreateView fills the fields from them and decides which tax rows show.
 * onSafeViewCreated then attaches the text and editor listeners, and each text change calls
 * onValuesChanged. onValuesChanged parses the fields with the user's locale and merges the typed
 * tax amounts into a copy of the original tax list. The total is recomputed from subtotal, taxes
 * and tips when a non-total field loses focus after a change, or when Done is pressed.
 */
package com.priverio.ui.receipt.controllers.editreceipt;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priverio.rest.model.Tax;
import com.priverio.ui.R;
import com.priverio.ui.models.AfterTextChangedListener;
import com.priverio.ui.utilities.AccessibilityUtils;
import com.priverio.ui.utilities.FormatUtils;
import com.priverio.ui.utilities.TaxesHelper;
import com.priverio.ui.utilities.base.SBBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class EditTaxTipsFragment extends SBBaseFragment {

    private EditText mTotal;
    private EditText mSubTotal;
    private EditText mTax;
    private EditText mTax2;
    private TextView tvTax;
    private TextView tvTax2;
    private RelativeLayout mRlTaxRow;
    private RelativeLayout mRlTax2Row;
    private EditText mTips;

    /**
     * Set true by every text change, including the reformat done when a field loses focus, and
     * reset when a field gains focus, so leaving a field recalculates the total only if its text
     * changed since it was focused.
     */
    private Boolean userTypedOnCurrentField = false;
    /**
     * Host activity taken in onAttach; onValuesChanged does nothing while it is null.
     */
    private L2DataListener mL2DataListener;

    private static final String BUNDLE_TOTAL = "BUNDLE_TOTAL";
    private static final String BUNDLE_SUB_TOTAL = "BUNDLE_SUB_TOTAL";
    private static final String BUNDLE_NET_TOTAL = "BUNDLE_NET_TOTAL";
    private static final String BUNDLE_TAXES = "BUNDLE_TAXES";
    private static final String BUNDLE_SUB_TIPS = "BUNDLE_SUB_TIPS";
    private static final String BUNDLE_USER_LOCALE = "BUNDLE_USER_LOCALE";
    private static final String BUNDLE_COUNTRY_CODE = "BUNDLE_COUNTRY_CODE";
    /**
     * Used both to parse and to format every amount, so the text in each field always follows this
     * locale's number format.
     */
    private Locale mUserLocale;
    /**
     * Decides the European behaviour: the subtotal field holds the net total, and the tax rows get
     * country default labels.
     */
    private String mCountryCode;


    /**
     * Receives the whole set of values after each change; a field that yields no number arrives as
     * null.
     */
    public interface L2DataListener {
        void onL2DataChanged(Double amount, Double subTotal, Double netTotal, ArrayList<Tax> taxList, Double tips);
    }

    /**
     * Every value goes in as Serializable so that onSafeCreateView and onValuesChanged can read it
     * back from the arguments.
     */
    public static EditTaxTipsFragment newInstance(Double amount, Double subTotal, Double netTotal, ArrayList<Tax> taxList, Double tips, Locale userLocale, String countryCode) {
        EditTaxTipsFragment fragment = new EditTaxTipsFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TOTAL, amount);
        args.putSerializable(BUNDLE_SUB_TOTAL, subTotal);
        args.putSerializable(BUNDLE_NET_TOTAL, netTotal);
        args.putSerializable(BUNDLE_TAXES, taxList);
        args.putSerializable(BUNDLE_SUB_TIPS, tips);
        args.putSerializable(BUNDLE_USER_LOCALE, userLocale);
        args.putSerializable(BUNDLE_COUNTRY_CODE, countryCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Focusing a field shows its cursor and resets the typing flag. Leaving it hides the cursor,
     * rewrites the text in the locale's canonical format and may recompute the total.
     */
    private final View.OnFocusChangeListener amountFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                String text = editText.getText().toString();
                Double amount = FormatUtils.getDoubleWithNullFromLocalizedString(text, mUserLocale);
                if (hasFocus) {
                    editText.setCursorVisible(true);
                    userTypedOnCurrentField = false;
                } else {
                    editText.setCursorVisible(false);
                    if (amount != null) {
                        // Comparing first avoids calling setText when the text is already
                        // canonical, since each setText fires the text watcher and notifies the
                        // host.
                        if (!text.equals(FormatUtils.getLocalizedStringFromDouble(amount, mUserLocale))) {
                            editText.setText(FormatUtils.getLocalizedStringFromDouble(amount, mUserLocale));
                        }
                    }
                    // The total field is left out so that a total the user typed is not replaced
                    // by the computed sum.
                    if (editText.getId() != R.id.etTotal && userTypedOnCurrentField)
                        autoCalculateTotalIfNeeded();
                }
            }
        }
    };

    /**
     * Sums subtotal, both tax fields and tips, treating blank ones as absent; for example,
     * subtotal 10, tax 0.8, tax2 blank and tips 2 give a total of 12.8. Both tax fields are read
     * whatever their row's visibility, and writing mTotal fires its text watcher, which notifies
     * the host again.
     */
    private void autoCalculateTotalIfNeeded() {
        Double subTotal = FormatUtils.getDoubleWithNullFromLocalizedString(mSubTotal.getText().toString(), mUserLocale);
        Double tips;
        // A blank or zero subtotal leaves the total untouched, so a total the user typed is kept
        // when there is nothing to sum.
        if ((subTotal == null) || (subTotal == 0)) {
            return;
        } else {
            Double tax = FormatUtils.getDoubleWithNullFromLocalizedString(mTax.getText().toString(), mUserLocale);
            if (tax != null) {
                subTotal += tax;
            }

            Double tax2 = FormatUtils.getDoubleWithNullFromLocalizedString(mTax2.getText().toString(), mUserLocale);
            if (tax2 != null) {
                subTotal += tax2;
            }

            tips = FormatUtils.getDoubleWithNullFromLocalizedString(mTips.getText().toString(), mUserLocale);

            // if tips already set
            if (tips != null) {
                subTotal += tips;
            }
        }
        mTotal.setText(FormatUtils.getLocalizedStringFromDouble(subTotal, mUserLocale));
    }

    /**
     * Attached to all five fields; marks that the user changed something and pushes the new values
     * to the host.
     */
    private AfterTextChangedListener mAfterTextListener = new AfterTextChangedListener() {
        @Override
        public void afterTextChanged(Editable editable) {
            userTypedOnCurrentField = true;
            onValuesChanged();
        }
    };

    private AfterTextChangedListener mAfterTextAutoCalculateListener = new AfterTextChangedListener() {
        @Override
        public void afterTextChanged(Editable editable) {
            autoCalculateTotalIfNeeded();
            onValuesChanged();
        }
    };

    /**
     * Pressing Done recomputes the total without waiting for focus loss; returning false leaves
     * the action unconsumed, so the default IME handling still runs.
     */
    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                autoCalculateTotalIfNeeded();
                return false;
            }
            return false;
        }
    };

    /**
     * Text set here does not count as typing, because the text watchers are attached later, in
     * onSafeViewCreated.
     */
    @Override
    public View onSafeCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.sb__fragment_edit_tax_tips, null);

        Double amount = null;
        Double subTotal = null;
        Double netTotal = null;
        ArrayList<Tax> taxList = null;
        Double tips = null;

        Bundle args = getArguments();
        if (args != null) {
            amount = (Double) args.getSerializable(BUNDLE_TOTAL);
            subTotal = (Double) args.getSerializable(BUNDLE_SUB_TOTAL);
            netTotal = (Double) args.getSerializable(BUNDLE_NET_TOTAL);
            taxList = (ArrayList<Tax>) args.getSerializable(BUNDLE_TAXES);
            tips = (Double) args.getSerializable(BUNDLE_SUB_TIPS);
            mUserLocale = (Locale) args.get(BUNDLE_USER_LOCALE);
            mCountryCode = (String) args.get(BUNDLE_COUNTRY_CODE);
        }

        mTotal = layout.findViewById(R.id.etTotal);
        mSubTotal = layout.findViewById(R.id.etSubTotal);
        mTax = layout.findViewById(R.id.etTax);
        mTax2 = layout.findViewById(R.id.etTax2);
        tvTax = layout.findViewById(R.id.tvtaxLabel);
        tvTax2 = layout.findViewById(R.id.tvtaxLabel2);
        mTips = layout.findViewById(R.id.etTips);

        mRlTaxRow = layout.findViewById(R.id.rltax);
        mRlTax2Row = layout.findViewById(R.id.rltax2);

        if (amount != null) {
            mTotal.setText(FormatUtils.getLocalizedStringFromDouble(amount, mUserLocale));
            AccessibilityUtils.INSTANCE.setCursorToEndOfEditText(mTotal);
        }
        // For European countries the subtotal field shows the net total; onValuesChanged reads
        // that field back as netTotal.
        if  (TaxesHelper.INSTANCE.checkIfEuropeanCountryForTaxPurposes(mCountryCode)) {
            if (netTotal != null) {
                mSubTotal.setText(FormatUtils.getLocalizedStringFromDouble(netTotal, mUserLocale));
                AccessibilityUtils.INSTANCE.setCursorToEndOfEditText(mSubTotal);
            }
        } else {
            if (subTotal != null) {
                mSubTotal.setText(FormatUtils.getLocalizedStringFromDouble(subTotal, mUserLocale));
                AccessibilityUtils.INSTANCE.setCursorToEndOfEditText(mSubTotal);
            }
        }

        if  (TaxesHelper.INSTANCE.checkIfEuropeanCountryForTaxPurposes(mCountryCode)) {
            ((TextView) layout.findViewById(R.id.tvSubTotalLabel)).setText(getResources().getString(R.string.sb__net_total));
        }

        if (taxList != null) {
            // With no taxes, European countries hide the second row and give the first row the
            // country default label, while other countries keep both rows as laid out. One tax
            // hides the second row. Two or more fill both rows; further entries are not shown but
            // survive in the copy made by getUpdatedTaxList.
            switch (taxList.size()) {
                case 0:
                    //Added this for European Markets Only
                    if (TaxesHelper.INSTANCE.checkIfEuropeanCountryForTaxPurposes(mCountryCode)) {
                        mRlTax2Row.setVisibility(View.GONE);
                        tvTax.setText(TaxesHelper.INSTANCE.getDefaultTaxLabelBasedOnCountry(this.requireContext(), mCountryCode));
                    }
                    break;
                case 1:
                    Tax tax = taxList.get(0);
                    initializeTaxRow(tvTax, mTax, tax);
                    mRlTax2Row.setVisibility(View.GONE);
                    break;
                default:
                    tax = taxList.get(0);
                    initializeTaxRow(tvTax, mTax, tax);

                    tax = taxList.get(1);
                    initializeTaxRow(tvTax2, mTax2, tax);
                    break;
            }
        } else {
            //Added this for European Markets Only
            if (TaxesHelper.INSTANCE.checkIfEuropeanCountryForTaxPurposes(mCountryCode)) {
                mRlTax2Row.setVisibility(View.GONE);
                tvTax.setText(TaxesHelper.INSTANCE.getDefaultTaxLabelBasedOnCountry(this.requireContext(), mCountryCode));
            }
        }

        if  (tips != null) {
            mTips.setText(FormatUtils.getLocalizedStringFromDouble(tips, mUserLocale));
            AccessibilityUtils.INSTANCE.setCursorToEndOfEditText(mTips);
        }

        mTotal.setOnFocusChangeListener(amountFocusListener);
        mSubTotal.setOnFocusChangeListener(amountFocusListener);
        // Tax rows hidden above get no focus listener, so leaving them never reformats or
        // recomputes.
        if (mRlTaxRow.getVisibility() == View.VISIBLE) {
            mTax.setOnFocusChangeListener(amountFocusListener);
        }
        if (mRlTax2Row.getVisibility() == View.VISIBLE) {
            mTax2.setOnFocusChangeListener(amountFocusListener);
        }
        mTips.setOnFocusChangeListener(amountFocusListener);

        // Notifies the host once with the starting values, before any edit.
        onValuesChanged();
        return layout;
    }

    /**
     * Clearing focus runs the focus listener's leave branch, so a pending reformat and total
     * recalculation happen before the host reads the values.
     */
    public void finishChanges() {
        View v =  getActivity().getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
    }

    /**
     * Picks the label: rule ID and percent give the formatted placeholder; rule ID alone is used
     * as is; percent alone uses the country default label with the percent. With neither, the
     * layout's label stays. The amount is written only when present.
     */
    private void initializeTaxRow(TextView tvTax, EditText etTax, Tax tax) {
        if (tax != null) {
            if (tax.getAmount() != null) {
                etTax.setText(FormatUtils.getLocalizedStringFromDouble(tax.getAmount(), mUserLocale));
            }
            String ruleID = tax.getRuleID();
            Double percent = tax.getPercent();
            if (ruleID != null && !ruleID.equals("")) {
                if (percent != null) {
                    tvTax.setText(getString(R.string.sb__tax_percentage_placeholder, ruleID, percent));
                } else {
                    tvTax.setText(ruleID);
                }
            } else if (percent != null) {
                String orString = TaxesHelper.INSTANCE.getDefaultTaxLabelBasedOnCountry(this.requireContext(), mCountryCode);
                tvTax.setText(getString(R.string.sb__tax_percentage_placeholder, orString, percent));
            }
            AccessibilityUtils.INSTANCE.setCursorToEndOfEditText(etTax);
        }
    }

    /**
     * The editor listener skips the total field, so Done there does not overwrite it with a
     * computed sum.
     */
    @Override
    public void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mTotal.addTextChangedListener(mAfterTextListener);
        mSubTotal.addTextChangedListener(mAfterTextListener);
        mTips.addTextChangedListener(mAfterTextListener);
        mTax.addTextChangedListener(mAfterTextListener);
        mTax2.addTextChangedListener(mAfterTextListener);

        mSubTotal.setOnEditorActionListener(mEditorActionListener);
        mTips.setOnEditorActionListener(mEditorActionListener);
        mTax.setOnEditorActionListener(mEditorActionListener);
        mTax2.setOnEditorActionListener(mEditorActionListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement L2DataListener fails at attach time with
        // IllegalStateException.
        if (context instanceof L2DataListener) {
            mL2DataListener = (L2DataListener) context;
        } else {
            throw new IllegalStateException("hosting activity should implement " +
                    L2DataListener.class.getSimpleName());
        }
    }

    /**
     * Starts from the argument values and replaces only what the screen edits: the subtotal field
     * becomes netTotal for European countries and subTotal otherwise, while the other of the two
     * is passed on unchanged from the arguments.
     */
    private void onValuesChanged() {
        if (mL2DataListener != null) {
            Bundle args = getArguments();
            Double subTotal = null;
            Double netTotal = null;
            ArrayList<Tax> taxList = null;
            if (args != null) {
                subTotal = (Double) args.getSerializable(BUNDLE_SUB_TOTAL);
                netTotal = (Double) args.getSerializable(BUNDLE_NET_TOTAL);
                taxList = (ArrayList<Tax>) args.getSerializable(BUNDLE_TAXES);
                mUserLocale = (Locale) args.get(BUNDLE_USER_LOCALE);
                mCountryCode = (String) args.get(BUNDLE_COUNTRY_CODE);
            }


            Double amount = FormatUtils.getDoubleWithNullFromLocalizedString(mTotal.getText().toString(), mUserLocale);

            if  (TaxesHelper.INSTANCE.checkIfEuropeanCountryForTaxPurposes(mCountryCode)) {
                netTotal = FormatUtils.getDoubleWithNullFromLocalizedString(mSubTotal.getText().toString(), mUserLocale);
            } else {
                subTotal = FormatUtils.getDoubleWithNullFromLocalizedString(mSubTotal.getText().toString(), mUserLocale);
            }

            ArrayList<Tax> list = getUpdatedTaxList(taxList);
            Double tips = FormatUtils.getDoubleWithNullFromLocalizedString(mTips.getText().toString(), mUserLocale);
            mL2DataListener.onL2DataChanged(amount, subTotal, netTotal, list, tips);
        }
    }

    /**
     * Reads tax amounts only from visible rows and writes them into a new list holding the
     * original entries. The Tax objects are shared with defaultList, so the amounts set here land
     * on them too.
     */
    private ArrayList<Tax> getUpdatedTaxList(ArrayList<Tax> defaultList) {
        Double tax = null;
        Double tax2 = null;
        if (mRlTaxRow.getVisibility() == View.VISIBLE) {
            tax = FormatUtils.getDoubleWithNullFromLocalizedString(mTax.getText().toString(), mUserLocale);
        }
        if (mRlTax2Row.getVisibility() == View.VISIBLE) {
            tax2 = FormatUtils.getDoubleWithNullFromLocalizedString(mTax2.getText().toString(), mUserLocale);
        }
        ArrayList<Tax> list;
        // If there is no default list and the user inputs is blank all the
        // fields return nill.
        if (defaultList != null) {
            list = new ArrayList<>(defaultList);
        } else if (tax == null && tax2 == null) {
            return null;
        } else {
            list = null;
        }
        //Added this for European Markets Only
        ArrayList<String> defaultTaxLabels = new ArrayList<>(Arrays.asList(TaxesHelper.INSTANCE.getDefaultTaxLabelBasedOnCountry(this.requireContext(), mCountryCode), getString(R.string.sb__tax_2)));
        if (mRlTaxRow.getVisibility() == View.VISIBLE) {
            list = setItemAmountAtListItem(list, tax, 0, defaultTaxLabels);
        }
        if (mRlTax2Row.getVisibility() == View.VISIBLE) {
            list = setItemAmountAtListItem(list, tax2, 1, defaultTaxLabels);
        }
        return list;
    }

    /**
     * Pads the list with unlabelled-amount Tax entries until pos exists, labelling each pad by its
     * own index. For example, an empty list with pos 1 gets two entries labelled defaultLabels[0]
     * and defaultLabels[1], and then entry 1 receives the amount.
     */
    private ArrayList<Tax> setItemAmountAtListItem(ArrayList<Tax> taxList, Double taxAmount, int pos, ArrayList<String> defaultLabels) {
        if (taxList == null) {
            taxList = new ArrayList<>();
        }
        while (taxList.size() <= pos) {
            Tax defaultTax = new Tax();
            defaultTax.setRuleID(defaultLabels.get(taxList.size()));
            taxList.add(defaultTax);
        }
        // A null slot is replaced only when there is an amount to store, so a blank field leaves
        // it null.
        if (taxList.get(pos) == null) {
            if (taxAmount != null) {
                Tax tax = new Tax();
                tax.setRuleID(defaultLabels.get(pos));
                tax.setAmount(taxAmount);
                taxList.set(pos, tax);
            }
        } else {
            // An existing entry keeps its rule ID when it has one, and its amount is overwritten
            // even with null, which clears a value the user erased.
            if (taxList.get(pos).getRuleID() == null) {
                taxList.get(pos).setRuleID(defaultLabels.get(pos));
            }
            taxList.get(pos).setAmount(taxAmount);
        }
        return taxList;
    }
}
