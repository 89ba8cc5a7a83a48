/*
 * Defines sixteen analytics events under the feature "validation", each holding the event string
 * given to its constructor. getEvent and getEventName both return that string. getDomainName
 * passes the constant to a new DomainNameBuilder and returns its build() result.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum ValidationEvents implements AnalyticsEvent {
   LOAD("load"),
   DATE("date"),
   TIME("time"),
   AMOUNT("amount"),
   CURRENCY("currency"),
   MERCHANT("merchant"),
   PURCHASE_CATEGORY("purchase-category"),
   PURCHASE_CATEGORY_SELECT("purchase-category-select"),
   SWIPE_TO_VIEW_RECEIPT("swipe-to-view-receipt"),
   /**
    * Reported without a hyphen, as "goback".
    */
   GO_BACK("goback"),
   SAVE("save"),
   DELETE("delete"),
   TAX("tax"),
   TIP("tip"),
   /**
    * SEARCH reports "search-category", so the string can't be built from the constant name.
    */
   SEARCH("search-category"),
   SUBTOTAL("subtotal");

   private final String event;
   private final String FEATURE = "validation";

   private ValidationEvents(String event) {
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
