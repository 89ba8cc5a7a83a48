/*
 * Shows the receipts tied to one notification alert type for the current user, and forwards back,
 * select, search and item taps to the host activity. Once the view exists, the alert type is read
 * from the arguments, dependencies are injected, and the current user is fetched. The receipt list
 * derived from that user selects one of three states: the list, the error text, or an empty text
 * that depends on the type. Tapping a receipt, or saving it in the edit screen, removes it from
 * the held list and redraws either the list or the empty state.
 */
package com.priverio.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priverio.core.data.model.NotificationItemType;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.helper.NotificationHelper;
import com.priverio.core.persistence.draftreceipt.DraftReceiptController;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBUser;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.adapter.SBReceiptListAdapter;
import com.priverio.ui.receipt.controllers.editreceipt.EditMode;
import com.priverio.ui.receipt.controllers.editreceipt.EditReceiptActivity;
import com.priverio.ui.receipt.recyclerview.SBReceiptRecyclerView;
import com.priverio.ui.utilities.base.BaseNetworkPresenterFragment;
import com.priverio.ui.widget.SBListActionView;

import java.util.List;

import javax.inject.Inject;

public class SBNotificationAlertListFragment extends BaseNetworkPresenterFragment implements SBReceiptListAdapter.OnReceiptItemClickListener, SBListActionView.SortMenuListener {
	/**
	 * Links the startActivityForResult call in onItemEdit to the request-code check in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_EDIT_RECEIPT = 0x1234;
	private static final String FRAG_ARGS_ALERT_TYPE = "frag_args_alert_type";
	private SBNotificationAlertListListener mNotificationAlertListListener;
	private SBReceiptRecyclerView mRecyclerView;
	private TextView mNoNetworkView;
	private TextView mErrorTextView;
	private TextView mEmptyRecentlyAdded;
	private TextView mEmptyPendingValidation;
	/**
	 * Receipts for the current alert type as returned by NotificationHelper; null until a user
	 * fetch succeeds, then shrunk in place as receipts are tapped or saved.
	 */
	private List<SBReceipt> mList;
	private NotificationItemType mNotificationItemType;

	@Inject
    protected DraftReceiptController mDraftReceiptController;

	@Inject
	protected UserDataProvider mUserDataProvider;

