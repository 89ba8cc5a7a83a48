/*
 * Holds the translation keys used by the statements screens and a single shared object that
 * resolves them. lang forwards a key and its fallback text to Lang.L. The private constructor and
 * the private Holder object keep the instance count to one.
 */
package app.core

class StatementsLangs private constructor() {

    fun lang(key: String, defaultValue: String): String = Lang.L(key, defaultValue)

    companion object {

        const val ACCOUNT_STATEMENTS_EMPTY_LIST = "lang.statements.account.statements.empty"

        const val LANDING_UNAVAILABLE_MESSAGE = "lang.statements.landing.message.noAccountsAndDocumentsFound"

        const val LANDING_ACCOUNTS_TITLE = "lang.statements.landing.title.accounts"

        const val DOCUMENTS_DIALOG_MESSAGE = "lang.statements.documents.dialog.message"

        const val DOCUMENTS_DIALOG_TITLE = "lang.statements.documents.dialog.title"

        const val ACCOUNT_STATEMENTS_TITLE = "lang.statements.account.statements.title"

        const val LANDING_DOCUMENTS_TITLE = "lang.statements.landing.title.documents"

        const val OK_MESSAGE = "lang.common.action.ok"

        const val LOADING_MESSAGE = "lang.common.label.loading"

        const val LANDING_DOCUMENTS_MESSAGE = "lang.error.1010"

        const val STORAGE_PERMISSIONS_REQUIRED = "lang.statements.storagePermissionNotEnabled"

        // lazy is synchronized by default, so concurrent first reads all receive the same Holder
        // instance.
        val instance: StatementsLangs by lazy { Holder.INSTANCE }
    }

    private object Holder {

        val INSTANCE = StatementsLangs()
    }

}
