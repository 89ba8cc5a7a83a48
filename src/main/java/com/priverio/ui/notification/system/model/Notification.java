package com.priverio.ui.notification.system.model;

import android.content.Intent;
import android.os.Bundle;

/**
 * A notification of the SDK that the user tapped, with what its intent carried.
 */
public class Notification {

    private final Bundle extras;

    public Notification(Intent intent) {
        this.extras = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
    }
}
