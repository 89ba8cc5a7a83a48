package app.core;

import android.content.res.Resources;

/**
 * The colour of an amount by its transaction type: debits in one colour, everything else in another.
 */
public final class ColorResolver {
    private static final ColorResolver INSTANCE = new ColorResolver();

    private ColorResolver() {
    }

    public static ColorResolver getInstance() {
        return INSTANCE;
    }

    public int getColor(Resources resources, String type) {
        boolean debit = AccountTransaction.TransactionType.DEBIT.name().equalsIgnoreCase(type);
        return resources.getColor(debit ? R.color.transaction_debit : R.color.transaction_credit, null);
    }

    /** The same colour, under the name the transaction list calls it by. */
    public int resolve(Resources resources, String type) {
        return getColor(resources, type);
    }
}
