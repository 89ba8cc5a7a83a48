/*
 * Defines two analytics events, EXPORT and DELETE, under the feature "select-folder".
 * getDomainName gives the constant to a new DomainNameBuilder and returns its build() result.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum SelectFolderEvents implements AnalyticsEvent {
   EXPORT("export"),
   DELETE("delete");

   private final String event;
   private final String FEATURE = "select-folder";

   private SelectFolderEvents(String event) {
      this.event = event;
   }

   /**
    * Final, and it returns the same field as getEventName, e.g. "delete" for DELETE.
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
