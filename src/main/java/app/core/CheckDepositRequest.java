package app.core;

/**
 * A check deposit sent to the deposit service: the account, the amount and the check's front and
 * back images (Base64). Sent again with only the account and the deposit's id, it asks for that
 * deposit as it was made.
 */
public class CheckDepositRequest {
    private String accountId;
    private String depositId;
    private Double amount;
    private String frontImage;
    private String backImage;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }
}
