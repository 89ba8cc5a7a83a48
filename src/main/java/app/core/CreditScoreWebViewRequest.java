/*
 * A request that carries a single CreditScoreAuth as a DigitalRequest. Equality, hash code and the
 * text form all come from that one field, and copy makes a new request around another auth.
 */
package app.core;

/**
 * Defines data that needs to be sent off to the backend services
 * to get credit scoring info and display it in WebView
 */
public final class CreditScoreWebViewRequest extends DigitalRequest {

    private final CreditScoreAuth creditScoreAuth;

    public CreditScoreWebViewRequest(CreditScoreAuth creditScoreAuth) {
        super();
        this.creditScoreAuth = creditScoreAuth;
    }

    public final CreditScoreAuth getCreditScoreAuth() {
        return creditScoreAuth;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise other must be this class with an equal
        // auth, two null auths counting as equal, and null or any other type gives false.
        if (this != other) {
            if (other instanceof CreditScoreWebViewRequest) {
                CreditScoreWebViewRequest request = (CreditScoreWebViewRequest) other;
                if (creditScoreAuth == null ? request.creditScoreAuth == null
                        : creditScoreAuth.equals(request.creditScoreAuth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CreditScoreAuth creditScoreAuth = this.creditScoreAuth;
        // A null auth hashes to 0, matching equals, which treats two null auths as equal.
        return creditScoreAuth != null ? creditScoreAuth.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CreditScoreWebViewRequest(creditScoreAuth=" + creditScoreAuth + ")";
    }

    /**
     * Ignores this instance's own field; the result holds only the given auth.
     */
    public final CreditScoreWebViewRequest copy(CreditScoreAuth creditScoreAuth) {
        return new CreditScoreWebViewRequest(creditScoreAuth);
    }

    /**
     * Returns the same field as getCreditScoreAuth.
     */
    public final CreditScoreAuth component1() {
        return creditScoreAuth;
    }
}
