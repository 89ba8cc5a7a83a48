package com.priverio.core.extensions.analytics;

import android.content.Context;

import com.priverio.core.analytic.OnTrackEventListener;
import com.priverio.core.extensions.SBExtension;

import app.core.AnalyticsConfiguration;

/**
 * An interface extension that handles analytic reporting, implementers will listen to {@link OnTrackEventListener}
 *
 * if you want to subscribe to generic events provided by the core use {@link OnTrackEventListener}
 *
 * if you want to handle the reporting of events use the init to configure your backend
 *
 * You should also set the tracker info by setting the info you would like to report to your reporting backend
 *
 * set these values in your android manifest using meta tag com.priverio.extension.analytics
 *
 * see example below.
 *
 * <meta-data android:name="com.priverio.extension.analytics" android:value="@string/sensibill_amplitude_event_token">
 *     <notifications>
 *          <notification name="TRACKER_ID" value="@id/some Integer Value (Optional)"/>
 *          <notification name="TRACKER_TYPE" value="@string/tracker_type (Optional)"/>
 *          <notification name="TRACKER_CODE" value="@string/tracker_used (Optional)"/>
 *     </notifications>
 * </meta-data>
 */
public interface SensibillAnalitycs extends OnTrackEventListener, SBExtension {

    /**
     * Manifest meta-data key for this extension. It must match the android:name in the entry shown
     * above. Because the interface extends OnTrackEventListener, implementers receive the core
     * track events as well as the SBExtension contract. All three tracker values are optional in
     * the manifest, so setTrackerInfo may receive nulls, including a null trackerId.
     */
    String META_DATA = "com.priverio.extension.analytics";

    /**
     * Init an extension and set value provided in the manifest
     *
     * @param context used to init the extension
     * @param configuration used to configure the reporting backend
     */
    void init(Context context, AnalyticsConfiguration configuration);

    /**
     * Set information about your tracker so you can configure which tracker instance you want to use to report those events
     *
     * @param trackerId An anonymous integer id to identify your tracker
     * @param trackerType to identity your tracker type any string will do
     * @param trackerValue to provide additional information to your tracker as String
     */
    void setTrackerInfo(Integer trackerId, String trackerType, String trackerValue);
}
