/*
 * Defines two analytics events under the feature "search". getDomainName passes the constant to a
 * fresh DomainNameBuilder and returns its build() result.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum SearchEvents implements AnalyticsEvent {
   /**
    * The reported string comes from the argument, not the constant name. FILTER_CATEGORY_SEARCH
    * reports "category-filter-back".
    */
   FILTER_CATEGORY_SEARCH("category-filter-back"),
   FILTER_CATEGORY_SELECT("category-filter-selected");

   private final String FEATURE = "search";
   private String eventName = null;

   private SearchEvents(String eventName) {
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
      return "search";
   }
}
