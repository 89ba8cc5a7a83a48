/*
 * A menu feature whose availability and visibility start from the ActivityFinisher result and are
 * then narrowed using boolean properties and AccessManager. Availability also needs transfers
 * enabled, but visibility only checks the card-to-card property and the block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class CardToCardFeature extends ActivityFinisher {


    /**
     * This creator builds RootMenuItem instances from a parcel, and arrays of RootMenuItem, not
     * instances of this class.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newItemArray(i);
        }

        public RootMenuItem createItem(Parcel parcel) {
            return new RootMenuItem(parcel);
        }

        public RootMenuItem[] newItemArray(int i) {
            return new RootMenuItem[i];
        }
    };
    private static final String FEATURE_NAME = "mbank-cardtocard";


    @Override // app.core.ActivityFinisher
    public boolean checkAvailability() {
        Boolean defaultEnabled = true;
        // Availability is cleared when "gbapi.transfers_enabled" (default true) is false, or when
        // it is true and "mbank.cardtocard.enabled" (default false) is false; with neither
        // property set, only the second case applies, so the feature is made unavailable.
        if ((super.checkAvailability() && !PropertyUtils.getBoolean("gbapi.transfers_enabled", defaultEnabled)) || (super.checkAvailability() && PropertyUtils.getBoolean("gbapi.transfers_enabled", defaultEnabled) && !PropertyUtils.getBoolean("mbank.cardtocard.enabled", false))) {
            setAvailable(false);
        }
        if (super.checkAvailability() && isFeatureEnabled()) {
            setAvailable(false);
        }
        return super.checkAvailability();
    }

    @Override // app.core.ActivityFinisher
    public boolean checkVisibility() {
        // Unlike availability, visibility does not read the transfers property, so the feature can
        // stay visible while transfers are disabled.
        if (super.checkVisibility() && !PropertyUtils.getBoolean("mbank.cardtocard.enabled", false)) {
            setVisible(false);
        }
        if (super.checkVisibility() && isFeatureEnabled()) {
            setVisible(false);
        }
        return super.checkVisibility();
    }

    /**
     * Returns true when AccessManager reports "mbank-cardtocard" as blocked, which is why both
     * callers clear the flag when this is true.
     */
    private boolean isFeatureEnabled() {
        return AccessManager.getInstance().isFeatureBlocked(FEATURE_NAME);
    }




}
