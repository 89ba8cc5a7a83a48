package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A payee's payments, newest first, as the payments service lists them.
 */
public class PaymentList {
    private List<Payment> payments;

    public List<Payment> getPayments() {
        return payments == null ? new ArrayList<Payment>() : payments;
    }
}
