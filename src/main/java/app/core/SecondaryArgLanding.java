package app.core;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * A second kind of landing whose path opens with a configured argument.
 */
public class SecondaryArgLanding extends NavLanding {
    private Object arg;

    public Object getArg() {
        return arg;
    }
}
