/*
 * Hosts a tab bar and one content area. onCreate sets up the toolbar, the TabBarView built from
 * the cached visible landings, and a TabContainerFragment. navigateTo later selects a tab and
 * shows its fragment; a landing past the first three is reached by opening the more landing first
 * and then the chosen one. Content fragments sit under TAB_CONTAINER_TAG, either at top level
 * after showTab or as the child of TabContainerFragment, and the deliver methods pass back and
 * flow results to whichever is found.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabHostActivity extends BaseNavigationActivity {


  private static final int MAX_VISIBLE_TABS = 5;
  private static final String TAB_CONTAINER_TAG = "tab.container";
  private static final String MORE_LANDING_ID = "more.landing";

  private static final Logger LOG = LoggerFactory.getLogger(TabHostActivity.class);

  private static final long TAB_SWITCH_DELAY_MS = 50;

  /**
   * Cached on the first call to getTabLandings and not refreshed afterwards.
   */
  protected List<NavLanding> tabLandings;

  protected Map<String, NavLanding> landingsById; 
  protected TabBarView tabBar;
  protected FloatingActionButton actionButton;

  /**
   * Visible and enabled NavLanding items from the nav stack, in the stack's order.
   */
  protected List<NavLanding> getTabLandings() {
    if (tabLandings == null) {
      List<NavLanding> landings = getNavStack().getItemsOfType(NavLanding.class);
      tabLandings = new ArrayList<NavLanding>();
      for (NavLanding landing : landings) {
        if (landing.isVisible() && landing.isEnabled()) {
          tabLandings.add(landing);
        }
      }
    }
    return tabLandings;
  }

  /**
   * The tab landings past the first three, which the more landing lists.
   */
  protected List<NavLanding> getOverflowLandings() {
    // subList is a view of the cached list from index three on, empty when there are three or
    // fewer tabs; five tabs yield indexes 3 and 4.
    List<NavLanding> tabs = getTabLandings();
    return tabs.subList(Math.min(3, tabs.size()), tabs.size());
  }

  protected Map<String, NavLanding> getLandingsById() {
    if (landingsById == null) {
        landingsById = new HashMap<>();
    }
    return landingsById;
  }

  @Override
  protected History getDefaultItem() {
    // With no tabs there is no default item, so null is returned.
    return getTabLandings().isEmpty() ? null : getTabLandings().get(0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(AppResources5.Layout.tabHost);

    Toolbar toolbar = (Toolbar)findViewById(AppResources5.Ids.toolbar);
    toolbar.setTitle(getString(AppResources5.StringIds.appTitle));
    setSupportActionBar(toolbar);

    tabBar = (TabBarView)findViewById(AppResources5.Ids.tabBar);
    // The bar's click listeners capture the activity while buildTabLayout runs, so it is set
    // first; initTabs must also come before buildTabLayout, which reads its list.
    tabBar.setActivity(this);
    tabBar.initTabs(getTabLandings());
    tabBar.buildTabLayout();

    actionButton = (FloatingActionButton)findViewById(AppResources5.Ids.actionButton);
    // Same account check TabBarView uses to hide its spacer group, so both follow one condition.
    if (AccountManagerActivity.getAccounts().isEmpty()) {
      actionButton.hide();
    } else {
      actionButton.show();
    }

    actionButton.setOnClickListener(new AddAccountListener(this));


    // Added under TAB_CONTAINER_TAG; TabContainerFragment passes its own tag to the child it
    // shows, which is how getNestedTabFragment finds that child.
    FragmentTransaction transaction2 =
        getSupportFragmentManager().beginTransaction();
    TabContainerFragment tabFrag = new TabContainerFragment();
    transaction2.add(AppResources5.Ids.container, tabFrag, TAB_CONTAINER_TAG);
    transaction2.commit();

  }


  /**
   * Clears activities above the account manager and disables the button until onResume enables it
   * again.
   */
  private void launchAddAccount(View v) {
    Intent intent = new Intent(this, AccountManagerActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
    actionButton.setEnabled(false);
  }


  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-enables the action button that launchAddAccount disables.
    actionButton.setEnabled(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDataLoaded(FetchResult result) {}

  @Override
  public void onDataUpdated(FetchResult result) {}

  @Override
  protected void navigateTo(final History history, final LandingState node) {
    LOG.info("Attempt to change to root {}, target {}", history.getTarget(), node.getTarget());
    // Overflow landing: the more tab is selected now. After TAB_SWITCH_DELAY_MS, on the UI thread,
    // the more landing opens with its stored value, and its callback then replaces the path with
    // the requested landing. The requested landing's value is read before the more path opens.
    if (tabBar.containsOverflowTab(history)) {
      tabBar.setMoreTab();
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          final TabHostActivity self = TabHostActivity.this;
          self.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              final Object selection = NavigationHelper.getValue(history.getId());
              Object filter = NavigationHelper.getValue(MORE_LANDING_ID);
              NavigationHelper.openPathWithCallback(MORE_LANDING_ID, self, filter, null,
                  new Runnable() {
                @Override
                public void run() {
                  NavigationHelper.replacePathWithArg(history.getId(), self, selection);
                }
              });
            }
          });
        }
      }, TAB_SWITCH_DELAY_MS);
    } else {
      // A history targeting the more landing selects the more tab, and any other selects its
      // matching direct tab; both then show the landing's fragment.
      if (history.getTarget().equals(MORE_LANDING_ID)) {
        tabBar.setMoreTab();
        showTab(history);
      } else {
        tabBar.setTabSelected(history);
        showTab(history);
      }
    }
  }

  @Override
  public void deliverBackResult(String flowKey, Object result) {
    // Prefers a BaseFragment2 placed directly under the tag by showTab and falls back to the child
    // inside TabContainerFragment; if neither exists, nothing happens.
    BaseFragment2 fragment = getTabFragment();
    if (fragment != null) {
      fragment.onBackResult(flowKey, result);
    } else {
      fragment = getNestedTabFragment();
      if (fragment != null) {
        fragment.onBackResult(flowKey, result);
      }
    }
  }

  @Override
  public void deliverFlowResult(String flowKey, Object result) {
    // Same lookup order as deliverBackResult.
    BaseFragment2 fragment = getTabFragment();
    if (fragment != null) {
      fragment.onFlowResult(flowKey, result);
    } else {
      fragment = getNestedTabFragment();
      if (fragment != null) {
        fragment.onFlowResult(flowKey, result);
      }
    }
  }

  public BaseFragment2 getNestedTabFragment() {
    Fragment container = getSupportFragmentManager().findFragmentByTag(TAB_CONTAINER_TAG);
    BaseFragment2 frag = null;
    // Both levels use the same tag, because TabContainerFragment passes its own tag to its child.
    if (container != null && container instanceof TabContainerFragment) {
      Fragment f = container.getChildFragmentManager().findFragmentByTag(TAB_CONTAINER_TAG);
      if (f != null && f instanceof BaseFragment2) {
        frag = (BaseFragment2)f;
      }
    }
    return frag;
  }

  @Override
  public BaseFragment2 getTabFragment() {
    // Returns null while the tag holds the TabContainerFragment, which does not extend
    // BaseFragment2.
    Fragment f = getSupportFragmentManager().findFragmentByTag(TAB_CONTAINER_TAG);
    if (f != null && f instanceof BaseFragment2) {
      return (BaseFragment2)f;
    }
    return null;
  }

  private void showTab(History history) {
    // With no landing state for the id, nothing is shown.
    LandingState landingState = getNavStack().getLandingState(history.getId());
    if (landingState != null) {
      try {
        Class<Fragment> fragment = landingState.getFragmentClass();
        if (fragment != null) {
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          Fragment f = fragment.newInstance();
          // Replaces whatever sits in the container, the TabContainerFragment included, with a
          // fresh instance under the same tag. commitAllowingStateLoss lets this run after state
          // is saved, and executePendingTransactions finishes it now so getTabFragment sees it at
          // once.
          transaction.replace(AppResources5.Ids.container, f, TAB_CONTAINER_TAG);
          transaction.commitAllowingStateLoss();
          getSupportFragmentManager().executePendingTransactions();
        }
      } catch (ClassNotFoundException e) {
        LOG.error("Unable to find class {}", landingState.getClassName());
      } catch (InstantiationException e) {
        LOG.error("Unable to create class {}", landingState.getClassName());
      } catch (IllegalAccessException e) {
        LOG.error("Illegal access: {}", landingState.getClassName(), e);
      }
    }
  }
}
