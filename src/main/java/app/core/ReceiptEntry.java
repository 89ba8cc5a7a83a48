/*
 * Pairs an account transaction with a label and a primary flag, all fixed at construction. The
 * plugin is the only mutable field and stays null until setPlugin is called.
 */
package app.core;

import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;

public class ReceiptEntry {
    private AccountTransaction account;
    private boolean primary;
    private String label;
    private DigitalReceiptsTransactionPlugin plugin;

    /**
     * Entries built with this constructor are never primary.
     */
    public ReceiptEntry(AccountTransaction account, String label) {
        this(account, label, false);
    }

    public ReceiptEntry(AccountTransaction account, String label, boolean primary) {
        this.account = account;
        this.label = label;
        this.primary = primary;
    }

    public boolean isPrimary() {
        return primary;
    }

    public AccountTransaction getAccount() {
        return account;
    }

    public String getLabel() {
        return label;
    }

    public DigitalReceiptsTransactionPlugin getPlugin() {
        return plugin;
    }

    public void setPlugin(DigitalReceiptsTransactionPlugin plugin) {
        this.plugin = plugin;
    }
}
