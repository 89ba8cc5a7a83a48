package app.core;

/**
 * One transaction of an account: what, when, how much, and whether it is still pending.
 */
public class Transaction {
    private String id;
    private String description;
    private String date;
    private double amount;
    private TransactionType type;
    private boolean pending;

    public enum TransactionType {
        DEBIT, CREDIT, CHECK
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public boolean isPending() {
        return pending;
    }
}
