/*
 * Shows one transfer's details in a ListView: the header holds fixed rows for the destination
 * account, source account, date, status, memo and reference number, the adapter lists extra detail
 * items, and the footer holds a cancel button. The Transfer comes from inputData in onViewCreated.
 * Each optional row is hidden when its value is missing. Cancelling goes through an
 * activity-scoped view model, and its loading, cancelled, error and alert results come back
 * through observers registered before the rows are filled.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.lifecycle.ViewModelProviders

class TransferDetailFragment : TransferFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance; activity!! throws if the fragment is not attached when first used.
     */
    private val transferDetailViewModel by lazy { ViewModelProviders.of(activity!!).get(TransferDetailViewModel::class.java) }
    private lateinit var header: View
    private lateinit var footer: View
    private lateinit var cancelTransferButton: Button
    /**
     * A getter, so the configuration is read again on each access; when the flag is true the
     * reference number row stays hidden even if an id exists.
     */
    private val suppressed get() = AppConfig.getInstance().getBoolean("mbank.common.transaction.detail.hide.refnum", false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val returnedView = inflater.inflate(ResourceIds10.Layout2.fragment_transfer_detail, container, false)
        // Header and footer are inflated without a parent and only become visible once attached to
        // the list in onViewCreated.
        header = inflater.inflate(ResourceIds10.Layout2.transfer_detail_header, null)
        footer = inflater.inflate(ResourceIds10.Layout2.transfer_detail_footer, null)
        cancelTransferButton = footer.findViewById(ResourceIds10.Ids.context_button)
        cancelTransferButton.text = LocalizedStrings.get("lang.transfer.action.cancelTransfer", "Cancel Transfer")
        return returnedView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()

        // Header and footer are attached before the adapter is set below, which ListView on older
        // Android versions requires.
        requireView().findViewById<ListView>(ResourceIds10.Ids.details_list).addHeaderView(header)
        requireView().findViewById<ListView>(ResourceIds10.Ids.details_list).addFooterView(footer)

        // Throws ClassCastException if inputData holds anything other than a Transfer.
        val transfer = inputData as Transfer

        requireView().findViewById<AccountDetailRow>(ResourceIds10.Ids.transferToAccountName).setPadding(
            resources.getDimensionPixelSize(ResourceIds10.Dimens.transfer_detail_padding)
        )
        requireView().findViewById<AccountDetailRow>(ResourceIds10.Ids.transferToAccountName).setPrimaryText(
            transfer.getToAccountDisplayName()
        )
        requireView().findViewById<AccountDetailRow>(ResourceIds10.Ids.transferToAccountName).setSecondaryText(
            transfer.getDisplayAmount()
        )
        // TalkBack reads the row as one phrase, e.g. "Savings: $100.00", instead of two separate
        // texts.
        requireView().findViewById<AccountDetailRow>(ResourceIds10.Ids.transferToAccountName).let {
            TextViewUtils.setAccessibilityText(
                it,
                String.format("%s: %s", transfer.getToAccountDisplayName(), transfer.getDisplayAmount())
            )
        }

        //From account
        transfer.getFromAccountDisplayName().let {
            // A null or empty name hides the whole row rather than showing a blank label.
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.transferFromAccountName).setPrimaryText(
                    LocalizedStrings.get("lang.transfer.label.fromAccountName", "From Account")
                )
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.transferFromAccountName).setSecondaryText(
                    it
                )
            } else {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.transferFromAccountName).visibility = View.GONE
            }
        }

        //Date
        transfer.getDisplayDate().let {
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.transferDate).setPrimaryText(
                    LocalizedStrings.get("lang.transfer.label.transferDate", "Date")
                )
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.transferDate).setSecondaryText(
                    it
                )
            } else {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.transferDate).visibility = View.GONE
            }
        }

        //Status
        transfer.getStatus().let {
            // Only a null status hides the row; any non-null status is shown.
            if (it != null) {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.statusDetail).setPrimaryText(
                    LocalizedStrings.get("lang.transfer.label.status", "Status")
                )
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.statusDetail).setSecondaryText(
                    AmountFormatter.format(it.toString())
                )
            } else {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.statusDetail).visibility = View.GONE
            }
        }


        //Memo
        transfer.getMemo().let {
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.memoDetail).setPrimaryText(
                    LocalizedStrings.get("lang.transfer.label.memo", "Memo")
                )
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.memoDetail).setSecondaryText(
                    it
                )
            } else {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.memoDetail).visibility = View.GONE
            }
        }

        //Reference Number
        transfer.getId().let {
            // The row shows only when the configuration flag is off and the id is non-empty;
            // either condition alone hides it.
            if (!suppressed && !it.isNullOrEmpty()) {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.referenceNumberDetail).setPrimaryText(
                    LocalizedStrings.get("lang.transfer.label.referenceNumber", "Reference #")
                )
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.referenceNumberDetail).setSecondaryText(
                    it
                )
            } else {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.referenceNumberDetail).visibility = View.GONE
            }
        }

        // With no details the adapter is null, so the list shows only header and footer, and the
        // reference row loses its padding as the last visible row.
        val listAdapter = transfer.getDetails().let {
            if (!it.isNullOrEmpty()) {
                TransferDetailsAdapter(it, activity).also { adapter ->
                    adapter.setSelectable(false)
                }
            } else {
                requireView().findViewById<DetailRow>(ResourceIds10.Ids.referenceNumberDetail).setPadding(0)
                null
            }
        }
        requireView().findViewById<ListView>(ResourceIds10.Ids.details_list)
            .setAdapter(listAdapter)

        // Only scheduled transfers keep the footer; for any other status the cancel button is
        // never shown or wired.
        if (transfer.getStatus() == TransferStatus.scheduled) {
            cancelTransferButton.setOnClickListener {
                // The result is not handled here; it arrives through the observers in
                // registerObservers.
                transferDetailViewModel.cancelTransfer(transfer.getId())
            }
        } else {
            footer.visibility = View.GONE
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on each new view.
     */
    private fun registerObservers() {
        transferDetailViewModel.getLoading().observe(
            viewLifecycleOwner, {
                // A null value changes neither state, so the loading indicator stays as it was.
                if (it == true) {
                    mBankNavViewModel.showLoading()
                } else if (it == false) {
                    mBankNavViewModel.hideLoading()
                }
            }
        )
        transferDetailViewModel.getTransferCancelled().observe(
            viewLifecycleOwner, {
                // Only flags stored amounts for refresh; this screen itself is not updated or
                // closed.
                AmountStore.setNeedsRefresh(activity, true)
            }
        )

        transferDetailViewModel.getErrorEvent().observe(
            viewLifecycleOwner, {
            // ActivityUtils gets the first chance to handle the error; the event's own fallback
            // runs only when that call returns false.
            if (it != null && !ActivityUtils.handleException(it.getError(), activity)) {
                it.getOnUnhandled().invoke()

            }
        }
        )
        transferDetailViewModel.getAlertEvent().observe(
            viewLifecycleOwner, { event ->
            if (event != null && !event.isHandled()) {
                showAlertDialogFragment(
                    event.getTitle() ?: "",
                    event.getMessage(),
                    event.getPositiveText(),
                    {
                        event.getPositiveAction().invoke()
                        // Marked handled after the action runs, so a failing action leaves the
                        // event unhandled.
                        event.setHandled(true)
                    },
                    event.getNegativeText(),
                    {
                        event.getNegativeAction().invoke()
                        event.setHandled(true)
                    }
                )
            }
        }
        )
    }

}
