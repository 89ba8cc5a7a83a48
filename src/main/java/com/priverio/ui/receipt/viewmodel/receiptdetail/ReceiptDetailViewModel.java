/*
 * Abstract Android ViewModel that holds the observable state of a receipt detail and edit screen,
 * while subclasses supply the loading, editing, validation, deletion and saving logic. Each state
 * value lives in a MutableLiveData reached through protected accessors, so subclasses can post new
 * values, and the same object is handed to the UI through a public getter typed as read-only
 * LiveData. The two original fields are plain nullable references rather than LiveData, so
 * changing them notifies no one. The constructor seeds every holder with a starting value before
 * any subclass code runs.
 */
package com.priverio.ui.receipt.viewmodel.receiptdetail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.priverio.core.data.model.SBReceiptEditDetail;
import com.priverio.rest.model.ReceiptDisplay;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.SharedMetaData;
import com.priverio.rest.model.UserSubmittedData;
import com.priverio.ui.SingleLiveEvent;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses must implement the abstract operations below and drive the state holders through the
 * protected accessors, because the fields themselves are private.
 */
public abstract class ReceiptDetailViewModel extends AndroidViewModel {
   /**
    * Starts as null; no code here writes it after construction, so filling it is left to
    * subclasses.
    */
   @NotNull
   private MutableLiveData<SBReceiptDetailResponse> mLoadedReceiptDetailResponse;
   /**
    * Plain field with no observers; it stays null until a subclass calls its setter.
    */
   @Nullable
   private ReceiptDisplay mOriginalReceiptDisplay;
   @NotNull
   private MutableLiveData<ReceiptDisplay> mLiveReceiptDisplay;
   @NotNull
   private MutableLiveData<Boolean> mIsReceiptFavourited;
   /**
    * Starts at LOADING, so a screen that observes this before any load sees a loading state, not
    * an empty one.
    */
   @NotNull
   private MutableLiveData<ReceiptLoadingState> mIsReceiptDisplayLoading;
   /**
    * Starts at NOT_UPDATING.
    */
   @NotNull
   private MutableLiveData<ReceiptUpdateState> mIsReceiptDisplayUpdating;
   /**
    * Starts at NOT_DELETED.
    */
   @NotNull
   private MutableLiveData<ReceiptDeleteState> mIsReceiptDeleted;
   /**
    * Final with no setter, unlike the other holders, so observers of this event object can never
    * be cut off by a replacement.
    */
   private final SingleLiveEvent<Void> mOnGoToNotesPressed;
   @Nullable
   private SBReceiptEditDetail mOriginalReceiptEditDetail;
   @NotNull
   private MutableLiveData<SBReceiptEditDetail> mLiveReceiptEditDetail;
   /**
    * Starts false, so an edit form is treated as invalid until a subclass sets true.
    */
   @NotNull
   private MutableLiveData<Boolean> mIsReceiptValid;
   /**
    * Starts false.
    */
   @NotNull
   private MutableLiveData<Boolean> mHasReceiptEditDisplayChanged;

   @NotNull
   protected final MutableLiveData<SBReceiptDetailResponse> getMLoadedReceiptDetailResponse() {
      return this.mLoadedReceiptDetailResponse;
   }

   /**
    * Replacing the holder leaves observers attached to the old object, which then see no later
    * values; the same holds for every setter that swaps a MutableLiveData below.
    */
   protected final void setMLoadedReceiptDetailResponse(@NotNull MutableLiveData<SBReceiptDetailResponse> mLoadedReceiptDetailResponse) {
      this.mLoadedReceiptDetailResponse = mLoadedReceiptDetailResponse;
   }

   @Nullable
   protected final ReceiptDisplay getMOriginalReceiptDisplay() {
      return this.mOriginalReceiptDisplay;
   }

   protected final void setMOriginalReceiptDisplay(@Nullable ReceiptDisplay mOriginalReceiptDisplay) {
      this.mOriginalReceiptDisplay = mOriginalReceiptDisplay;
   }

   @NotNull
   protected final MutableLiveData<ReceiptDisplay> getMLiveReceiptDisplay() {
      return this.mLiveReceiptDisplay;
   }

   protected final void setMLiveReceiptDisplay(@NotNull MutableLiveData<ReceiptDisplay> mLiveReceiptDisplay) {
      this.mLiveReceiptDisplay = mLiveReceiptDisplay;
   }

   /**
    * Returns the same object as the protected getter, but typed as LiveData, so UI code cannot
    * call setValue or postValue without a cast.
    */
   @NotNull
   public final LiveData<ReceiptDisplay> getLiveReceiptDisplay() {
      return this.mLiveReceiptDisplay;
   }

