/*
 * Shows navigation entries in a ListView and opens the tapped entry's landing id through
 * Navigator. buildAccountItems builds the items from a FetchResult: first from
 * NavigationHelper.getFlow() when the view is created, then again whenever updateAccounts gets a
 * result. It reads the host's tab and overflow landings, so the fragment must sit in a
 * TabHostActivity.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

import java.util.Iterator;
import java.util.List;

/**
 * Fragment that lists the navigation items not shown as tabs.
 *
 */
public class AccountListFragment2 extends BaseFragment2 {

  /**
   * Same id TabBarView gives the more landing; items with this code are removed from the list.
   */
  private static final String MORE_LANDING_ID = "more.landing";

  private AccountListAdapter3 adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(AppResources5.Layout.accountList, container, false);
    final ListView listView = (ListView)view.findViewById(AppResources5.Ids.listView);
    // The adapter field set here is used by the click listener and by updateAccounts, so
    // updateAccounts needs this method to have run first.
    adapter = new AccountListAdapter3(getActivity(), buildAccountItems(NavigationHelper.getFlow()));
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.open(((NavLanding)adapter.getItemAt(position)).getId(), getActivity());
      }
    });
    return view;
  }

  public void updateAccounts(FetchResult r) {
    // A null result keeps the current items but still refreshes the list.
    if (r != null) {
      adapter.setItems(buildAccountItems(r));
    }
    adapter.notifyDataSetChanged();
  }

  protected List<ManagedItem> buildAccountItems(FetchResult r) {

    NavStack navStack = (NavStack)r.getData();
    TabHostActivity parent = (TabHostActivity)getActivity();
    List<NavLanding> tabs = parent.getTabLandings();
    List<NavLanding> mores = parent.getOverflowLandings();
    // Together with the next loop this enables every tab landing's target. For example, five tabs
    // give indexes 0 to 2 here and 3 to 4 there; subList caps its end at the size, so fewer than
    // three tabs are all taken.
    for (NavLanding landing : tabs.subList(0, Math.min(3, tabs.size()))) {
      navStack.setItemEnabled(landing.getTarget(), true);
    }
    for (NavLanding landing : mores) {
      navStack.setItemEnabled(landing.getTarget(), true);
    }
    Iterator<ManagedItem> iter = navStack.getItems().iterator();
    while (iter.hasNext()) {
      final ManagedItem managed = iter.next();
      // A selected item is cast to NavStack, so a selected item must be one; it is dropped when
      // empty.
      if (managed.isSelected() && ((NavStack)managed).isEmpty()) {
        iter.remove();
      } else if (MORE_LANDING_ID.equals(managed.getCode())) {
        iter.remove();
      }
    }
    return navStack.getItems();
  }

}
