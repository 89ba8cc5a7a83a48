/*
 * Holds a client's name and four feature switches. The switches are read only through the
 * Companion singleton, which treats a missing instance as having every feature on.
 */
package com.priverio.rest.model.clientInfo;

/** The bank client the receipt server serves. */
public class ClientInformation {
    public static final Companion Companion = new Companion();

    private String name;
    /**
     * Each switch starts true, so an instance whose switch is never set leaves that feature on.
     */
    private boolean categoryEnabled = true;
    private boolean expenseTypeEnabled = true;
    private boolean reminderEnabled = true;
    private boolean reportingIssueFeedbackEnabled = true;

    public String getName() {
        return name;
    }

    /** The client's feature switches; a client the SDK has not fetched has every feature on. */
    public static final class Companion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        public boolean isCategoryEnabled(ClientInformation info) {
            return info == null || info.categoryEnabled;
        }

        public boolean isExpenseTypeEnabled(ClientInformation info) {
            return info == null || info.expenseTypeEnabled;
        }

        public boolean isReminderEnabled(ClientInformation info) {
            return info == null || info.reminderEnabled;
        }

        public boolean isReportingIssueFeedbackEnabled(ClientInformation info) {
            return info == null || info.reportingIssueFeedbackEnabled;
        }
    }
}
