/*
 * Builds a tab bar from navigation landings. initTabs keeps the visible, enabled landings, or a
 * placeholder if none qualify. buildTabLayout gives the first three their own views and, when
 * there are more, appends a shared more landing and tab. The setTabSelected overloads keep a
 * single TabItem selected. The tabs list and tabViews map are the shared state that building fills
 * and that selection and overflow lookups read, so initTabs must run before buildTabLayout.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view group that shows the tab bar; tabs beyond the first three are reached through a
 * "more" tab.
 */
public class TabBarView extends FrameLayout {

  /**
   * Must match the same id in TabHostActivity and AccountListFragment2, which look the more
   * landing up and filter it out by it.
   */
  private static final String MORE_LANDING_ID = "more.landing";

  /**
   * The most tabs for which the bar will have a static layout. Additional tabs will appear in
   * the overflow tab list when tapped.
   */
  private static final int MAX_DIRECT_TABS = 3;

  /**
   * Landings in display order; once buildTabLayout appends the more landing it is last, which
   * setMoreTab relies on.
   */
  private List<NavLanding> tabs;

  /**
   * Only the direct tabs and the more tab get a TabItem here; overflow landings have none.
   */
  private Map<NavLanding, TabItem> tabViews = new HashMap<NavLanding, TabItem>();

  /** Reference to the currently-selected tab view. */
  private TabItem selectedTab;

  private LayoutInflater inflater;

  private TabHostActivity activity;

  public TabHostActivity getActivity() { return activity; }
  public void setActivity(TabHostActivity act) { this.activity = act; }

  public TabBarView(Context context) { super(context); }
  public TabBarView(Context context, AttributeSet attrs) { super(context, attrs); }
  public TabBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

  /**
   * Filtering happens only on the first call; later calls keep the existing list and ignore the
   * argument. An empty result gets one placeholder landing, also registered with the tab event
   * handler.
   */
  protected void initTabs(List<NavLanding> landings) {
    if (tabs == null) {
      tabs = new ArrayList<NavLanding>();
      for (NavLanding landing : landings) {
        if (isVisibleLanding(landing)) {
          tabs.add(landing);
        }
      }
    }
    if (tabs.isEmpty()) {
      NavLanding landing = createEmptyLanding();
      getTabEventHandler().addLanding(landing);
      tabs.add(landing);
    }
  }

  /**
   * Same test TabHostActivity.getTabLandings applies.
   */
  protected boolean isVisibleLanding(NavLanding landing) {
    return landing.isVisible() && landing.isEnabled();
  }



