package app.core;

/**
 * Someone the user pays bills to: a merchant or a person, with the user's account there.
 */
public class Payee {
    private String id;
    private String name;
    private String nickname;
    private String accountNumber;

    public Payee() {
    }

    public Payee(String name, String accountNumber, String nickname) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /** The nickname when there is one, else the name. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? name : nickname;
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
