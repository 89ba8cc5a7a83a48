/*
 * Screen with a toolbar and a list of navigation landings. onCreate builds the list with a header
 * that holds the container where landing fragments are shown, and tapping a row runs that
 * landing's command. findLanding picks the default landing, which is used both as the adapter's
 * first selection and as the result of getLanding. Each resume reloads the landings. Fetched items
 * replace the adapter's contents, and landing selections are mirrored into the adapter.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

import java.util.Iterator;
import java.util.List;

public class NavigationActivity extends LandingActivity {
    private LandingAdapter adapter;

    @Override
    protected History getLanding() {
        return findLanding();
    }

    protected LandingAdapter getAdapter() {
        return this.adapter;
    }

    protected void setAdapter(LandingAdapter landingAdapter) {
        this.adapter = landingAdapter;
    }

    protected NavLanding findLanding() {
        // Returns the first landing marked default, or null when none is, including when the list
        // is empty.
        List findAll = getNavigator().findAll(NavLanding.class, true);
        if (!findAll.isEmpty()) {
            Iterator it = findAll.iterator();
            while (it.hasNext()) {
                NavLanding navLanding = (NavLanding) it.next();
                if (navLanding.isDefault()) {
                    return navLanding;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(AppResources5.Layout.navigation);
        setSupportActionBar((Toolbar) findViewById(AppResources5.Ids.toolbar));
        setAdapter(new LandingAdapter(this, getNavigator().getState(), findLanding()));
        ListView listView = (ListView) findViewById(AppResources5.Ids.navigationList);
        // Math.max clamps a tap on the header to item 0. A tap at position 3 opens adapter item 2.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Position 0 is the header view, so list items start at 1.
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                ((NavLanding) NavigationActivity.this.getAdapter().getItem(Math.max(0, i - 1))).createCommand(NavigationActivity.this).run();
            }
        });
        // Orientation 1 is vertical. The header is added as non-selectable and before setAdapter,
        // which older platform versions require.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        listView.addHeaderView(linearLayout, null, false);
        listView.setAdapter(getAdapter());
        FrameLayout frameLayout = new FrameLayout(this);
        // This id is the target that showFragment replaces, so every landing fragment appears
        // inside the list header.
        frameLayout.setId(AppResources5.Ids.landingContainer);
        // -1 and -2 mean match parent and wrap content, so the container fills the width and is as
        // tall as its fragment, with a bottom margin taken from a dimension resource.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(AppResources5.Dimens.landingHeaderMargin));
        linearLayout.addView(frameLayout, layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLandings();
    }

    @Override
    protected void onLandingSelected(History history, LandingState landingState) {
        super.onLandingSelected(history, landingState);
        getAdapter().setSelectedLanding((NavLanding) history);
    }

    @Override
    protected void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap go ahead even after state has been saved, but that
        // change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(AppResources5.Ids.landingContainer, fragment).commitAllowingStateLoss();
        updateSelection();
    }

    @Override
    protected void onDataFetched(FetchResult fetchResult) {
        // A null result keeps the current items, but the adapter is still told to redraw.
        if (fetchResult != null) {
            getAdapter().setItems(fetchResult.getItems());
        }
        getAdapter().notifyDataSetChanged();
    }
}
