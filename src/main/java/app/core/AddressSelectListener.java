/*
 * Handles a tap on a row of the shipping-address dialog by marking that row selected in the
 * adapter, then passing the address list and chosen index to the checkout activity.
 */
package app.core;

import android.content.DialogInterface;

final class AddressSelectListener implements DialogInterface.OnClickListener {

    private ShippingAddressClickListener picker;

    AddressSelectListener(ShippingAddressClickListener a) {
        this.picker = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.picker.adapter.setSelectedIndex(which);
        CheckoutActivity.access$7200(this.picker.activity, this.picker.addressList, which);
    }
}
