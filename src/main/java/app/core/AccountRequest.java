package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the accounts service for the signed-on user's accounts of some types, a page at a time.
 */
public class AccountRequest {
    private final List<String> accountTypes = new ArrayList<String>();
    private final List<String> fields = new ArrayList<String>();
    private List<String> typeFilters;
    private boolean filterEnabled;
    private boolean refresh;
    private Integer limit;
    private Integer pageIndex;
    private Integer pageSize;

    public void addAccountType(String type) {
        accountTypes.add(type);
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
}
