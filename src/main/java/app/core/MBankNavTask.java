package app.core;

/**
 * A task of the app's menu: a root menu item whose tap opens its path (createNavigationTask),
 * shown while it is active and usable while it is enabled; a subclass turns either off by the
 * configuration.
 */
public class MBankNavTask extends RootMenuItem {
    protected boolean active = true;
    protected boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled && super.isEnabled();
    }

    public boolean isVisible() {
        return active && isEditable();
    }
}
