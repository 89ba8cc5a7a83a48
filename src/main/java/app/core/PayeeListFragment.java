/*
 * Shows the payee list, opens a payee's detail on tap, and offers an Add action leading to
 * merchant search. Whether Add is visible is decided once in onCreate from a config flag and an
 * access check, each defaulting to false. That setting is applied when the menu is built and again
 * when the data changes.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class PayeeListFragment extends BaseListFragment {
    private MenuItem addMenuItem;
    /**
     * Menu item id for Add; onOptionsItemSelected matches on this same value.
     */
    private int addMenuItemId = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks must be true, so a missing config entry or a missing access entry turns
        // payee management off.
        payeeManagementEnabled = AppConfig.getInstance().get("mbank.payment.payee.management.enabled", false) &&
                AccessManager.getInstance().isEnabled("payee.management", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payee_list_fragment, container, false);
        setHasOptionsMenu(true);

        listView = (ListView)view.findViewById(R.id.list);
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                final Payee payee = (Payee)parent.getItemAtPosition(position);
                // The payee is selected on the presenter before navigation, and the same payees
                // object is then passed to the detail path under the tag payee.list.
                payees.getPresenter().select(payee);
                NavigationHelper.replacePathWithArgAndTag("payee.activity.detail",
                        getActivity(), payees, "payee.list");
            }
        });

        setupList();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so Add is the only item this fragment leaves in it.
        menu.clear();
        addMenuItem = menu.add(0, addMenuItemId, 0, LocalizedStrings.get("lang.payment.action.payeeAdd", "ADD"));
        addMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addMenuItem.setVisible(payeeManagementEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == addMenuItemId) {
            NavigationHelper.replacePathWithTag("payee.add.findMerchant", getActivity(), "payee.list");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        // Visibility is reapplied only when the list has items and the menu has already been
        // built.
        if (!payees.getItems().isEmpty() && addMenuItem != null) {
            addMenuItem.setVisible(payeeManagementEnabled);
        }
    }

    @Override
    public boolean onBack() {
        // Back is always handled here, and returning true reports it as consumed.
        Navigator.goBack(getActivity());
        return true;
    }
}