   @NotNull
   protected final MutableLiveData<Boolean> getMIsReceiptFavourited() {
      return this.mIsReceiptFavourited;
   }

   protected final void setMIsReceiptFavourited(@NotNull MutableLiveData<Boolean> mIsReceiptFavourited) {
      this.mIsReceiptFavourited = mIsReceiptFavourited;
   }

   @NotNull
   public final LiveData<Boolean> isReceiptFavourited() {
      return this.mIsReceiptFavourited;
   }

   @NotNull
   protected final MutableLiveData<ReceiptLoadingState> getMIsReceiptDisplayLoading() {
      return this.mIsReceiptDisplayLoading;
   }

   protected final void setMIsReceiptDisplayLoading(@NotNull MutableLiveData<ReceiptLoadingState> mIsReceiptDisplayLoading) {
      this.mIsReceiptDisplayLoading = mIsReceiptDisplayLoading;
   }

   @NotNull
   public final LiveData<ReceiptLoadingState> isReceiptDisplayLoading() {
      return this.mIsReceiptDisplayLoading;
   }

   @NotNull
   protected final MutableLiveData<ReceiptUpdateState> getMIsReceiptDisplayUpdating() {
      return this.mIsReceiptDisplayUpdating;
   }

   protected final void setMIsReceiptDisplayUpdating(@NotNull MutableLiveData<ReceiptUpdateState> mIsReceiptDisplayUpdating) {
      this.mIsReceiptDisplayUpdating = mIsReceiptDisplayUpdating;
   }

   @NotNull
   public final LiveData<ReceiptUpdateState> isReceiptUpdating() {
      return this.mIsReceiptDisplayUpdating;
   }

   @NotNull
   protected final MutableLiveData<ReceiptDeleteState> getMIsReceiptDeleted() {
      return this.mIsReceiptDeleted;
   }

   protected final void setMIsReceiptDeleted(@NotNull MutableLiveData<ReceiptDeleteState> mIsReceiptDeleted) {
      this.mIsReceiptDeleted = mIsReceiptDeleted;
   }

   @NotNull
   public final LiveData<ReceiptDeleteState> isReceiptDeleted() {
      return this.mIsReceiptDeleted;
   }

   /**
    * Exposed as its own type rather than narrowed to LiveData, so callers get whatever methods
    * SingleLiveEvent adds.
    */
   @NotNull
   public final SingleLiveEvent<Void> getOnGoToNotesPressed() {
      return this.mOnGoToNotesPressed;
   }

   @Nullable
   protected final SBReceiptEditDetail getMOriginalReceiptEditDetail() {
      return this.mOriginalReceiptEditDetail;
   }

   protected final void setMOriginalReceiptEditDetail(@Nullable SBReceiptEditDetail mOriginalReceiptEditDetail) {
      this.mOriginalReceiptEditDetail = mOriginalReceiptEditDetail;
   }

   @NotNull
   protected final MutableLiveData<SBReceiptEditDetail> getMLiveReceiptEditDetail() {
      return this.mLiveReceiptEditDetail;
   }

   protected final void setMLiveReceiptEditDetail(@NotNull MutableLiveData<SBReceiptEditDetail> mLiveReceiptEditDetail) {
      this.mLiveReceiptEditDetail = mLiveReceiptEditDetail;
   }

   @NotNull
   public final LiveData<SBReceiptEditDetail> getLiveReceiptEditDetail() {
      return this.mLiveReceiptEditDetail;
   }

   @NotNull
   protected final MutableLiveData<Boolean> getMIsReceiptValid() {
      return this.mIsReceiptValid;
   }

   protected final void setMIsReceiptValid(@NotNull MutableLiveData<Boolean> mIsReceiptValid) {
      this.mIsReceiptValid = mIsReceiptValid;
   }

   @NotNull
   public final LiveData<Boolean> isReceiptValid() {
      return this.mIsReceiptValid;
   }

   @NotNull
   protected final MutableLiveData<Boolean> getMHasReceiptEditDisplayChanged() {
      return this.mHasReceiptEditDisplayChanged;
   }

   protected final void setMHasReceiptEditDisplayChanged(@NotNull MutableLiveData<Boolean> mHasReceiptEditDisplayChanged) {
      this.mHasReceiptEditDisplayChanged = mHasReceiptEditDisplayChanged;
   }

   @NotNull
   public final LiveData<Boolean> getHasReceiptEditDisplayChanged() {
      return this.mHasReceiptEditDisplayChanged;
   }

   /**
    * The id may be null, so implementations must decide what a missing id loads.
    */
   @NotNull
   public abstract LiveData<ReceiptDisplay> getReceiptDetail(@Nullable String receiptId);

   @NotNull
   public abstract LiveData<SBReceiptEditDetail> getReceiptEditDetail(@Nullable String receiptId);

