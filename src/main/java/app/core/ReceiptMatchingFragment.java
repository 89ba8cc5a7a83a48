/*
 * Shows one account transaction's details and drives the receipt footer beneath them. onCreateView
 * fills the header rows from the ReceiptEntry input and keeps the transaction, the plugin and a
 * status handler in fields. Each onResume runs refreshReceiptState, which checks feature access
 * and config, then tries the plugin's local cache and otherwise registers event listeners for
 * network matching. The listeners and status callbacks end in showReceiptButton or
 * showViewReceiptError, which switch the footer between a capture button, a view button and an
 * error-bearing view button. onDestroy unregisters every listener that the other methods add.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.cpf.core.exception.CPFRuntimeException;
import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;

import java.util.List;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Nav fragment that shows the details of a transaction and, for debit transactions, offers to view a matching digital
 * receipt or to capture a receipt when no match was found.
 */
public class ReceiptMatchingFragment extends MBankNavFragment {

    /**
     * Package-private so the nested MatchEventListener can log through it.
     */
    static final Logger LOG = LoggerFactory.getLogger(ReceiptMatchingFragment.class);
    private static final String txMatchingErrorListenerKey = "TXMATCHING_ERROR_LISTENER";
    /**
     * The view-receipt label is shared by the found-receipt state and the error state, so both
     * show the same button text, with an English fallback.
     */
    private static final String viewReceiptLangKey = "lang.digitalreceipts.transactionmatching.viewreceipt";
    private static final String captureReceiptLangKey = "lang.digitalreceipts.transactionmatching.capturereceipt";
    /**
     * Event keys for EventManager; each listener is added and removed under the same key string.
     */
    private static final String txMatchingListenerKey = "TXMATCHING_LISTENER";
    private static final String receiptDeletedKey = "RECEIPT_DELETED";

    /**
     * Null until onCreateView reads it from the input entry; the matching and capture methods
     * dereference it, so they need it set.
     */
    @Nullable
    AccountTransaction transaction = null;
    /**
     * Package-private for the nested listener. It is set only when the entry carries a
     * transaction, and refreshReceiptState hides the footer while it is null.
     */
    @Nullable
    DigitalReceiptsTransactionPlugin plugin;
    /**
     * Answers the installed, enabled, entitled and restricted checks, and gates button clicks
     * through requestAccess.
     */
    private AccessManager featureManager = AccessManager.getInstance();

    /**
     * A single instance per fragment, so the remove and add calls in refreshReceiptState and the
     * remove in onDestroy all refer to the same object.
     */
    private EventListener matchingListener = new MatchEventListener(this);
    /**
     * The deleted receipt id is ignored: any deletion event switches the footer back to the
     * capture button.
     */
    private EventListener<String> receiptDeletedListener = this::onMatchResult;
    /**
     * Registered under the matching-error key and removed with the same instance in onDestroy.
     */
    private EventListener<Object> matchingErrorListener = this::onMatchingEvent;

    /**
     * Attached to receiptObserver in matchReceipt and detached in onDestroy; it routes status
     * strings to onTransactionStatus.
     */
    private EventListener<String> matchingStatusListener = new TransactionStatusListener(this);

    private Button viewReceiptButton;
    private Button captureReceiptButton;
    private ProgressBar progressBar;

