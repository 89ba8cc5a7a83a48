/*
 * Transfer navigation task whose enabled and visible checks are gated by app properties. Transfers
 * switched off, or transfers on together with card-to-card on, clears active. Transfers off also
 * clears enabled before visibility is reported.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

class TransferTask : MBankNavTask() {

    override fun isEnabled(): Boolean {
        // Reduces to: super enabled and (transfers off or card-to-card on). The defaults treat
        // transfers as on and card-to-card as off. super.isEnabled() is read again after the
        // change.
        if (super.isEnabled() && !PropertyUtils.getBoolean("gbapi.transfers_enabled", true) ||
            super.isEnabled() &&
            PropertyUtils.getBoolean("gbapi.transfers_enabled", true) &&
            PropertyUtils.getBoolean("mbank.cardtocard.enabled", false)) {
            active = false
        }
        return super.isEnabled()
    }

    override fun isVisible(): Boolean {
        if (super.isVisible() && !PropertyUtils.getBoolean("gbapi.transfers_enabled", true)) {
            enabled = false
        }
        return super.isVisible()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = object : Parcelable.Creator<RootMenuItem> {
            override fun createFromParcel(source: Parcel): RootMenuItem {
                return RootMenuItem(source)
            }

            override fun newArray(size: Int): Array<RootMenuItem?> {
                return arrayOfNulls<RootMenuItem>(size)
            }
        }
    }
}
