/*
 * Defines one analytics event, LOAD with the string "load", under the feature "search-view". Its
 * domain name comes from DomainNameBuilder applied to the constant.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum SearchViewEvents implements AnalyticsEvent {
   LOAD("load");

   private final String FEATURE = "search-view";
   private String eventName = null;

   private SearchViewEvents(String eventName) {
      this.eventName = eventName;
   }

   @Override
   public String getEventName() {
      return this.eventName;
   }

   @Override
   public String getDomainName() {
      return (new DomainNameBuilder(this)).build();
   }

   @Override
   public String getFeature() {
      // Returns the literal, not FEATURE. Both hold the same text and must stay the same.
      return "search-view";
   }
}
