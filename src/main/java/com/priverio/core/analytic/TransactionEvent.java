/*
 * Turns a receipt upload's progress into an analytics event: the event is named "transaction"
 * under the "upload" feature, so DomainNameBuilder gives it the domain name
 * "sdk.upload.transaction", and the static helper reads a draft receipt into the event's property
 * map.
 */
package com.priverio.core.analytic;

import com.priverio.core.persistence.draftreceipt.DraftReceipt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.io.FileSystem;

/** A draft receipt's upload moved on: its state, and the size of its image. */
public class TransactionEvent implements AnalyticsEvent {

    public static Map<String, Object> buildMap(DraftReceipt draftReceipt, FileSystem fileSystem) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("state", String.valueOf(draftReceipt.getState()));
        properties.put("transactionId", draftReceipt.getTransactionId());
        properties.put("retries", draftReceipt.getRetries());
        File image = new File(draftReceipt.getImagePath());
        // An image path with no file behind it gives a size of 0L; existence and size are both
        // read through the given file system, not java.io directly.
        properties.put("imageSize", fileSystem.exists(image) ? fileSystem.size(image) : 0L);
        return properties;
    }

    @Override
    public String getEventName() {
        return "transaction";
    }

    @Override
    public String getDomainName() {
        return new DomainNameBuilder(this).build();
    }

    @Override
    public String getFeature() {
        return "upload";
    }
}
