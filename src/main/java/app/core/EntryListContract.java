/*
 * Contract for an account entry list: implementations build entries from an account and its
 * details, create and bind a view per entry, decide visibility and selection, track accounts, and
 * open detail or account screens.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public interface EntryListContract {

  View createView(LayoutInflater inflater, Object item);

  void bindView(View view, Object item);

  boolean canSelect(Object item);

  boolean isSelectable(Object item);

  List<Object> buildEntries(Account account, String value, List<AccountDetail> mainRefresh);

  boolean isVisible(Object item);

  void setAccounts(List<Account> mAccounts);

  void addAccounts(List<Account> accounts);

  void selectPosition(int position);

  void showDetails(Activity context, List<AccountDetail> mSelectedIds);

  void openAccount(Activity context, Account mSelectedAccount);
}
