package app.core;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * A landing that opens an extension; its path gets the extension's id.
 */
public class ExtensionLanding extends NavLanding {
    private String extensionId;

    public String getExtensionId() {
        return extensionId;
    }
}