   /**
    * Unlike the other getters, this returns a mutable holder, so the caller can also write to it.
    */
   @NotNull
   public abstract MutableLiveData<List<String>> getMerchantList(@NotNull String retailerNameFilterText);

   /**
    * Returns nothing, so an implementation can only report its outcome by writing to the holders,
    * for example through getMHasReceiptEditDisplayChanged.
    */
   public abstract void checkReceiptEditDetailChanges(@Nullable SBReceiptEditDetail updatedReceiptEditDetail);

   /**
    * The three checks return a plain boolean for one field each and take a nullable detail, so
    * implementations must handle null input.
    */
   public abstract boolean checkMerchantValidity(@Nullable SBReceiptEditDetail receiptEditDetail);

   public abstract boolean checkDateValidity(@Nullable SBReceiptEditDetail receiptEditDetail);

   public abstract boolean checkAmountValidity(@Nullable SBReceiptEditDetail receiptEditDetail);

   /**
    * Both the return value and the holder it returns may be null, so callers must check before
    * observing.
    */
   @Nullable
   public abstract LiveData<Unit> deleteReceipt(@NotNull String receiptId);

   @Nullable
   public abstract LiveData<Boolean> saveReceiptEditDetailChanges(@Nullable SBReceiptEditDetail sbReceiptEditDetail);

   @Nullable
   public abstract LiveData<Boolean> saveReceiptMetaDataChanges(@NotNull String receiptId, @Nullable UserSubmittedData userSubmittedData, @Nullable SharedMetaData sharedMetaData);

   /**
    * MutableLiveData.setValue must run on the main thread, so this constructor throws if the
    * ViewModel is built on another thread.
    */
   public ReceiptDetailViewModel(@NotNull Application app) {
      super(app);
      MutableLiveData<SBReceiptDetailResponse> loadedResponse = new MutableLiveData<>();
      // An explicit setValue(null) marks the holder as set, so an observer added later is called
      // once with null; a holder never set would not call it at all.
      loadedResponse.setValue(null);
      this.mLoadedReceiptDetailResponse = loadedResponse;
      MutableLiveData<ReceiptDisplay> liveDisplay = new MutableLiveData<>();
      liveDisplay.setValue(null);
      this.mLiveReceiptDisplay = liveDisplay;
      MutableLiveData<Boolean> favourited = new MutableLiveData<>();
      // Favourite flag starts false, before any receipt is known.
      favourited.setValue(false);
      this.mIsReceiptFavourited = favourited;
      MutableLiveData<ReceiptLoadingState> loadingState = new MutableLiveData<>();
      loadingState.setValue(ReceiptDetailViewModel.ReceiptLoadingState.LOADING);
      this.mIsReceiptDisplayLoading = loadingState;
      MutableLiveData<ReceiptUpdateState> updateState = new MutableLiveData<>();
      updateState.setValue(ReceiptDetailViewModel.ReceiptUpdateState.NOT_UPDATING);
      this.mIsReceiptDisplayUpdating = updateState;
      MutableLiveData<ReceiptDeleteState> deleteState = new MutableLiveData<>();
      deleteState.setValue(ReceiptDetailViewModel.ReceiptDeleteState.NOT_DELETED);
      this.mIsReceiptDeleted = deleteState;
      // Holds no starting value, unlike the holders above.
      this.mOnGoToNotesPressed = new SingleLiveEvent<>();
      MutableLiveData<SBReceiptEditDetail> liveEditDetail = new MutableLiveData<>();
      liveEditDetail.setValue(null);
      this.mLiveReceiptEditDetail = liveEditDetail;
      MutableLiveData<Boolean> valid = new MutableLiveData<>();
      valid.setValue(false);
      this.mIsReceiptValid = valid;
      MutableLiveData<Boolean> editDisplayChanged = new MutableLiveData<>();
      editDisplayChanged.setValue(false);
      this.mHasReceiptEditDisplayChanged = editDisplayChanged;
   }

   /**
    * Save progress, meant to move from NOT_UPDATING through UPDATING to one of the two end states;
    * nothing here enforces that order.
    */
   public static enum ReceiptUpdateState {
      NOT_UPDATING,
      UPDATING,
      UPDATED,
      UPDATE_FAILED;
   }

   /**
    * Three load outcomes; the constructor picks LOADING as the first.
    */
   public static enum ReceiptLoadingState {
      LOADING,
      LOADED,
      LOAD_FAILED;
   }

   /**
    * Delete progress, with the same four-step shape as ReceiptUpdateState; NOT_DELETED is the
    * starting value.
    */
   public static enum ReceiptDeleteState {
      NOT_DELETED,
      DELETING,
      DELETED,
      DELETE_FAILED;
   }
}
