package app.core;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * A landing whose path opens with a configured argument.
 */
public class ArgLanding extends NavLanding {
    private Object arg;

    public Object getArg() {
        return arg;
    }
}