	/**
	 * The alert type goes into the arguments bundle so it survives re-creation of the fragment;
	 * onSafeViewCreated reads it back under the same key.
	 */
	public static Fragment newInstance(NotificationItemType notType) {
		Fragment fragment = new SBNotificationAlertListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(FRAG_ARGS_ALERT_TYPE, notType);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public View onSafeCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sb__fragment_notification_item_receipt_list, container, false);
	}

	@Override
	public void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Must be read before fetchUserInfo runs, because the success callback filters the user's
		// receipts by this type.
		mNotificationItemType = (NotificationItemType) getArguments().getSerializable(FRAG_ARGS_ALERT_TYPE);
		// Injection has to happen before fetchUserInfo, which calls mUserDataProvider.
		UiDaggerWrapper.getComponent().injectFragment(this);

		mRecyclerView = (SBReceiptRecyclerView) view.findViewById(R.id.rv);
		mNoNetworkView = (TextView) view.findViewById(R.id.tvNoNetwork);
		mErrorTextView = (TextView) view.findViewById(R.id.tvErrorTextView);
		mEmptyRecentlyAdded = (TextView) view.findViewById(R.id.tvEmptyRecentlyAdded);
		mEmptyPendingValidation = (TextView) view.findViewById(R.id.tvEmptyPendingValidation);

		final SBListActionView sortMenuView = (SBListActionView) view.findViewById(R.id.sortMenuView);
		// The sort bar is wired to this fragment but hidden; the null checks here and below let
		// the layout omit these views.
		if (sortMenuView != null) {
			sortMenuView.setSortMenuListener(this);
			sortMenuView.setVisibility(View.GONE);
		}

		if (mRecyclerView != null) {
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			mRecyclerView.setOnReceiptItemClickListener(this);
		}
		fetchUserInfo();
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast when the host does not implement the listener, since back, select, search and
		// item clicks are all forwarded to it.
		if (!(context instanceof SBNotificationAlertListListener)) {
			throw new IllegalStateException("Activity should implement " + SBNotificationAlertListListener.class.getSimpleName());
		}
		mNotificationAlertListListener = (SBNotificationAlertListListener) context;
	}

	private void fetchUserInfo() {
		mUserDataProvider.getCurrentUser(new UiSafeDataProviderCallback<SBUser>(this) {
			@Override
			protected void onSafeSuccess(SBUser result) {
				mList = NotificationHelper.getReceiptListForAlert(result, mNotificationItemType);
				// Three outcomes: a null list is treated like a failed fetch and shows the error
				// text; an empty list shows the empty text for this type; anything else fills the
				// list. For example, null gives showRecyclerView(false) and an empty list gives
				// showEmptyState().
				if (mList == null || mList.size() == 0) {
					if (mList == null) {
						showRecyclerView(false);
					} else {
						showEmptyState();
					}
				} else {
					mRecyclerView.setItems(mList);
					showRecyclerView(true);
				}
			}

			@Override
			public void onSafeFailure(SBError error) {
				showRecyclerView(false);
			}
		});
	}

	@Override
	public void refreshNetworkUi(boolean isConnected) {

	}

	@Override
	public TextView getNoNetworkTextView() {
		return mNoNetworkView;
	}

	/**
	 * Does nothing before the view is set up; otherwise it drops the shown items and rebuilds them
	 * from a fresh user fetch.
	 */
	public void refreshList() {
		if (mRecyclerView != null) {
			mRecyclerView.clearReceiptList();
			fetchUserInfo();
		}
	}

	/**
	 * Switches between the list and the error text, and hides both empty texts either way, so only
	 * one state is visible at a time.
	 */
	private void showRecyclerView(boolean toShow) {
		if (toShow) {
			mRecyclerView.setVisibility(View.VISIBLE);
			mErrorTextView.setVisibility(View.GONE);
		} else {
			mRecyclerView.setVisibility(View.GONE);
			mErrorTextView.setVisibility(View.VISIBLE);
		}
		mEmptyRecentlyAdded.setVisibility(View.GONE);
		mEmptyPendingValidation.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			mNotificationAlertListListener.onBackClick();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showEmptyState() {
		mRecyclerView.setVisibility(View.GONE);
		mErrorTextView.setVisibility(View.GONE);

		// Only PENDING_VALIDATION has its own empty text; every other type falls back to the
		// recently-added text.
		if (mNotificationItemType == NotificationItemType.PENDING_VALIDATION) {
			mEmptyPendingValidation.setVisibility(View.VISIBLE);
		} else {
			mEmptyRecentlyAdded.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onItemClick(SBReceipt receipt) {
		// The host is told first, then the receipt is removed locally and the adapter is cleared
		// and refilled from mList. Tapping the only remaining receipt leaves size 0 and shows the
		// empty state instead.
		mNotificationAlertListListener.onItemClick(receipt);
		removeReceiptFromList(receipt.getId());
		mRecyclerView.clearReceiptList();
		if (mList.size() == 0) {
			showEmptyState();
		} else {
			mRecyclerView.setItems(mList);
		}
	}

	@Override
	public void onItemEdit(SBReceipt receipt, EditMode editMode) {
		// Opens the editor for this receipt in the given mode; the outcome comes back through
		// onActivityResult under REQUEST_CODE_EDIT_RECEIPT.
		Intent editIntent = EditReceiptActivity.newIntent(getActivity(), receipt.getId(), false, null, editMode, null);
		startActivityForResult(editIntent, REQUEST_CODE_EDIT_RECEIPT);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSortingChanged() {
		// Redraws the items already held so the new sort order is applied.
		mRecyclerView.refreshItems();
	}

	@Override
	public void onSelectClicked() {
		mNotificationAlertListListener.onSelectClick();
	}

	@Override
	public void onSearchClicked() {
		mNotificationAlertListListener.onSearchClick();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list changes only for this fragment's edit request, with RESULT_OK and data that
		// reports a save; a cancelled edit leaves it as it is.
		if (requestCode == REQUEST_CODE_EDIT_RECEIPT && Activity.RESULT_OK == resultCode) {
			if (EditReceiptActivity.wasSaved(data)) {
				String receiptId = EditReceiptActivity.getReceiptIdFrom(data);
				removeReceiptFromList(receiptId);
				mRecyclerView.clearReceiptList();
				if (mList.size() == 0) {
					showEmptyState();
				} else {
					mRecyclerView.setItems(mList);
				}
			}
		}
	}

	private void removeReceiptFromList(String receiptId) {
		// A null id is ignored; other ids are compared against each receipt's own id, so each
		// receipt in mList needs a non-null id.
		if (receiptId == null) {
			return;
		}
		for (int i = 0; i < mList.size(); i++) {
			SBReceipt receipt = mList.get(i);
			if (receipt.getId().equals(receiptId)) {
				mList.remove(receipt);
			}
		}
	}

}
