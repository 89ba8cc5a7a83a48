package app.core;

/**
 * A deposit the deposit service took: its id and the check's front image (Base64).
 */
public class CheckDepositResponse {
    private String depositId;
    private String image;

    public String getDepositId() {
        return depositId;
    }

    public String getImage() {
        return image;
    }
}
