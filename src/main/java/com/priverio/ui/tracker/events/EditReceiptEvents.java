/*
 * Names the analytics events of the receipt edit screen. Each constant carries its event string
 * and shares the feature "edit-receipt", and its domain name is built from the event by
 * DomainNameBuilder. CategoryAnalyticsHelper returns ADD_CATEGORY, SELECT_CATEGORY and
 * SEARCH_CATEGORY when the edit screen uses the category picker.
 */
package com.priverio.ui.tracker.events;

import androidx.annotation.NonNull;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum EditReceiptEvents implements AnalyticsEvent {
   LOAD("load"),
   DATE("date"),
   TIME("time"),
   AMOUNT("amount"),
   CURRENCY("currency"),
   MERCHANT("merchant"),
   ADD_CATEGORY("add-category"),
   SELECT_CATEGORY("select-category"),
   SEARCH_CATEGORY("search-category"),
   NOTES_ADDED("note-add"),
   NOTES_DONE("note-done"),
   EXPENSE_TYPE("expense-type"),
   FOLDER_CREATED("folder-create"),
   FOLDER_SELECT("folder-select"),
   FOLDER_CREATE_SAVE("folder-create-save"),
   FOLDER_ADD("folder-add"),
   SAVE("save"),
   DELETE("delete"),
   TAX("tax"),
   TIP("tip"),
   SUBTOTAL("subtotal");

   /**
    * The constructor sets this to the same literal for every constant.
    */
   private final String FEATURE;
   @NonNull
   private final String event;

   private EditReceiptEvents(String event) {
      this.event = event;
      this.FEATURE = "edit-receipt";
   }

   /**
    * Returns the same value as getEventName.
    */
   @NonNull
   public final String getEvent() {
      return this.event;
   }

   @Override
   @NonNull
   public String getDomainName() {
      String domainName = (new DomainNameBuilder((AnalyticsEvent)this)).build();
      return domainName;
   }

   @Override
   @NonNull
   public String getFeature() {
      return this.FEATURE;
   }

   @Override
   @NonNull
   public String getEventName() {
      return this.event;
   }
}
