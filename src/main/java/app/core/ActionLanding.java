package app.core;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * A landing that runs its own action when chosen from the "more" list.
 */
public class ActionLanding extends NavLanding {
}
