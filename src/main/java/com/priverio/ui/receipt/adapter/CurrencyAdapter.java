/*
 * The currency objects themselves hold the selection, so the adapter keeps no checked set of its
 * own. A row tap flips that currency's flag and redraws every row; resetCurrencyFilter clears
 * every flag, and saveCurrencyFilter collects the flagged ones for the listener. The list starts
 * empty, so nothing shows until setData hands one in.
 */
package com.priverio.ui.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.SBCurrency;
import com.priverio.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The currencies to choose from, each with a check box; with multi-select off, checking one
 * clears the others. Saving hands the checked currencies to the listener.
 */
public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    /** Told when the choice is saved and when a row is tapped. */
    public interface CurrencyChangeListener {
        void onCurrencyChanged(List<? extends SBCurrency> sbCurrencyList);

        void onCurrencyRowClick();
    }

    private final Context mContext;
    private final boolean mMultiSelect;
    /**
     * Starts empty so counting and binding work before setData. setData stores the caller's own
     * list, so flags set here show on the caller's objects.
     */
    private List<SBCurrency> mCurrencies = new ArrayList<>();
    private CurrencyChangeListener mListener;

    public CurrencyAdapter(Context context, boolean multiSelect) {
        mContext = context;
        mMultiSelect = multiSelect;
    }

    public void setOnCurrencyChangeListener(CurrencyChangeListener listener) {
        mListener = listener;
    }

    /**
     * Triggers no redraw; rows already on screen change only on the next notify.
     */
    public void setData(List<SBCurrency> currencies) {
        mCurrencies = currencies;
    }

    /**
     * Clears the flags but tells the listener nothing; only saveCurrencyFilter reports a choice.
     */
    public void resetCurrencyFilter() {
        for (SBCurrency currency : mCurrencies) {
            currency.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the flagged currencies in list order. For example, USD flagged and CAD and EUR not
     * gives [USD], and none flagged gives an empty list. The listener is called without a null
     * check, so it has to be set first.
     */
    public void saveCurrencyFilter() {
        List<SBCurrency> selected = new ArrayList<>();
        for (SBCurrency currency : mCurrencies) {
            if (currency.isSelected()) {
                selected.add(currency);
            }
        }
        mListener.onCurrencyChanged(selected);
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurrencyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sb__view_multi_select_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        final SBCurrency currency = mCurrencies.get(position);
        holder.mLabel.setText(currency.getCode());
        holder.mCheckBox.setChecked(currency.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is read before the loop because in single-select the loop also
                // clears this currency. Tapping the only checked row therefore unchecks it and
                // leaves none checked.
                boolean select = !currency.isSelected();
                if (!mMultiSelect) {
                    for (SBCurrency other : mCurrencies) {
                        other.setSelected(false);
                    }
                }
                currency.setSelected(select);
                // Every row is redrawn because in single-select a row elsewhere may just have been
                // unchecked.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onCurrencyRowClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCurrencies.size();
    }

    static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        final TextView mLabel;
        final CheckBox mCheckBox;

        CurrencyViewHolder(View itemView) {
            super(itemView);
            mLabel = itemView.findViewById(R.id.tvItemLabel);
            mCheckBox = itemView.findViewById(R.id.cbItemCheckbox);
            // The box only mirrors the flag. Taps reach the row's click listener, which keeps
            // selection and single-select clearing in one place.
            mCheckBox.setClickable(false);
        }
    }
}
