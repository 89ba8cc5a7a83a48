/*
 * Transfer model filled by Gson, where the account tokens are read from the JSON keys fromAccount
 * and toAccount. Several getters supply fallbacks. memo becomes empty when unset, and the display
 * amount falls back to the raw amount with a dollar sign. The display date falls back to the
 * transfer date, and the credit card flag reads null as false.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class Transfer extends OfferGroup {
    /**
     * The JSON key differs from the field name; renaming the field keeps parsing working, but
     * changing the annotation value does not.
     */
    @SerializedName("fromAccount")
    private String fromAccountToken;
    @SerializedName("toAccount")
    private String toAccountToken;
    private String amount;
    private TransferStatus status;
    private String fromAccountDisplayName;
    private String toAccountDisplayName;
    private String transferDate;
    private String memo;
    /**
     * Primitive, so a missing JSON value leaves it false, while isCreditCard stays null until it
     * is read through its getter.
     */
    private boolean scheduled;
    private Boolean isCreditCard;

    private String displayAmount;
    private String displayDate;

    public String getFromAccountToken() {
        return fromAccountToken;
    }

    public void setFromAccountToken(String fromAccountToken) {
        this.fromAccountToken = fromAccountToken;
    }

    public String getToAccountToken() {
        return toAccountToken;
    }

    public void setToAccountToken(String toAccountToken) {
        this.toAccountToken = toAccountToken;
    }

    public String getFromAccountDisplayName() {
        return fromAccountDisplayName;
    }

    public void setFromAccountDisplayName(String fromAccountDisplayName) {
        this.fromAccountDisplayName = fromAccountDisplayName;
    }

    public String getToAccountDisplayName() {
        return toAccountDisplayName;
    }

    public void setToAccountDisplayName(String toAccountDisplayName) {
        this.toAccountDisplayName = toAccountDisplayName;
    }

    public TransferStatus getStatus() {
        return status;
    }

    public void setStatus(TransferStatus status) {
        this.status = status;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDisplayAmount() {
        // For example, amount "12.50" with no display amount gives "$12.50"; a set displayAmount
        // is returned unchanged.
        return displayAmount == null ? "$" + amount : displayAmount;
    }

    public void setDisplayAmount(String displayAmount) {
        this.displayAmount = displayAmount;
    }

    public String getDisplayDate() {
        // Goes through getTransferDate, so when both the display date and the transfer date are
        // unset the result is null.
        return displayDate == null ? getTransferDate() : displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public Boolean isCreditCard() {
        // Null and false both give false, so callers can unbox the result without a null check.
        return isCreditCard != null && isCreditCard;
    }

    public void setCreditCard(Boolean creditCard) {
        isCreditCard = creditCard;
    }
}
