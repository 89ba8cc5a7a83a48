/*
 * Defines four analytics events, each holding its own event string, all under the feature
 * "folder-receipt". getDomainName hands the constant itself to DomainNameBuilder and returns what
 * build() gives back.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum FolderDetailEvents implements AnalyticsEvent {
   EXPORT("export"),
   EDIT("edit"),
   DELETE("delete"),
   ADD_RECEIPT("add-receipt");

   private final String event;
   private final String FEATURE = "folder-receipt";

   private FolderDetailEvents(String event) {
      this.event = event;
   }

   /**
    * Returns the same field as getEventName, e.g. "add-receipt" for ADD_RECEIPT.
    */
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
