/*
 * Defines twelve analytics events under the feature "receipt-view", each with the event string
 * passed to its constructor. getEvent and getEventName return that string. getDomainName hands the
 * constant to a new DomainNameBuilder and returns its build() result.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum ReceiptViewEvent implements AnalyticsEvent {
   LOAD("load"),
   ENHANCED("enhanced"),
   ORIGINAL("original"),
   MERCHANT_INFO_REVEAL("merchant-info-reveal"),
   MERCHANT_CALL("merchant-call"),
   MERCHANT_DIRECTION("merchant-direction"),
   MERCHANT_LINK("merchant-link"),
   /**
    * EXPORT and EXPORT_CONFIRM, like DELETE and DELETE_CONFIRM, report separate strings, so the
    * confirm step is counted as its own event.
    */
   EXPORT("export"),
   EXPORT_CONFIRM("export-confirm"),
   EDIT("edit"),
   DELETE("delete"),
   DELETE_CONFIRM("delete-confirm");

   private final String event;
   private final String FEATURE = "receipt-view";

   private ReceiptViewEvent(String event) {
      this.event = event;
   }

   public final String getEvent() {
      return this.event;
   }

   @Override
   public String getDomainName() {
      String domainName = (new DomainNameBuilder((AnalyticsEvent)this)).build();
      return domainName;
   }

   @Override
   public String getFeature() {
      return this.FEATURE;
   }

   @Override
   public String getEventName() {
      return this.event;
   }
}