    /**
     * Holds both buttons and the progress bar. progressBar itself is looked up only in
     * refreshReceiptState, so setProgressVisible needs an onResume to have run first.
     */
    private View footerView;
    /**
     * Created in onCreateView only when a transaction exists, hence the null checks in
     * matchReceipt and onDestroy.
     */
    @Nullable
    private DRTransactionStatusEventHandler receiptObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutIds.transactionDetail, container, false);
        ListView lv = rootView.findViewById(android.R.id.list);
        // Stays null unless related details exist; the ListView still shows the header and footer
        // added below when the adapter is null.
        TransferDetailsAdapter listAdapter = null;
        View lvhead = inflater.inflate(AppResources.LayoutIds.transactionDetailHeader, null);
        lv.addHeaderView(lvhead);

        footerView = inflater.inflate(AppResources.LayoutIds.receiptFooter, null);
        viewReceiptButton = footerView.findViewById(AppResources.ViewIds.viewReceiptButton);
        captureReceiptButton = footerView.findViewById(AppResources.ViewIds.captureReceiptButton);
        lv.addFooterView( footerView );

        // An input that is not a ReceiptEntry throws ClassCastException; a null input fails at
        // getAccount below.
        ReceiptEntry entry = (ReceiptEntry) this.getInputData();
        MaskFormatter masker = new MaskFormatter();
        transaction = entry.getAccount();
        // Without a transaction the header rows keep their layout defaults, and plugin and
        // receiptObserver stay null, so every branch of refreshReceiptState hides the footer.
        if (transaction != null) {
            // Setup transaction row
            AccountDetailRow row = lvhead.findViewById(AppResources.ViewIds.transactionRow);
            int rowPadding = getResources().getDimensionPixelSize(AppResources.Dimens.transactionRowPadding);
            row.setPadding(rowPadding);
            row.setPrimaryText(transaction.getDescription());
            String type = transaction.getType();
            // The amount's text color is resolved from the transaction type string.
            row.setSecondaryTextColor(ColorResolver.getInstance().getColor(getResources(), type));
            row.setSecondaryText(transaction.getAmount());
            row.setPrimarySubText(transaction.getDate());
            // Read aloud as "description: amount date", with the amount rewritten by
            // AccessibilityText for screen readers.
            String accessibilityText = String.format("%s: %s %s", transaction.getDescription(),
                    AccessibilityText.formatAmount(transaction.getAmount()), transaction.getDate());
            setAccessibleDescription(row, accessibilityText);

            // Setup Check Num row
            DetailRow checkRow = lvhead.findViewById(AppResources.ViewIds.checkNumberRow);
            if (transaction.getCheckNumber() != null) {
                String checkText = "Check #";
                // Checking hasString first keeps the "Check #" fallback when the key is absent.
                if (Localization.hasString("lang.account.label.checkNum")) {
                    checkText = Localization.getString("lang.account.label.checkNum");
                }
                checkRow.setPrimaryText(checkText);
                checkRow.setSecondaryText(transaction.getCheckNumber());
            } else {
                checkRow.setVisibility(View.GONE);
            }

            // Setup Account Nickname row
            DetailRow accountRow = lvhead.findViewById(AppResources.ViewIds.accountNameRow);
            if (entry.getLabel() != null) {
                accountRow.setPrimaryText(Localization.getStringOrDefault("lang.account.label.accountName","Account Name"));
                accountRow.setSecondaryText(entry.getLabel());
            } else {
                accountRow.setVisibility(View.GONE);
            }

            // Setup Status row
            DetailRow statusRow = lvhead.findViewById(AppResources.ViewIds.statusRow);
            statusRow.setPrimaryText(Localization.getStringOrDefault("lang.account.label.transactionStatus","Status"));
            // The status passes through the mask formatter and then through AmountFormatter before
            // it is displayed.
            statusRow.setSecondaryText(AmountFormatter.format(masker.format(transaction.getStatus())));

            // Setup Memo row
            DetailRow memoRow = lvhead.findViewById(AppResources.ViewIds.memoRow);
            // The memo row is hidden for both null and empty memos.
            if (transaction.getMemo() != null && !transaction.getMemo().isEmpty()) {
                memoRow.setPrimaryText(Localization.getStringOrDefault("lang.account.label.memo","Memo"));
                memoRow.setSecondaryText(transaction.getMemo());
            } else {
                memoRow.setVisibility(View.GONE);
            }

            // Setup Transaction Type row
            DetailRow typeRow = lvhead.findViewById(AppResources.ViewIds.transactionTypeRow);
            typeRow.setPrimaryText(Localization.getStringOrDefault("lang.account.label.transactionType","Transaction Type"));
            typeRow.setSecondaryText(AmountFormatter.format(transaction.getType()));

            // Setup reference number row
            boolean hideRefNum = AppConfig.getInstance().getBoolean("mbank.common.transaction.detail.hide.refnum", false);
            // The config flag defaults to false, so the reference row shows unless configuration
            // turns it off.
            DetailRow refRow = lvhead.findViewById(AppResources.ViewIds.referenceNumberRow);
            if (!hideRefNum) {
                refRow.setPrimaryText(Localization.getStringOrDefault("lang.account.label.referenceNumber","Reference Number"));
                refRow.setSecondaryText(transaction.getReferenceNumber());
            } else {
                refRow.setVisibility(View.GONE);
            }

            // See if we have to display any related transactions
            List<AccountDetail> relTransactions = transaction.getRelatedDetails();
            // Related details fill the list body with details shown; without them, the reference
            // row is the last header row.
            if (relTransactions != null && relTransactions.size() > 0) {
                listAdapter = new TransferDetailsAdapter(relTransactions, this.getActivity());
                listAdapter.setShowDetails(true);
            } else {
                // reference number is last if no related items so remove its padding
                int noMargin = 0;
                refRow.setPadding(noMargin);
            }
            lv.setAdapter(listAdapter);

            // Get reference to the plug-in
            plugin = entry.getPlugin();
            // A fresh status handler is created for each view creation, and matchReceipt attaches
            // the status listener to it.
            receiptObserver = new DRTransactionStatusEventHandler();
        }
        return rootView;
    }

    /**
     * Force an accessibility description for this view.
     * @param view - View to set content description for
     * @param description - Description to override text read by accessibility service
     */
    private void setAccessibleDescription(View view, String description) {
        // Making the row focusable lets accessibility focus stop on it, so the description is read
        // as one unit.
        view.setFocusable(true);
        view.setContentDescription(description);
    }

    private void onMatchResult(String txMatchId) {
        showReceiptButton(null);
    }

    /**
     * Called by TransactionStatusListener. COMPLETED and FAILED hand their work to the UI thread,
     * PENDING shows the shared progress indicator, and any other string is ignored. A null status
     * throws NullPointerException at the String switch. Nothing happens once the fragment has no
     * activity.
     */
    final void onTransactionStatus(String status) {
        if (getActivity() != null) {
            switch (status) {
                case "COMPLETED":
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(this::resolveReceiptMatch);
                    }
                    break;
                case "FAILED":
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new CaptureFailedRunnable(this));
                    }
                    break;
                case "PENDING":
                   getMBankNavViewModel().showProgress();
            }
        }
    }

    /**
     * Re-checks the plugin cache after a capture completes. An authentication error takes
     * precedence. Otherwise a verified match yields a pair of receipt id and error: (id, null)
     * gives the view button and (null, exc) gives the error button. When verifyMatchTransaction is
     * false, the footer is left as it was.
     */
    final void resolveReceiptMatch() {
        Exception authExc = plugin.getDigitalReceiptsAuthenticationError();
        if (authExc == null) {
            String txId = transaction.getReferenceNumber();
            if (plugin.verifyMatchTransaction(txId)) {
                Pair<String, Exception> pair = plugin.matchTransactionInCacheAndError(txId);
                if (pair.getSecond() == null) {
                    showReceiptButton(pair.getFirst());
                } else {
                    showViewReceiptError(pair.getSecond());
                }
            }
        } else {
            showViewReceiptError(plugin.getDigitalReceiptsAuthenticationError());
        }
        // Runs on every path, so the nav progress shown for PENDING is cleared.
        getMBankNavViewModel().hideProgress();
    }

    /**
     * Clears the nav progress and turns the footer into the error-bearing view button with a fixed
     * message.
     */
    final void onCaptureFailed() {
        getMBankNavViewModel().hideProgress();
        showViewReceiptError(new Exception("Failed to capture receipt for the selected transaction"));
    }

    // Init Button UI depending on whether we found a match
    private void refreshReceiptState() {
        // Setup receipt capture footer UI and enable CTA's if we have applicable receipts
        progressBar = footerView.findViewById(AppResources.ViewIds.receiptProgressBar);
        // Resets the footer to a loading state with both buttons hidden before deciding; on the
        // network path it stays loading until a listener resolves it.
        setProgressVisible(true);
        viewReceiptButton.setVisibility(View.GONE);
        captureReceiptButton.setVisibility(View.GONE);

        // All three must hold: the feature is installed, it is enabled, and the config flag, which
        // defaults to false, is set.
        Boolean pluginSupportsTxMatching = featureManager.isInstalled("com.lanmetec.digitalreceipts") &&
                featureManager.isEnabled("com.lanmetec.digitalreceipts") &&
                AppConfig.getInstance().getBoolean("mbank.digitalreceipts.transactionmatch.enabled", false);
        if (pluginSupportsTxMatching) {
            if (featureManager.isEntitled("com.lanmetec.digitalreceipts") && !featureManager.isRestricted("com.lanmetec.digitalreceipts")) {
                // Only debit transactions are matched; the type is compared case-insensitively to
                // the enum constant's name.
                if (plugin != null && transaction != null && transaction.getType().equalsIgnoreCase(AccountTransaction.TransactionType.DEBIT.name())) {
                    /* [LOCAL] check whether a receipt matching transaction is already cached locally */
                    String txId = transaction.getReferenceNumber();
                    // A non-null authentication error skips both the cache and the network paths
                    // and shows the error state.
                    Exception authExc = plugin.getDigitalReceiptsAuthenticationError();
                    if (authExc == null) {
                        // register listener for receipt deletion event so that the capture option is shown again
                        EventManager.getInstance().removeListener(receiptDeletedListener, receiptDeletedKey);
                        EventManager.getInstance().addListener(receiptDeletedListener, receiptDeletedKey);
                        // Local path: a verified cached match ends here with either the view
                        // button or the error state.
                        if (plugin.verifyMatchTransaction(txId)) {
                            Pair<String, Exception> pair = plugin.matchTransactionInCacheAndError(txId);
                            if (pair.getSecond() == null) {
                                showReceiptButton(pair.getFirst());
                            } else {
                                showViewReceiptError(pair.getSecond());
                            }
                            return; // return if receipt matching resolves locally
                        } else if (plugin.verifyReceiptWasDeleted(txId)) {
                            // A receipt recorded as deleted for this transaction goes straight to
                            // the capture button.
                            showReceiptButton(null);
                            return;
                        } else {
                            // Register listener for matching errors before moving onto network match
                            EventManager.getInstance().removeListener(matchingErrorListener, txMatchingErrorListenerKey);
                            // The matching-error listener is registered only on the network path,
                            // and it is removed first like the others.
                            EventManager.getInstance().addListener(matchingErrorListener,
                                    txMatchingErrorListenerKey);
                        }
                    } else {
                        showViewReceiptError(plugin.getDigitalReceiptsAuthenticationError());
                        return; // return if authentication error
                    }

                    /* [NETWORK] register listener for transaction matching events so that networked matching can be finalized */
                    EventManager.getInstance().removeListener(matchingListener, txMatchingListenerKey);
                    // Network path: the footer stays in its loading state until MatchEventListener
                    // or the error listener fires.
                    EventManager.getInstance().addListener(matchingListener, txMatchingListenerKey);
                } else {
                    // Hide views if there is no plugin or not a debit transaction
                    setProgressVisible(false);
                    // No plugin, no transaction or a non-debit type: the footer is hidden
                    // entirely.
                    viewReceiptButton.setVisibility(View.GONE);
                    captureReceiptButton.setVisibility(View.GONE);

                }
            } else {
                // Hide views if digital receipts are not entitled or restricted
                setProgressVisible(false);
                viewReceiptButton.setVisibility(View.GONE);
                captureReceiptButton.setVisibility(View.GONE);
            }
        } else {
            // Hide views if transaction matching is not available or enabled
            setProgressVisible(false);
            viewReceiptButton.setVisibility(View.GONE);
            captureReceiptButton.setVisibility(View.GONE);
        }
    }

    private void onMatchingEvent(Object event) {
        // The event payload is ignored. The error shown is the plugin's authentication error,
        // which may be null, in which case the service dialog later gets no cause.
        showViewReceiptError(plugin.getDigitalReceiptsAuthenticationError());
    }

    /**
     * A non-null id shows the view button bound to that id, and null shows the capture button. The
     * footer progress is shown and hidden within the call, so it always ends hidden.
     */
    private synchronized void showReceiptButton(String receiptId) {
        setProgressVisible(true);
        if (receiptId != null) {
            // Display a button that enables a view receipt event if a local/remote matching transaction was found
            captureReceiptButton.setVisibility(View.GONE);
            viewReceiptButton.setVisibility(View.VISIBLE);
            viewReceiptButton.setText(Localization.getStringOrDefault(viewReceiptLangKey, "View Receipt"));
            // The lambda captures this id, so a later click opens the receipt found at this point.
            viewReceiptButton.setOnClickListener(v -> openReceiptViewer(receiptId, v));
        } else {
            // Display a button to capture a receipt if no match was found
            viewReceiptButton.setVisibility(View.GONE);
            captureReceiptButton.setVisibility(View.VISIBLE);
            captureReceiptButton.setText(Localization.getStringOrDefault(captureReceiptLangKey, "Capture Receipt"));
            captureReceiptButton.setOnClickListener(this::onCaptureRequested);
        }
        setProgressVisible(false);
    }

    final void openReceiptViewer(String receiptId, View v) {
        // Access is requested first; only the granted callback hides the button and navigates to
        // the receipt detail for this id.
        featureManager.requestAccess("com.lanmetec.digitalreceipts", getContext(), () -> captureReceipt(receiptId));
    }

    private void captureReceipt(String txId) {
        viewReceiptButton.setVisibility(View.GONE);
        setProgressVisible(true);
        // Navigation failures arrive through showError and become the error state; after a
        // successful navigation, the progress stays until the next refresh.
        plugin.navigateToReceiptDetail(getContext(), txId, this::showError);
    }

    private void showError(Exception e) {
        showViewReceiptError(e);
    }

    /**
     * Handles 'Capture' button clicks by requesting access to digital receipts before starting the receipt capture.
     */
    private void onCaptureRequested(View v) {
        featureManager.requestAccess("com.lanmetec.digitalreceipts", getContext(), this::matchReceipt);
    }

    final void matchReceipt() {
        // Capture flow: hide the capture button, show progress, then attach the status listener
        // before navigating, so COMPLETED, FAILED or PENDING reach onTransactionStatus.
        captureReceiptButton.setVisibility(View.GONE);
        setProgressVisible(true);
        if (receiptObserver != null) {
            receiptObserver.addTransactionStatusListener(matchingStatusListener);
        }
        // The transaction's reference number is the id used for capture, the same id that
        // verifyMatchTransaction checks later.
        plugin.navigateToCaptureReceipt(getContext(), transaction.getReferenceNumber(), this::showFailure);
    }

    private void showFailure(Exception e) {
        showViewReceiptError(e);
    }

    /**
     * Errors never open a dialog directly. They become a view button whose click opens it, and the
     * exception is captured in the click lambda.
     */
    final void showViewReceiptError(Exception e) {
        setProgressVisible(false);
        captureReceiptButton.setVisibility(View.GONE);
        viewReceiptButton.setVisibility(View.VISIBLE);
        viewReceiptButton.setText(Localization.getStringOrDefault(viewReceiptLangKey, "View Receipt"));
        viewReceiptButton.setOnClickListener(v -> showServiceError(e, v));
    }

    final void showServiceError(Exception e, View v) {
        // Wraps the cause with domain "mbanking", code 1010 and the message for the matching
        // lang.error.1010 key, falling back to English text.
        CPFRuntimeException cpf = new CPFRuntimeException("mbanking", 1010,
                Localization.getStringOrDefault("lang.error.1010", "The service is momentarily unavailable. Try again or come back later."), e);
        showErrorDialogFragment(cpf, "txmatching.error.dialog");
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Core Fragment lifecycle methods
     */

    @Override
    public void onResume() {
        // Footer state is recomputed from the plugin on every resume, such as after returning from
        // the capture or receipt screens, before the base class resumes.
        refreshReceiptState();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes each listener added by refreshReceiptState and matchReceipt, regardless of which
        // paths registered them.
        EventManager.getInstance().removeListener(matchingListener, txMatchingListenerKey);
        EventManager.getInstance().removeListener(matchingErrorListener, txMatchingErrorListenerKey);
        // This literal is the same key as receiptDeletedKey.
        EventManager.getInstance().removeListener(receiptDeletedListener, "RECEIPT_DELETED");
        if (receiptObserver != null) {
            receiptObserver.removeTransactionStatusListener(matchingStatusListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onBack() {
        // Clears the stored navigation target before the default back handling.
        NavigationHelper.putValue("nav.target", null);
        return super.onBack();
    }

    /**
     * Holds a strong reference to its fragment; the Boolean payload is ignored, and the event is
     * only logged.
     */
    static class MatchEventListener implements EventListener<Boolean> {

        final ReceiptMatchingFragment fragment;

        /**
         * Instantiates a new Match event listener.
         *
         * @param fragment the fragment
         */
        MatchEventListener(ReceiptMatchingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEvent(Boolean hasCachedData) {
            ReceiptMatchingFragment.LOG.info("DR Transaction matching event");
            if (fragment.getActivity() != null) {
                // Work is posted to the UI thread, and it is skipped when the fragment has no
                // activity.
                this.fragment.getActivity().runOnUiThread(this::resolveReceiptMatch);
            }
        }

        /**
         * Makes the same decision as the fragment's resolveReceiptMatch, except that the nav
         * progress indicator is left unchanged; the footer progress is reset inside
         * showReceiptButton or showViewReceiptError.
         */
        final void resolveReceiptMatch() {
            Exception authExc = fragment.plugin.getDigitalReceiptsAuthenticationError();
            if (authExc == null) {
                String txId = fragment.transaction.getReferenceNumber();
                if (fragment.plugin.verifyMatchTransaction(txId)) {
                    Pair<String, Exception> pair = fragment.plugin.matchTransactionInCacheAndError(txId);
                    if (pair.getSecond() == null) {
                        fragment.showReceiptButton(pair.getFirst());
                    } else {
                        fragment.showViewReceiptError(pair.getSecond());
                    }
                }
            } else {
                fragment.showViewReceiptError(fragment.plugin.getDigitalReceiptsAuthenticationError());
            }
        }
    }
}
