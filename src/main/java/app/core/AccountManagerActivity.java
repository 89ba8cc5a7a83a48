package app.core;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The account manager screen, where accounts are added; it keeps the accounts added so far.
 */
public class AccountManagerActivity extends AppCompatActivity {
    private static final List<Object> accounts = new ArrayList<Object>();

    public static List<Object> getAccounts() {
        return accounts;
    }
}
