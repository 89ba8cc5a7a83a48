/*
 * Collects search criteria through a builder into an ordered map of names to values, dropping
 * empty values. build copies the map, so the builder can keep being used without changing filters
 * already built.
 */
package com.priverio.rest.helper;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The criteria of a receipt search, as the receipt server's query parameters: folder id, currency
 * codes, category codes, tender types and reminder types (comma-separated), dates (yyyy-MM-dd)
 * and expense type.
 */
public class SearchFilter implements Serializable {

    /**
     * Keeps the order in which each criterion was first set.
     */
    private final LinkedHashMap<String, String> parameters;

    private SearchFilter(LinkedHashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    /** The set criteria by parameter name. */
    public Map<String, String> getParameters() {
        // Returns the map itself, not a copy, so changes made through it alter this filter.
        return parameters;
    }

    public static class Builder {
        private final LinkedHashMap<String, String> parameters = new LinkedHashMap<>();

        /**
         * Null or empty values are skipped and leave any earlier value in place. Setting a name
         * again replaces its value but keeps its first position. Example: folder("a") then
         * folder("") gives {folder=a}; folder("a") then folder("b") gives {folder=b}.
         */
        private Builder put(String name, String value) {
            if (value != null && !value.isEmpty()) {
                parameters.put(name, value);
            }
            return this;
        }

        public Builder folder(String folder) {
            return put("folder", folder);
        }

        public Builder currencyCode(String currencyCode) {
            return put("currencyCode", currencyCode);
        }

        public Builder categories(String categories) {
            return put("categories", categories);
        }

        public Builder dateTo(String dateTo) {
            return put("dateTo", dateTo);
        }

        public Builder dateFrom(String dateFrom) {
            return put("dateFrom", dateFrom);
        }

        public Builder expenseType(String expenseType) {
            return put("expenseType", expenseType);
        }

        public Builder tenderType(String tenderType) {
            return put("tenderType", tenderType);
        }

        public Builder reminders(String reminders) {
            return put("reminders", reminders);
        }

        public SearchFilter build() {
            return new SearchFilter(new LinkedHashMap<>(parameters));
        }
    }
}
