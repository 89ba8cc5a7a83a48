/*
 * Builds one tab bar cell from a navigation landing: it inflates the layout, sets the landing's
 * display code as the label and loads its icon. Selection shows only through the view's selected
 * state.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

/**
 * One tab of the tab bar: the landing's icon and title.
 */
public class TabItem {
    private final View view;

    public TabItem(Context context, TabBarView tabBar, NavLanding landing) {
        // The view is not attached to tabBar here; the parent only supplies layout params.
        view = LayoutInflater.from(context).inflate(AppResources5.Layout.tabItem, tabBar, false);
        ((TextView) view.findViewById(AppResources5.Ids.label)).setText(landing.getDisplayCode());
        ImageViewUtils.loadImage(context, (ImageView) view.findViewById(AppResources5.Ids.icon), landing);
    }

    public View getView() {
        return view;
    }

    public void select() {
        view.setSelected(true);
    }

    public void deselect() {
        view.setSelected(false);
    }
}