  protected void buildTabLayout() {
    // take out the more landing left by an earlier build; it is appended again below
    NavLanding previousMore = null;
    // Removing it first keeps the count of real tabs right for the checks below and avoids a
    // second more entry; the removed landing is reused later, so it is not registered twice.
    if (!tabs.isEmpty() && MORE_LANDING_ID.equals(tabs.get(tabs.size() - 1).getId())) {
      previousMore = tabs.remove(tabs.size() - 1);
      tabViews.remove(previousMore);
    }
    inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // put the views into groups, based on the min/max allowed
    LinearLayout container = new LinearLayout(getContext());
    LinearLayout groupLeft = new LinearLayout(getContext());
    LinearLayout groupMid = new LinearLayout(getContext());
    LinearLayout groupRight = new LinearLayout(getContext());
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
    // Weights are L 0.4, M 0.5 and S 0.2. With the spacer shown and three or more tabs, the
    // container gets groupMid at 0.4, the spacer at 0.2 and groupRight at 0.4, while M only splits
    // space inside a group.
    LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(
        0,
        LinearLayout.LayoutParams.MATCH_PARENT,
        0.4f);
    LinearLayout.LayoutParams MParams = new LinearLayout.LayoutParams(
        0,
        LinearLayout.LayoutParams.MATCH_PARENT,
        0.5f);
    LinearLayout.LayoutParams SParams = new LinearLayout.LayoutParams(
        0,
        LinearLayout.LayoutParams.MATCH_PARENT,
        0.2f);

    // With no accounts the spacer group is hidden, and each direct tab goes straight into the
    // container at weight 0.5, so they share the width evenly.
    if (AccountManagerActivity.getAccounts().isEmpty()) {
      groupLeft.setVisibility(View.GONE);
    }

       // The click listeners capture this during the build, so setActivity must be called before
       // buildTabLayout.
       final TabHostActivity activity = getActivity();
    for (int i = 0; i < Math.min(tabs.size(), MAX_DIRECT_TABS); ++i) {
      final NavLanding landing = tabs.get(i);
      final TabItem tabItem = new TabItem(getContext(), this, landing);
      tabItem.getView().setClickable(true);
      tabItem.getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Landings that are OverflowTab instances run their action without taking the selection.
          if (!OverflowTab.class.isInstance(landing)) {
            setTabSelected(tabItem);
          }
          landing.getAction(activity).run();
        }
      });
      tabViews.put(landing, tabItem);
      if (groupLeft.getVisibility() == View.GONE) {
        container.addView(tabItem.getView(), MParams);
      } else {
        // One tab: the tab, the spacer, then an empty groupRight, each at its weight.
        if (tabs.size() == 1) {
          container.addView(tabItem.getView(), LParams);
          container.addView(groupLeft, SParams);
          container.addView(groupRight, LParams);
        } else if (tabs.size() == 2) {
          container.addView(tabItem.getView(), LParams);
          if (i == 0) {
            container.addView(groupLeft, SParams);
          }
        } else {
          // Three or more: tabs 0 and 1 share groupMid, then the spacer, then tab 2 in groupRight;
          // with more than three, groupRight is added only after the more tab joins it below.
          if (i == 0) {
            groupMid.addView(tabItem.getView(), MParams);
          } else if (i == 1) {
            groupMid.addView(tabItem.getView(), MParams);
            container.addView(groupMid, LParams);
            container.addView(groupLeft, SParams);
          } else if (i == 2) {
            groupRight.addView(tabItem.getView(), MParams);
            if (tabs.size() == 3) {
              container.addView(groupRight, LParams);
            }
          }
        }
        // The first tab is selected here only in the branch where the spacer is shown.
        if (i == 0) {
          setTabSelected(tabItem);
        }
      }
    }


    // Counts only real tabs, since any earlier more landing was removed above. For example, five
    // visible landings give direct tabs 0 to 2, overflow tabs 3 and 4, and the more landing at
    // index 5.
    if (tabs.size() > MAX_DIRECT_TABS) {
      final NavLanding landing = previousMore != null ? previousMore : new NavLanding();
      // A new more landing gets its id, target and a localized title with "More" as fallback, and
      // is registered with the event handler once.
      if (previousMore == null) {
        landing.setId(MORE_LANDING_ID);
        landing.setTarget(MORE_LANDING_ID);
        landing.setTitle(LocalizedStrings.get("lang.common.title.more", "More"));
        // hook up the action
        getTabEventHandler().addLanding(landing);
      }
      tabs.add(landing);

      // Registers a plugin descriptor under the more id only once, with NavLanding as its class
      // and a config whose id and targetId both name the more landing.
      if (previousMore == null) {
        PluginDescriptor pd = new PluginDescriptor();
        pd.setId(MORE_LANDING_ID);
        pd.setKind(DescriptorKind.UNKNOWN);
        pd.setClassName(NavLanding.class.getName());

        Map<String, Object> config = new HashMap<String, Object>();
        config.put("targetId", MORE_LANDING_ID);
        config.put("id", MORE_LANDING_ID);
        pd.setConfiguration(config);

        PluginRegistry.getInstance().register(pd);
      }

      final TabItem moreTab = new TabItem(getContext(), this, landing);

      // then set the more icon
      ImageView iconView = (ImageView)moreTab.getView().findViewById(AppResources5.Ids.icon);
      ImageViewUtils.setImageResource(
          getContext(),
          iconView,
          AppResources5.Drawables.moreIcon,
          AppResources5.Drawables.moreTint);
      moreTab.getView().setClickable(true);
      moreTab.getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Unlike direct tabs, the more tab always takes the selection.
          setTabSelected(moreTab);
          landing.getAction(activity).run();
        }
      });
      tabViews.put(landing, moreTab);
      groupRight.addView(moreTab.getView(), MParams);
      // groupRight then holds tab 2 and the more tab.
      container.addView(groupRight, LParams);
    }
    // attach the assembled tab bar
    addView(container, containerParams);
  }



  /**
   * The order matters: initTabs fills the tabs, removeAllViews drops the old container, and
   * buildTabLayout adds a new one. Since addView appends, skipping the removal would leave two
   * containers.
   */
  public void setLandings(List<NavLanding> landings) {
    // first, set up the tabs
    initTabs(landings);
    // then remove the view, so we can rebuild it
    removeAllViews();
    // then add views for the tabs
    buildTabLayout();
  }

  /**
   * Keeps one selected TabItem: the same tab is a no-op, otherwise the old one is deselected. A
   * null tab only deselects and leaves the field unchanged.
   */
  public void setTabSelected(TabItem tab) {
    if (selectedTab == tab) {
      return;
    }
    if (selectedTab != null) {
      selectedTab.deselect();
    }
    if (tab != null) {
      selectedTab = tab;
      tab.select();
    }
  }

  /**
   * Matches on both id and target. Overflow landings have no TabItem, so matching one passes null,
   * which only deselects the current tab.
   */
  public void setTabSelected(History history) {
    if (tabViews == null || tabViews.isEmpty()) {
      return;
    }
    for (int i = 0; i < tabs.size(); i++) {
      NavLanding landing = tabs.get(i);
      if (landing != null
          && landing.getId() != null
          && landing.getId().equals(history.getId())
          && landing.getTarget().equals(history.getTarget())) {
        setTabSelected(tabViews.get(landing));
        return;
      }
    }
  }

  /**
   * index must lie within tabs, since get throws otherwise.
   */
  public void setTabSelected(int index) {
    final NavLanding landing = tabs.get(index);
    if (landing != null) {
      setTabSelected(tabViews.get(landing));
    }
  }

  public void setMoreTab() {
    // The more tab exists, as the last entry, only when there are more than three tabs.
    boolean result = tabs.size() > MAX_DIRECT_TABS;
    if (result) {
      setTabSelected((tabs.size() - 1));
    }
  }

  public boolean containsOverflowTab(History history) {
    boolean result = false;
    // More than four entries means at least one overflow landing besides the more landing. For
    // example, [a, b, c, d, more] has size 5, so d and more are scanned and only d can match.
    if (tabs.size() > MAX_DIRECT_TABS + 1) {
      for (int i = MAX_DIRECT_TABS; i < tabs.size(); i++) {
        NavLanding landing = tabs.get(i);
        if (landing != null
            && landing.getId() != null
            && landing.getId().equals(history.getId())
            && landing.getTarget().equals(history.getTarget())
            && !MORE_LANDING_ID.equals(landing.getId())) {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  /**
   * Receives the placeholder and more landings through addLanding; it is the NavController
   * plugin's navigation listener.
   */
  protected FetchResult getTabEventHandler() {
    return getNavigationService().getNavigationListener();
  }

  protected NavController getNavigationService() {
    return PluginRegistry.getInstance().getPlugin(NavController.class);
  }

  /**
   * Placeholder used when no landing passes isVisibleLanding; its values are fixed strings.
   */
  protected NavLanding createEmptyLanding() {
    NavLanding landing = new NavLanding();
    landing.setId("empty.landing");
    landing.setTarget("empty.target");
    landing.setTitle("(empty)");
    landing.setIcon("android:drawable/ic_menu_help");
    return landing;
  }
}
