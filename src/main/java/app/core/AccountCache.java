package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Accounts kept between screens, by request; cleared when accounts change.
 */
public class AccountCache {
    private static final AccountCache instance = new AccountCache();

    private final Map<String, Object> accounts = new HashMap<String, Object>();

    public static AccountCache getInstance() {
        return instance;
    }

    public synchronized void clear() {
        accounts.clear();
    }
}
