/*
 * Defines four analytics events under the feature "onboarding", each with its own event string.
 * getDomainName passes the constant to a fresh DomainNameBuilder and returns its build() result.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum OnBoardingEvents implements AnalyticsEvent {
   PROBLEM_SHOW_PAGE("problem-show-page"),
   SOLUTION_SHOW_PAGE("solution-show-page"),
   USECASELIST_SHOW_PAGE("usecaselist-show-page"),
   USECASELIST_SELECT_USECASE("usecaselist-select-usecase");

   private static final String FEATURE = "onboarding";
   /**
    * Set once for each constant by the constructor, and nothing else in the enum writes it.
    */
   private String eventName = null;

   private OnBoardingEvents(String eventName) {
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
      // Returns the literal rather than reading FEATURE. The two hold the same text, so change
      // them together.
      return "onboarding";
   }
}
