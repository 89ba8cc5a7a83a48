package app.core;

/**
 * The user's sign-on choices for this session: whether to keep the user id and company id.
 */
public class MBankSession {
    private static final MBankSession instance = new MBankSession();

    private boolean userIdStored;
    private boolean companyIdStored;

    public static MBankSession get() {
        return instance;
    }

    public boolean isUserIdStored() {
        return userIdStored;
    }

    public boolean isCompanyIdStored() {
        return companyIdStored;
    }
}
