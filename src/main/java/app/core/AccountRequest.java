/*
 * The request is a mutable holder: types and fields build up through the add calls, and the other
 * values are plain setters. AccountListRequest reads only the account types from it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the accounts service for the signed-on user's accounts of some types, a page at a time.
 */
public class AccountRequest {
    /**
     * accountTypes and fields are final and start empty, so they are never null. getAccountTypes
     * returns the live list, so changes made through it show in the request.
     */
    private final List<String> accountTypes = new ArrayList<String>();
    private final List<String> fields = new ArrayList<String>();
    private List<String> typeFilters;
    private boolean filterEnabled;
    private boolean refresh;
    /**
     * limit, pageIndex and pageSize are boxed, so null (never set) stays distinct from zero.
     */
    private Integer limit;
    private Integer pageIndex;
    private Integer pageSize;
    private String accountCategory;
    private boolean includeHidden;

    /**
     * Duplicates are kept: adding the same type twice lists it twice.
     */
    public void addAccountType(String type) {
        accountTypes.add(type);
    }

    public List<String> getAccountTypes() {
        return accountTypes;
    }

    public void addField(String field) {
        fields.add(field);
    }

    public void setTypeFilters(List<String> typeFilters) {
        this.typeFilters = typeFilters;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Asks for the accounts of that type alone.
     */
    public void setAccountType(String type) {
        // Clearing first drops any types added before, so setAccountType("checking") followed by
        // setAccountType("savings") leaves only "savings".
        accountTypes.clear();
        accountTypes.add(type);
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public boolean getIncludeHidden() {
        return includeHidden;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public Integer getLimit() {
        return limit;
    }
}
