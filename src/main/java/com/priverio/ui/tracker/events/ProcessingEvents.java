/*
 * Defines ten analytics events under the feature "processing", each holding its own event string.
 * getEvent and getEventName return that same string. getDomainName gives the constant to a new
 * DomainNameBuilder and returns its build() result.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum ProcessingEvents implements AnalyticsEvent {
   VIEW_LATER("view-later"),
   ADD_NEXT_RECEIPT("add-next-receipt"),
   VIEW_RECEIPT("view-receipt"),
   ADD_TO_FOLDER("add-to-folder"),
   /**
    * The string puts the noun first ("folder-create"), unlike CREATE_FOLDER_SAVE below, so it
    * can't be derived from the constant name.
    */
   CREATE_FOLDER("folder-create"),
   FOLDER_SELECT("folder-select"),
   NOTES_ADD("notes-add"),
   NOTES_DONE("notes-done"),
   CREATE_FOLDER_SAVE("create-folder-save"),
   CREATE_FOLDER_CANCEL("create-folder-cancel");

   private final String event;
   private final String FEATURE = "processing";

   private ProcessingEvents(String event) {
      this.event = event;
   }

   public final String getEvent() {
      return this.event;
   }

   @Override
   public String getDomainName() {
      // The constant itself goes to the builder; no string is put together here.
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
