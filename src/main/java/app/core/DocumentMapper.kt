package app.core

/**
 * The API's documents as list rows.
 */
class DocumentMapper {
    fun map(documents: List<Document>): List<DocumentDownloadRequest> = documents.map { DocumentDownloadRequest(it) }
}
