package app.core

/**
 * Fetches an account's documents and a document's final URL off the main thread.
 */
class DocumentsInteractor(provider: DocumentsProvider) : AsyncCallFactory<DocumentsProvider>(provider) {
    fun getDocuments(request: GetDocumentsRequest, callback: Callback<List<Document>>) =
        launchOperation(java.util.concurrent.Callable { provider.getDocuments(request) }, callback)

    fun getDocumentFinalUrl(request: GetDocumentFinalUrlRequest, callback: Callback<String>) =
        launchOperation(java.util.concurrent.Callable { provider.getDocumentFinalUrl(request) }, callback)
}
