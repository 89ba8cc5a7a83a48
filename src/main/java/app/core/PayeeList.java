/*
 * Payee list model whose getItems exposes the payees to BaseList, replacing a null list with a
 * stored empty one so callers never receive null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PayeeList extends BaseList<Payee> {
    private List<Payee> payees;

    public List<Payee> getPayees() {
        if (payees == null) {
            payees = new ArrayList<>();
        }
        return payees;
    }

    public void setPayees(List<Payee> payees) {
        this.payees = payees;
    }

    @Override
    public List<Payee> getItems() {
        return getPayees();
    }
}
