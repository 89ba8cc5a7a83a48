/*
 * Value types for listing a category's documents and for looking up a document's final address,
 * plus the provider interface that takes them.
 */
package app.core

/**
 * The documents of one category (an account's, by its number).
 */
class GetDocumentsRequest(val category: String, val categoryId: String?, val type: String?)

/**
 * A null list is distinct from an empty one.
 */
class GetDocumentsResponse(val documents: List<Document>?)

class GetDocumentFinalUrlRequest(val documentId: String, val documentType: String?)

class DocumentFinalUrl(val documentId: String, val documentType: String?)

interface DocumentsProvider {
    fun getDocuments(request: GetDocumentsRequest): List<Document>?

    fun getDocumentFinalUrl(request: GetDocumentFinalUrlRequest): String?
}
