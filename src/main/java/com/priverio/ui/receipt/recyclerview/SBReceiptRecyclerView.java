/*
 * A RecyclerView that lays receipts out vertically through its own receipt list adapter. It fills
 * itself in one of two ways: setItems shows a given list, and refreshItems asks the receipt
 * provider for the receipts matching the current search filter. Its collaborators are injected in
 * the constructor, except in the layout editor. The filter starts as the builder's default and is
 * replaced only by setSearchFilter, so it should be set before refreshing.
 */
package com.priverio.ui.receipt.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.core.data.provider.UserDataProvider;
import com.priverio.core.image.ImageRetriever;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.SBError;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBReceipt;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.receipt.adapter.SBReceiptListAdapter;
import com.priverio.ui.utilities.SBLog;

import java.util.List;

import javax.inject.Inject;

/**
 * A list of receipts: either the items given to it, or the user's receipts that match its search
 * filter, fetched from the receipt server on refresh.
 */
public class SBReceiptRecyclerView extends RecyclerView {

    @Inject
    protected NetworkReachability mNetworkReachability;
    @Inject
    protected ImageRetriever mImageRetriever;
    @Inject
    protected UserDataProvider mUserDataProvider;
    @Inject
    protected ReceiptDataProvider mReceiptDataProvider;
    @Inject
    protected FolderDataProvider mFolderDataProvider;
    @Inject
    protected SessionStore mSessionStore;
    @Inject
    protected AnalyticsTracker mAnalyticsTracker;

    /**
     * Created with the view, so the setters can be called right after construction.
     */
    private final SBReceiptListAdapter mAdapter = new SBReceiptListAdapter();
    private SearchFilter mSearchFilter = new SearchFilter.Builder().build();

    public SBReceiptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor skips injection and leaves the injected fields null, so only layout
        // and the adapter work there.
        if (!isInEditMode()) {
            UiDaggerWrapper.getComponent().injectView(this);
        }
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    public void setOnReceiptItemClickListener(SBReceiptListAdapter.OnReceiptItemClickListener listener) {
        mAdapter.setOnReceiptItemClickListener(listener);
    }

    public void setItems(List<SBReceipt> receipts) {
        mAdapter.setItems(receipts);
    }

    public void clearReceiptList() {
        mAdapter.clear();
    }

    /** The ids of the receipts shown. */
    public List<String> getReceiptIds() {
        // Read from the adapter, so the ids follow whatever setItems or refreshItems last put
        // there.
        return mAdapter.getReceiptIds();
    }

    /** The receipts that {@link #refreshItems()} fetches. */
    public void setSearchFilter(SearchFilter searchFilter) {
        // Takes effect on the next refreshItems, and the items shown stay until then.
        mSearchFilter = searchFilter;
    }

    /** Fetches the receipts matching the search filter and shows them. */
    public void refreshItems() {
        // On failure the error is only logged and the items shown stay as they were.
        // String.valueOf turns a null message into "null" instead of passing null to the logger.
        mReceiptDataProvider.getReceipts(mSearchFilter, new DataProviderCallback<List<SBReceipt>>() {
            @Override
            public void onRetrieved(List<SBReceipt> receipts) {
                setItems(receipts);
            }

            @Override
            public void onFailed(SBError error) {
                SBLog.e(String.valueOf(error.getMessage()));
            }
        });
    }
}
