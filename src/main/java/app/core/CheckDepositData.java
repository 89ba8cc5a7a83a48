package app.core;

import android.util.Base64;

/**
 * A deposited check as its image screen shows it: the account and deposit it belongs to, and the
 * image once the deposit service gave it (Base64).
 */
public class CheckDepositData {
    private final String accountId;
    private final String depositId;
    private String image;

    public CheckDepositData(String accountId, String depositId) {
        this.accountId = accountId;
        this.depositId = depositId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDepositId() {
        return depositId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public byte[] getImageBytes() {
        return Base64.decode(image, Base64.DEFAULT);
    }
}
