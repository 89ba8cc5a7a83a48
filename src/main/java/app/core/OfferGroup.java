package app.core;

import java.util.List;

/**
 * What every transfer record has: its id, the bank's reference number and extra detail rows.
 */
public class OfferGroup extends BaseModel {
    private String id;
    private String referenceNumber;
    private List<AccountDetail> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public List<AccountDetail> getDetails() {
        return details;
    }
}
