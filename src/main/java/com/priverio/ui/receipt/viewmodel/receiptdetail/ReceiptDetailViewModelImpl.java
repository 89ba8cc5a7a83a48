/*
 * Backs the receipt detail screens with LiveData fed from the receipt data provider, which it
 * fetches from the UI component on each use. Loading, deleting and metadata saving each set a
 * progress state synchronously on the calling thread, start the provider call, and move the state
 * to a done or failed value when the callback returns. Edit details are only compared and checked
 * locally, and nothing here sends them.
 */
package com.priverio.ui.receipt.viewmodel.receiptdetail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.SBReceiptEditDetail;
import com.priverio.core.data.provider.ReceiptDataProvider;
import com.priverio.rest.SBError;
import com.priverio.rest.model.ReceiptDisplay;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.SharedMetaData;
import com.priverio.rest.model.UserSubmittedData;
import com.priverio.rest.network.Callback;
import com.priverio.rest.network.HttpResponse;
import com.priverio.ui.classinjection.UiDaggerWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * The receipt detail screens' state over the receipt server: a receipt's detail and display,
 * its deletion and the saving of its properties, each with its progress.
 */
public class ReceiptDetailViewModelImpl extends ReceiptDetailViewModel {

    /**
     * Taking just the Application is what lets the AndroidViewModelFactory used by
     * ViewModelManager create this class.
     */
    public ReceiptDetailViewModelImpl(Application app) {
        super(app);
    }

    /**
     * Fetched anew on every call rather than kept in a field, so the view model holds no provider
     * of its own.
     */
    private ReceiptDataProvider receipts() {
        return UiDaggerWrapper.getComponent().receiptDataProvider();
    }

    @Override
    public LiveData<ReceiptDisplay> getReceiptDetail(String receiptId) {
        // setValue runs synchronously, so this call must come from the main thread; the callbacks
        // below use postValue instead, which is accepted from any thread.
        getMIsReceiptDisplayLoading().setValue(ReceiptLoadingState.LOADING);
        receipts().getReceipt(receiptId, new DataProviderCallback<SBReceiptDetailResponse>() {
            @Override
            public void onRetrieved(SBReceiptDetailResponse detail) {
                // The original display is set directly, before the posts, so it is already in
                // place when observers receive the posted values.
                setMOriginalReceiptDisplay(detail.getReceiptDisplay());
                getMLoadedReceiptDetailResponse().postValue(detail);
                getMLiveReceiptDisplay().postValue(detail.getReceiptDisplay());
                getMIsReceiptDisplayLoading().postValue(ReceiptLoadingState.LOADED);
            }

            @Override
            public void onFailed(SBError error) {
                // On failure only the loading state changes; the detail and display keep whatever
                // they held before.
                getMIsReceiptDisplayLoading().postValue(ReceiptLoadingState.LOAD_FAILED);
            }
        });
        // Returned at once, before the provider answers, so callers must observe it rather than
        // read its value straight away.
        return getLiveReceiptDisplay();
    }

    /** The edit detail last checked; the receipt server serves none of its own. */
    @Override
    public LiveData<SBReceiptEditDetail> getReceiptEditDetail(String receiptId) {
        return getLiveReceiptEditDetail();
    }

    /** No merchant names are served to suggest from. */
    @Override
    public MutableLiveData<List<String>> getMerchantList(String retailerNameFilterText) {
        // A new LiveData on each call, already holding an empty list, so an observer gets an empty
        // list whatever the filter text.
        MutableLiveData<List<String>> merchants = new MutableLiveData<>();
        merchants.setValue(new ArrayList<String>());
        return merchants;
    }

    @Override
    public void checkReceiptEditDetailChanges(SBReceiptEditDetail updatedReceiptEditDetail) {
        // The update is stored first; then equality with the original edit detail sets the changed
        // flag, where Objects.equals counts two nulls as equal and a null against a non-null as
        // changed.
        getMLiveReceiptEditDetail().setValue(updatedReceiptEditDetail);
        getMHasReceiptEditDisplayChanged().setValue(!Objects.equals(getMOriginalReceiptEditDetail(), updatedReceiptEditDetail));
        // All three checks below only test for null, so the receipt counts as valid exactly when
        // the update is non-null.
        getMIsReceiptValid().setValue(checkMerchantValidity(updatedReceiptEditDetail)
                && checkDateValidity(updatedReceiptEditDetail) && checkAmountValidity(updatedReceiptEditDetail));
    }

    @Override
    public boolean checkMerchantValidity(SBReceiptEditDetail receiptEditDetail) {
        return receiptEditDetail != null;
    }

    @Override
    public boolean checkDateValidity(SBReceiptEditDetail receiptEditDetail) {
        return receiptEditDetail != null;
    }

    @Override
    public boolean checkAmountValidity(SBReceiptEditDetail receiptEditDetail) {
        return receiptEditDetail != null;
    }

    @Override
    public LiveData<Unit> deleteReceipt(String receiptId) {
        // A fresh LiveData per call that gets Unit only on success; on failure it never emits, and
        // only the delete state tells the caller.
        final MutableLiveData<Unit> deleted = new MutableLiveData<>();
        getMIsReceiptDeleted().setValue(ReceiptDeleteState.DELETING);
        // The provider deletes a list of ids, so the single id is wrapped in a one-element list.
        receipts().deleteReceipts(Collections.singletonList(receiptId), new SimpleDataProviderCallback() {
            @Override
            public void onRetrieved() {
                getMIsReceiptDeleted().postValue(ReceiptDeleteState.DELETED);
                deleted.postValue(Unit.INSTANCE);
            }

            @Override
            public void onFailed(SBError error) {
                getMIsReceiptDeleted().postValue(ReceiptDeleteState.DELETE_FAILED);
            }
        });
        return deleted;
    }

    /** Null: an edit detail carries nothing yet to send. */
    @Override
    public LiveData<Boolean> saveReceiptEditDetailChanges(SBReceiptEditDetail sbReceiptEditDetail) {
        return null;
    }

    @Override
    public LiveData<Boolean> saveReceiptMetaDataChanges(String receiptId, UserSubmittedData userSubmittedData, SharedMetaData sharedMetaData) {
        final MutableLiveData<Boolean> saved = new MutableLiveData<>();
        getMIsReceiptDisplayUpdating().setValue(ReceiptUpdateState.UPDATING);
        // Only the shared metadata is sent, with an empty map and false as the provider's other
        // arguments.
        receipts().updateMetadata(receiptId, sharedMetaData, Collections.<String, String>emptyMap(), false)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(HttpResponse<JsonObject> response) {
                        // A call reaching onResponse marks the update done and posts true, while
                        // onFailure posts false, so the returned LiveData emits once either way.
                        getMIsReceiptDisplayUpdating().postValue(ReceiptUpdateState.UPDATED);
                        saved.postValue(true);
                    }

                    @Override
                    public void onFailure(SBError error) {
                        getMIsReceiptDisplayUpdating().postValue(ReceiptUpdateState.UPDATE_FAILED);
                        saved.postValue(false);
                    }

                    @Override
                    public boolean runOnUiThread() {
                        return true;
                    }
                });
        return saved;
    }
}
