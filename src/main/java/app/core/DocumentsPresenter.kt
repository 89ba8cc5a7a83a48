/*
 * Each request goes through DocumentsInteractor, and its answer is mapped onto View calls. A list
 * load hides the loading indicator in both outcomes before it chooses between the error, empty and
 * list states. A download opens the document only once a final URL arrives.
 */
package app.core

/**
 * Loads an account's documents into the documents screen, and fetches a document's final URL
 * before it opens.
 */
class DocumentsPresenter(
    private val view: DocumentsContract.View,
    private val interactor: DocumentsInteractor
) : DocumentsContract.Presenter {

    override fun loadDocuments(account: StatementsAccount) {
        view.showLoading()
        interactor.getDocuments(GetDocumentsRequest(account.getAccountNumber(), null, null), object : Callback<List<Document>> {
            override fun onSuccess(result: List<Document>?) {
                view.hideLoading()
                // A null list counts as an error with no exception, and an empty one as an inline
                // notice with an empty message. Only a non-empty list adds the documents view
                // before rendering.
                when {
                    result == null -> view.showAccountStatementsError(null)
                    result.isEmpty() -> view.addAccountStatementsInlineError("")
                    else -> {
                        view.addDocumentsView()
                        view.renderAccountDocuments(result)
                    }
                }
            }

            override fun onFailure(e: Exception?) {
                view.hideLoading()
                view.showAccountStatementsError(e)
            }
        })
    }

    override fun downloadDocument(document: StatementsDocument, accountNumber: String?, viewer: StatementsDocumentViewing?) {
        interactor.getDocumentFinalUrl(GetDocumentFinalUrlRequest(document.getDocumentId(), document.getDocumentType()), object : Callback<String> {
            override fun onSuccess(result: String?) {
                if (result == null) {
                    view.showDocumentLoadError()
                } else {
                    // Stored on the document first so that the view can read it through
                    // getFinalUrl when it opens the document.
                    document.setFinalUrl(result)
                    view.openDocumentWithFinalURL(document)
                }
            }

            override fun onFailure(e: Exception?) {
                view.showDocumentLoadError()
            }
        })
    }
}
