package app.core;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * The navigation controller's loaded data: the stack of landings the main screen shows.
 */
public class FetchResult {
    private final NavStack data;

    public FetchResult(NavStack data) {
        this.data = data;
    }

    public NavStack getData() {
        return data;
    }

    public void addLanding(NavLanding landing) {
        data.addItem(landing);
    }
}
