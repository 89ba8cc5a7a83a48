/*
 * Defines a single analytics event, CREATE with the string "create", under the feature
 * "folder-list". Its domain name is whatever DomainNameBuilder builds from the constant.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum FolderListEvents implements AnalyticsEvent {
   CREATE("create");

   private final String event;
   private final String FEATURE = "folder-list";

   private FolderListEvents(String event) {
      this.event = event;
   }

   public final String getEvent() {
      return this.event;
   }

   @Override
   public String getDomainName() {
      // A new builder is made on every call, so nothing is kept between calls.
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
