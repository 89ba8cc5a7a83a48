/*
 * Shows the documents for one account in a list, opens the one the user taps, and offers to save
 * the file when no app can view it. The account is read from navigation state in onCreate;
 * onActivityCreated then builds the document viewer and the presenter and asks the presenter to
 * load documents. The presenter calls back through the view methods (list setup, rendering, inline
 * or full errors, loading state). A tapped document goes through openDocument, which either hands
 * it to the presenter to download or passes it straight to the viewer. The viewer then reports
 * back through the handler callbacks, and each path ends by hiding the loading indicator.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmetec.mbank.statements.common.StatementsDocumentException

import kotlinx.android.synthetic.main.fragment_documents.*

class DocumentsFragment :
    StatementsBaseFragment(),
    DocumentsContract.View,
    StatementsDocumentViewing.DocumentHandler {
    var documentsListener: DocumentsListener? = null
    var documentsActivity: FragmentActivity? = null
    var documentViewerManager: StatementsDocumentViewing? = null
    var documentsRecyclerView: RecyclerView? = null
    // Holds the header row at index 0 followed by the mapped documents; both the adapter and the
    // click listener index into this same list, so adapter positions match list indexes.
    var accountDocumentsList: MutableList<Any>? = null
    var statementsDocumentsPresenter: DocumentsContract.Presenter? = null
    var documentsAdapter: DocumentsAdapter? = null
    var account: StatementsAccount? = null

    override fun setPresenter(presenter: DocumentsContract.Presenter) {
        statementsDocumentsPresenter = presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        documentsActivity = getActivity()
        // The host activity must implement DocumentsListener, or this cast throws when the
        // fragment is attached.
        documentsListener = documentsActivity as DocumentsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The account is whatever navigation state holds under the "statements.documents" key, and
        // it is cast to StatementsAccount.
        account = NavigationHelper.getValue("statements.documents") as StatementsAccount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_documents, container, false)
    }

    override fun addDocumentsView() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(documentsActivity)
        val rootView =
            LayoutInflater.from(documentsActivity).inflate(
                R.layout.fragment_documents_list,
                null,
                false
            )
        documentsRecyclerView = rootView.findViewById(R.id.documents_list)
        documentsRecyclerView?.setLayoutManager(manager)
        // documents_container is the synthetic view from fragment_documents, so this only works
        // after onCreateView has inflated that layout.
        documents_container.addView(rootView)

        documentsRecyclerView?.let {
            documentsActivity?.let { it1 ->
                RecyclerItemClickListener(it1, it,
                    object : OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // The tapped position is looked up in accountDocumentsList directly.
                            // Position 0 is the header, which openDocument ignores because it is
                            // not a StatementsDocument.
                            openDocument(accountDocumentsList?.get(position))
                        }

                        override fun onItemLongClick(view: View, position: Int) {}
                    }
                )
            }?.let { it2 ->
                it.addOnItemTouchListener(
                    it2
                )
            }
        }
    }

    override fun renderAccountDocuments(result: List<Document>?) {
        // A null result leaves the previous list and adapter untouched. For example, three
        // documents produce a four-item list: the header, then the three documents.
        if (result != null) {
            val map = DocumentMapper().map(result)
            accountDocumentsList = ArrayList<Any>()
            // The list starts with a header row, followed by the documents
            accountDocumentsList?.add(
                StatementsLandingHeader(
                    localizer.getString(
                        "lang.statements.account.statements.title", "Statements & Documents"
                    )
                )
            )
            accountDocumentsList?.addAll(map)
            // The adapter is replaced on every render rather than notified of changes.
            documentsRecyclerView?.adapter = createAccountsStatementsAdapter()
        }
    }

    override fun showAccountStatementsError(e: Exception?) {
        errorHandler?.showError(e, documentsActivity, Runnable {
            NavigationHelper.finishFlow(documentsActivity)
        })
    }

    override fun addAccountStatementsInlineError(errorMessage: String) {
        val rootView =
            LayoutInflater.from(documentsActivity).inflate(R.layout.inline_error, null, false)
        val descriptionView = rootView.findViewById<TextView>(R.id.textViewDescription)
        // An empty message counts as "no documents", so "" shows the localized empty-account text,
        // while any other message is shown as given.
        descriptionView.text =
            if (errorMessage.isEmpty()) localizer.getString(
                "lang.statements.account.statements.empty",
                "This account currently has no available documents"
            ) else errorMessage

        documents_container.addView(rootView)
    }

    override fun showLoading() {
        mBankNavViewModel.showLoading()
    }

    override fun hideLoading() {
        mBankNavViewModel.hideLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The viewer is created before the presenter and before loading starts, so it already
        // exists when a download or open call passes it along.
        documentViewerManager = StatementsDocumentViewing(documentsActivity, this)
        setPresenter(
            DocumentsPresenter(
                this,
                StatementsInjector.documentsInteractor()
            )
        )
        // Without an account, neither onViewReady nor loading is triggered, and the list stays
        // empty.
        if (account != null) {
            documentsListener?.onViewReady()
            statementsDocumentsPresenter?.loadDocuments(
                account!!
            )
        }
    }

    private fun createAccountsStatementsAdapter(): DocumentsAdapter? {
        // The adapter is rebuilt on each call from the current list, so it never holds a stale one.
        if (accountDocumentsList != null) {
            accountDocumentsList?.let {
                documentsAdapter = DocumentsAdapter(it)
            }
            return documentsAdapter
        }
        // When the list is null, the adapter from the last build is returned, which may itself be
        // null.
        return documentsAdapter
    }

    override fun openDocument(document: Any?) {
        if (document is StatementsDocument) {
            // The loading indicator shown here is cleared later by openDocumentWithFinalURL,
            // onCompleteAction or showDocumentLoadError.
            showLoading()
            activityLoggingService.logDocumentSelectedEvent(
                documentsActivity, (document as StatementsDocument).getDocumentType()
            )
            // Documents without a final URL have to be downloaded first
            if (!document.hasFinalUrl()) {
                statementsDocumentsPresenter?.downloadDocument(
                    document as StatementsDocument,
                    account?.getAccountNumber(),
                    documentViewerManager
                )
            } else {
                documentViewerManager?.showDocument((document as StatementsDocument?)!!)
            }
        }
    }

    override fun openDocumentWithFinalURL(document: StatementsDocument?) {
        document?.let {
            // The viewer decides from the final URL whether the document can be opened; if it
            // cannot, the load-error path runs instead.
            if (documentViewerManager?.canOpen(document.getFinalUrl()) == true) {
                document.getFinalUrl()?.let {
                    val intent = documentViewerManager?.getIntent(it)
                    if (intent != null) {
                        documentViewerManager?.openIntent(intent)
                    } else {
                        // When the viewer yields no intent for the URL, its document handler is
                        // asked to offer a download of that URL instead.
                        documentViewerManager?.getDocumentHandler()?.onDownloadAction(it)
                    }
                }
            } else {
                showDocumentLoadError()
            }
            // This runs after both the open and the error branch, ending the loading started in
            // openDocument.
            hideLoading()
        }
    }

    override fun onDocumentError() {
        showDocumentLoadError()
    }

    override fun onDownloadAction(fileURL: String) {
        // Confirming asks the viewer to save the file at fileURL; cancelling does nothing.
        showConfirmDialog(
            localizer.getString("lang.statements.documents.dialog.title", "Save Document?"),
            localizer.getString(
                "lang.statements.documents.dialog.message",
                "No PDF viewing application detected.  Do you want to save the file to your Downloads folder?"
            ),
            Lang.L("lang.common.action.ok", "OK"),
            { documentViewerManager?.saveDocument(fileURL) },
            Lang.L("lang.common.action.cancel", "Cancel")
        ) { }
    }

    override fun onCompleteAction() {
        hideLoading()
    }

    override fun showDocumentLoadError() {
        hideLoading()
        // The user sees a generic StatementsDocumentException, so the error handler reports the
        // same error whatever caused the failure.
        val nse: Exception = StatementsDocumentException()
        errorHandler?.handleError(nse, documentsActivity)
    }
}
