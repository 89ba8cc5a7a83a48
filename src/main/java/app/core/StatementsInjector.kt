package app.core

/**
 * The statements screens' services over the statements API.
 */
object StatementsInjector {
    fun getStatementsService(): AccountsService = AccountsService(RestAccountProvider())

    fun documentsInteractor(): DocumentsInteractor = DocumentsInteractor(RestDocumentsProvider())
}
