/*
 * Holds a History selection together with an enabled flag on top of BaseDataModel. A new item
 * starts enabled until setEnabled(false) is called.
 */
package app.core;

/**
 * Model object holding a selection and an enabled flag.
 *
 */
public class SettingsItem extends BaseDataModel {

    private History selection;
    private boolean enabled = true;



    public History getSelection() {
        return selection;
    }

    public void setSelection(History selection) {
        this.selection = selection;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
