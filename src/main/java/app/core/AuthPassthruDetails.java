package app.core;

import java.util.List;

/**
 * The values the authentication server passed through with an answer.
 */
public class AuthPassthruDetails {
    private List<AccountDetail> details;

    public List<AccountDetail> getDetails() {
        return details;
    }

    public void setDetails(List<AccountDetail> details) {
        this.details = details;
    }
}
