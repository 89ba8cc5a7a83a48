/*
 * Builds the account-search work request: the base request gets the account number and then, at
 * most once, either filter fields or a date window. A SearchCriteria built from a filter type and
 * a value map writes that filter's fields into the WorkName and, for every type except DATE,
 * overwrites the dates with the default window. Without criteria, the window is added only when
 * setUseDefaultRange(true) was called before buildRequest. The default window runs from today
 * minus the configured day count (90 when unset) to today, both as yyyy-MM-dd strings.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import app.core.Transaction.TransactionType;
import app.core.TransactionFilter.FilterType;

public class AccountSearchRequest extends BaseRequest {
    private String accountNumber;
    private SearchCriteria criteria;
    private boolean useDefaultRange;

    /**
     * Leaves criteria null, so only the useDefaultRange flag decides whether the request carries
     * dates.
     */
    public AccountSearchRequest(AsyncWorkRepository asyncWorkRepository, String requestType, String accountNumber) {
        super(asyncWorkRepository, requestType);
        this.accountNumber = accountNumber;
    }

    /**
     * The map must hold the keys and value types that applyCriteria reads for the given type.
     */
    public AccountSearchRequest(AsyncWorkRepository asyncWorkRepository, String requestType, FilterType type, Map<String, Object> criteriaMap, String accountNumber) {
        super(asyncWorkRepository, requestType);
        this.accountNumber = accountNumber;
        this.criteria = new SearchCriteria(type, criteriaMap);
    }

    @Override
    protected WorkName buildRequest() {
        WorkName workName = super.buildRequest();
        workName.setAccountNumber(this.accountNumber);
        SearchCriteria searchCriteria = this.criteria;
        // When criteria are present the useDefaultRange flag is ignored; with neither, the request
        // carries no dates at all.
        if (searchCriteria != null) {
            searchCriteria.applyCriteria(workName);
        } else if (this.useDefaultRange) {
            applyDefaultDateRange(workName);
        }
        return workName;
    }

    public void setUseDefaultRange(boolean useDefaultRange2) {
        this.useDefaultRange = useDefaultRange2;
    }

    public void applyDefaultDateRange(WorkName work) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // 6 is Calendar.DAY_OF_YEAR: go back the configured number of days
        calendar.add(6, -FeatureFlags.getInstance().getInt("mbank.account.earliest.search.day.count", 90));
        // Calendar handles a subtraction that crosses into the previous year, so 90 days back from
        // early in a year yields a start in the prior year.
        work.setStartDate(formatter.format(calendar.getTime()));
        // The end date comes from a second Calendar instance, so it is today's date at the moment
        // of formatting.
        work.setEndDate(formatter.format(Calendar.getInstance().getTime()));
    }

    /**
     * An inner rather than static class, so it can call the enclosing request's
     * applyDefaultDateRange.
     */
    public class SearchCriteria {
        private FilterType type;
        private Map<String, Object> values;

        public SearchCriteria(FilterType type2, Map<String, Object> values2) {
            this.type = type2;
            this.values = values2;
        }

        public WorkName applyCriteria(WorkName workName) {
            // A null type throws NullPointerException at the switch; a type with no case here sets
            // no filter field but still gets the default window.
            switch (this.type) {
                case DATE:
                    // Date strings are copied as given, with no format check.
                    workName.setStartDate((String) this.values.get("startDate"));
                    workName.setEndDate((String) this.values.get("endDate"));
                    break;
                case AMOUNT:
                    // Values must be Double or null; any other Number type fails the cast with
                    // ClassCastException.
                    workName.setLowAmount((Double) this.values.get("lowAmount"));
                    workName.setHighAmount((Double) this.values.get("highAmount"));
                    break;
                case CHECK:
                    // Check numbers must arrive as Long: an Integer fails the cast, a missing key
                    // throws NullPointerException on longValue, and the narrowing to int keeps
                    // only the low 32 bits.
                    workName.setLowCheckNum(Integer.valueOf((int) ((Long) this.values.get("lowCheckNum")).longValue()));
                    workName.setHighCheckNum(Integer.valueOf((int) ((Long) this.values.get("highCheckNum")).longValue()));
                    break;
                case TRANSACTION_TYPE:
                    workName.setTransactionType((TransactionType) this.values.get("txnType"));
                    break;
            }
            // Non-date filters are limited to the default date window
            if (this.type != FilterType.DATE) {
                // Runs after the switch, so it replaces any start or end date already on the
                // WorkName.
                AccountSearchRequest.this.applyDefaultDateRange(workName);
            }
            return workName;
        }
    }
}
