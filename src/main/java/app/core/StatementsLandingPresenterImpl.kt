/*
 * Drives the statements landing view. retrieveAccounts shows loading and asks the accounts
 * service; on an answer it clears the view and renders an error, the empty state, or one
 * StatementDocument row per account. The pending accounts call is kept so that cancelRequest can
 * stop it. Opening a document first fetches its final URL through a new documents interactor,
 * stores that URL on the document, then hands the document to the viewer.
 */
package app.core

/**
 * Loads the accounts that have statements into the statements landing, and opens a landing
 * document once its final URL is known.
 */
class StatementsLandingPresenterImpl(
    private val view: StatementsLandingContract.View,
    private val service: AccountsService
) : StatementsLandingContract.Presenter {
    /**
     * Holds only the latest accounts call: a second retrieveAccounts overwrites it, so
     * cancelRequest stops just that one.
     */
    private var operation: Operation<List<StatementAccount>>? = null

    override fun validateAccounts() {
        retrieveAccounts()
    }

    override fun retrieveAccounts() {
        view.showLoading()
        operation = service.getAccounts(GetAccountsRequest(), object : Callback<List<StatementAccount>> {
            override fun onSuccess(result: List<StatementAccount>?) {
                view.hideLoading()
                view.clearContent()
                // A null list counts as an error with no exception, unlike an empty list, which
                // shows the empty landing.
                if (result == null) {
                    view.showStatementsError(null)
                } else if (result.isEmpty()) {
                    view.emptyLandingAccountsAndDocuments()
                } else {
                    view.addAccountsDocumentsView()
                    view.renderAccounts(result.map { StatementDocument(it) })
                }
            }

            override fun onFailure(e: Exception?) {
                view.hideLoading()
                view.showStatementsError(e)
            }
        })
    }

    /** The landing lists no documents of its own beside the accounts'. */
    override fun retrieveDocuments() {
        view.renderDocuments(emptyList<Any>())
    }

    override fun getDocumentFinalUrl(document: StatementsDocument, documentViewerManager: StatementsDocumentViewing?) {
        StatementsInjector.documentsInteractor().getDocumentFinalUrl(
            GetDocumentFinalUrlRequest(document.getDocumentId(), document.getDocumentType()),
            object : Callback<String> {
                override fun onSuccess(result: String?) {
                    // A null URL counts as a load error. With no viewer, the URL is still stored
                    // on the document but nothing opens.
                    if (result == null) {
                        view.showDocumentLoadError()
                    } else {
                        document.setFinalUrl(result)
                        documentViewerManager?.showDocument(document)
                    }
                }

                override fun onFailure(e: Exception?) {
                    view.showDocumentLoadError()
                }
            })
    }

    override fun downloadDocument(document: DocumentDownloadRequest, documentViewerManager: StatementsDocumentViewing?) {
        getDocumentFinalUrl(document, documentViewerManager)
    }

    override fun cancelRequest() {
        operation?.cancel(true)
    }
}
