/*
 * Opens a shipping-address chooser: a click builds an alert dialog titled with the localized
 * shipping-address string, fills it from the adapter and hands selection to AddressSelectListener.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

final class ShippingAddressClickListener implements View.OnClickListener {

    final CheckoutActivity activity;
    final AddressAdapter adapter;
    /**
     * These fields are read by AddressSelectListener to update the selection and tell the activity
     * which address was picked.
     */
    final ArrayList addressList;

    ShippingAddressClickListener(CheckoutActivity p, AddressAdapter adapter, ArrayList addressList) {
        this.activity = p;
        this.adapter = adapter;
        this.addressList = addressList;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(LocalizedStrings.getString(StringKey.SHIPPING_ADDRESS))
                .setAdapter(this.adapter, new AddressSelectListener(this));

        builder.create().show();
    }
}
