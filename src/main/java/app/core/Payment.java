/*
 * A payee's payment as the payments service sends it; toString gives the row text on the payee
 * activity list.
 */
package app.core;

/**
 * One payment to a payee: its amount, date and status.
 */
public class Payment {
    private String id;
    private String date;
    private double amount;
    private String status;

    public String getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // US currency whatever the device locale, with two spaces between fields; an amount of
        // 12.5 shows as $12.50.
        return date + "  " + java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(amount) + "  " + status;
    }
}
