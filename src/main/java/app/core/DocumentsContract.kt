/*
 * Pairs the documents screen's View, which the presenter drives through its loading, list, error
 * and open states, with the Presenter that the screen calls to load an account's documents and to
 * fetch one document's final URL.
 */
package app.core

/**
 * The documents screen of one account and what it asks of its presenter.
 */
interface DocumentsContract {
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        fun addDocumentsView()
        fun renderAccountDocuments(result: List<Document>?)
        fun showAccountStatementsError(e: Exception?)
        fun addAccountStatementsInlineError(errorMessage: String)
        fun openDocumentWithFinalURL(document: StatementsDocument?)
        fun showDocumentLoadError()
    }

    interface Presenter {
        fun loadDocuments(account: StatementsAccount)
        fun downloadDocument(document: StatementsDocument, accountNumber: String?, viewer: StatementsDocumentViewing?)
    }
}
