/*
 * Hosts one receipt-selection fragment and sends toolbar actions (export, delete, add to folder,
 * select all) to it through the SelectableReceipts interface, finding it again by a fixed tag each
 * time. Callers build the launch intent with one of the newIntent overloads, which all end in the
 * six-argument one. onSafeCreate reads those extras back and hands them to the fragment. The
 * fragment reports title and sort changes through the two implemented callbacks, and the last sort
 * preference is returned as the activity result on back.
 */
package com.priverio.ui.receipt.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.priverio.core.SBSessionLocalStore;
import com.priverio.core.configuration.SBFunctionalConfiguration;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.ui.R;
import com.priverio.ui.models.TitleFragmentCallback;
import com.priverio.ui.utilities.base.SBBaseActivity;
import com.priverio.ui.utilities.helperclasses.SBFragmentHelper;

/**
 * Activity has helper methods to access contained fragment {@link SBSelectableReceiptListFragment} and perform actions on it.
 */
public class SelectableReceiptListActivity extends SBBaseActivity implements TitleFragmentCallback,
		SBSelectableReceiptListFragment.OnSortPreferenceChangedListener{

	/**
	 * Tag under which the fragment is added in onSafeCreate and later found by
	 * getSelectableReceipts and onOptionsItemSelected; if these disagree, every lookup returns
	 * null and no action reaches the fragment.
	 */
	private static final String SELECT_RECEIPT_FRAG_TAG = "SELECT_RECEIPT_FRAG_TAG";

	/**
	 * Extra keys written by the six-argument newIntent and read back under the same names in
	 * onSafeCreate.
	 */
	private static final String INTENT_ARGUMENT_FOLDER_ID = "INTENT_ARGUMENT_FOLDER_ID";
	private static final String INTENT_ARGUMENT_FAVORITES = "INTENT_ARGUMENT_FAVORITES";
	private static final String INTENT_ARGUMENT_SORT_PREFERENCE = "INTENT_ARGUMENT_SORT_PREFERENCE";
	private static final String INTENT_ARGUMENT_SEARCH_TEXT = "INTENT_ARGUMENT_SEARCH_TEXT";
	private static final String INTENT_ARGUMENT_SEARCH_FILTER = "INTENT_ARGUMENT_SEARCH_FILTER";

	/**
	 * Key of the result extra set in onBackPressed and read by
	 * getSortPreferenceFromSelectableReceiptList.
	 */
	private static final String INTENT_RESULT_SORT_PREFERENCE = "INTENT_RESULT_SORT_PREFERENCE";

	/**
	 * Flipped on each select-all tap; it starts false, so the first tap selects all receipts and
	 * the second tap clears them.
	 */
	private boolean selectAll;
	/**
	 * Set only by addBottomToolbar; while true, onCreateOptionsMenu leaves the selection actions
	 * out of the top toolbar.
	 */
	private boolean mBottomToolbarPresent;
	/**
	 * Stays null until the fragment calls updateCurrentSortPreference; null means no result is set
	 * when leaving.
	 */
	private String currentSortPreference;

	public SelectableReceiptListActivity(){
		this.selectAll = false;
		this.mBottomToolbarPresent = false;
		this.currentSortPreference = null;

	}

	/**
	 * Opens a folder or favourites list with no search text, filter or sort preference.
	 */
	public static Intent newIntent (@NonNull final Context context, @Nullable final String folderId, final boolean favorites) {
		return newIntent(context, folderId, favorites, null, null, null);
	}

	/**
	 * Opens a search result list; folderId is null and favorites is false.
	 */
	public static Intent newIntent (@NonNull final Context context, @Nullable final String searchText, @Nullable final
	SearchFilter searchFilter) {
		return newIntent(context, null, false, searchText, searchFilter, null);
	}

	public static Intent newIntent (@NonNull final Context context, @Nullable final String folderId, final boolean favorites,
									final String preference) {
		return newIntent(context, folderId, favorites, null, null, preference);
	}

	/**
	 * Every argument but context may be null; a null extra is stored as null and comes back as
	 * null in onSafeCreate.
	 */
	public static Intent newIntent (@NonNull final Context context, @Nullable final String folderId, final boolean favorites,
									@Nullable final String searchText, @Nullable final SearchFilter searchFilter,
									@Nullable final String preference) {

		final Intent intent = new Intent(context, SelectableReceiptListActivity.class);
		intent.putExtra(INTENT_ARGUMENT_FOLDER_ID, folderId);
		intent.putExtra(INTENT_ARGUMENT_FAVORITES, favorites);
		intent.putExtra(INTENT_ARGUMENT_SEARCH_TEXT, searchText);
		intent.putExtra(INTENT_ARGUMENT_SEARCH_FILTER, searchFilter);
		intent.putExtra(INTENT_ARGUMENT_SORT_PREFERENCE, preference);
		return intent;
	}

	@Override
	public void onSafeCreate(Bundle savedInstanceState) {

		final String folderId = getIntent().getStringExtra(INTENT_ARGUMENT_FOLDER_ID);
		// A missing favorites flag reads as false.
		final boolean favorites = getIntent().getBooleanExtra(INTENT_ARGUMENT_FAVORITES, false);
		final String searchText = getIntent().getStringExtra(INTENT_ARGUMENT_SEARCH_TEXT);
		final SearchFilter searchFilter = (SearchFilter) getIntent().getSerializableExtra(INTENT_ARGUMENT_SEARCH_FILTER);
		final String sortPreference = getIntent().getStringExtra(INTENT_ARGUMENT_SORT_PREFERENCE);
		setContentView(R.layout.sb__activity_selection);
		// Looked up only after setContentView, since before it the activity has no view tree to
		// search.
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		// Built on every create but only added when there is no saved state; after recreation the
		// fragment manager restores the earlier fragment under the same tag, and this new instance
		// goes unused.
		final SelectableReceipts selectReceiptFrag =
				SBSelectableReceiptListFragment.newInstance(folderId, favorites, searchText, searchFilter, sortPreference);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.flContainer, (Fragment) selectReceiptFrag, SELECT_RECEIPT_FRAG_TAG).commit();
		}


		setActionBar(toolbar);
	}

	/**
	 * Method to set the Toolbar as ActionBar
	 */
	private void setActionBar(@NonNull Toolbar toolbar) {
		// The up arrow's press arrives as android.R.id.home in onOptionsItemSelected, which goes
		// through onBackPressed so the sort result is kept.
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		// With a bottom toolbar the actions live there, so only the base menu is built.
		if(mBottomToolbarPresent){
			return super.onCreateOptionsMenu(menu);
		}
		final SelectableReceipts selectableReceipts = getSelectableReceipts();
		// The selection menu appears only while at least one receipt is selected; e.g. with 3
		// selected and folders disabled in the configuration, it shows without the folder item,
		// and with 0 selected only the base menu is built.
		if (selectableReceipts != null && selectableReceipts.getTotalSelectedReceipts() != 0) {
			getMenuInflater().inflate(R.menu.sb__receipt_select_menu, menu);

			final SBFunctionalConfiguration functionalConfiguration = SBSessionLocalStore.getSdkConfiguration()
			.getFunctionalConfiguration();

			// A null functional configuration keeps every item of the inflated menu.
			if (functionalConfiguration != null) {
				if (!functionalConfiguration.getEnableFolders()) {
					menu.removeItem(R.id.action_folder);
				}

				if (!functionalConfiguration.getEnableExports()) {
					menu.removeItem(R.id.action_share);
				}
			}

			// Base items are still added, but true is returned whatever the base returns, so the
			// menu is shown.
			super.onCreateOptionsMenu(menu);
			return true;
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();

		final SelectableReceipts selectableReceipts =
				(SelectableReceipts) SBFragmentHelper.getFragByTag(SELECT_RECEIPT_FRAG_TAG, this.getSupportFragmentManager());

		// Share, delete and select all fall through to the base handler when no fragment is found,
		// while the folder action reports the item as handled either way.
		if (id == R.id.action_share) {
			if (selectableReceipts != null) {
				selectableReceipts.exportReceipts();
				return true;
			}
		} else if (id == R.id.action_delete) {
			if (selectableReceipts != null) {
				selectableReceipts.deleteReceipts();
				return true;
			}

		} else if (id == R.id.action_folder) {
			if (selectableReceipts != null) {
				selectableReceipts.addReceiptsToFolder();
			}
			return true;
		} else if (id == R.id.action_select_all) {
			// Toggled before the null check, so the flag changes even when no fragment receives
			// it.
			selectAll = !selectAll;
			if (selectableReceipts != null) {
				selectableReceipts.selectAllReceipts(selectAll);
				return true;
			}
		}else if(id == android.R.id.home) {
			// Routed through onBackPressed rather than finish so that any sort preference is set
			// as the result.
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onFragmentTitleChanged(final String tag, final CharSequence title) {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
		// Forces the menu to be rebuilt, which calls onCreateOptionsMenu again so the selection
		// actions follow the current selection count.
		invalidateOptionsMenu();
	}

	private SelectableReceipts getSelectableReceipts() {
		// Returns null while no fragment with the tag is attached, e.g. before the add committed
		// in onSafeCreate has been run by the fragment manager.
		return (SelectableReceipts) SBFragmentHelper.getFragByTag(SELECT_RECEIPT_FRAG_TAG, this.getSupportFragmentManager());
	}

	/**
	 * Adds the given toolbar at the end of llParent at full width, then rebuilds the menu so the
	 * top toolbar drops its selection items; if llParent is missing, the view is not added but the
	 * flag is still set.
	 */
	public void addBottomToolbar(@NonNull Toolbar toolbar){
		final LinearLayout parentLayout = (LinearLayout) findViewById(R.id.llParent);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if(parentLayout !=null){
			parentLayout.addView(toolbar, layoutParams);
		}
		mBottomToolbarPresent = true;
		supportInvalidateOptionsMenu();
	}

	/**
	 * Fire delete of currently selected receipts present in contained fragment.
	 */
	public void deleteSelectedReceipts() {
		final SelectableReceipts selectableReceipts = getSelectableReceipts();
		// Does nothing when no fragment is attached.
		if(selectableReceipts != null){
			selectableReceipts.deleteReceipts();
		}
	}

	/**
	 * Fire export of currently selected receipts present in contained fragment.
	 */
	public void exportSelectedReceipts() {
		if (getSelectableReceipts() != null) {
			getSelectableReceipts().exportReceipts();
		}
	}

	/**
	 * Fire add to folder of currently selected receipts present in contained fragment.
	 */
	public void addSelectedReceiptsToFolder() {
		if (getSelectableReceipts() != null) {
			getSelectableReceipts().addReceiptsToFolder();
		}
	}

	@Override
	public void onBackPressed(){
		// Only a preference reported by the fragment is returned; e.g. after
		// updateCurrentSortPreference("date") the caller gets RESULT_OK with "date", otherwise no
		// result is set and Android's default canceled result applies.
		if(currentSortPreference != null) {
			final Intent intent = new Intent();
			intent.putExtra(INTENT_RESULT_SORT_PREFERENCE, currentSortPreference);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	public void updateCurrentSortPreference(String sortPreferenceName){
		// Each call overwrites the previous value, so only the latest preference is returned.
		currentSortPreference = sortPreferenceName;
	}

	public static String getSortPreferenceFromSelectableReceiptList(final Intent intent){
		// Returns null when the intent lacks the extra, as when it was not built by onBackPressed.
		return intent.getStringExtra(INTENT_RESULT_SORT_PREFERENCE);
	}
}
