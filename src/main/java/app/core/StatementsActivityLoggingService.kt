/*
 * Records user events and errors from the Statements feature as Activity records. Each public log
 * method builds its event name plus either a document-type property or an error tagged with the
 * Statements product id. It then passes these to logActivity, which sets the domain, attaches only
 * non-empty lists and calls writeToDatabase. Callers reach one shared instance through the lazy
 * companion property backed by Holder, and the private constructor stops other code from creating
 * more.
 */
package app.core

import android.content.Context
import com.lanmetec.cpas.activity.model.Activity
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StatementsActivityLoggingService private constructor() {

    /**
     * Holder creates the instance only when it is first accessed, and the lazy property adds
     * synchronized initialization on top.
     */
    private object Holder {
        val INSTANCE = StatementsActivityLoggingService()
    }

    fun logStatementsLoadedEvent(context: Context?) =
            logActivity(context, STATEMENTS_LOADED_EVENT, emptyList(), emptyList())

    fun logDocumentSelectedEvent(context: Context?, documentType: String) {
        val list = ArrayList<Activity.Property>()
        list.add(Activity.Property(STATEMENT_DOCUMENT_TYPE_PROPERTY, documentType))
        logActivity(context, STATEMENTS_DOCUMENT_SELECTED_EVENT, list, emptyList())
    }

    /**
     * Unlike the other methods, context must be non-null here, while documentType may be null and
     * goes into the property unchanged.
     */
    fun logDocumentFileLoadedEvent(context: Context, documentType: String?) {
        val list = ArrayList<Activity.Property>()
        list.add(Activity.Property(STATEMENT_DOCUMENT_TYPE_PROPERTY, documentType))
        logActivity(context, STATEMENTS_DOCUMENT_FILE_LOADED_EVENT, list, emptyList())
    }

    /**
     * The caller chooses the event, so logError(ctx, 404, "Not found", STATEMENTS_LOADED_EVENT)
     * records a STATEMENTS_LOADED activity with one error and no properties.
     */
    fun logError(context: Context?, errorCode: Int, errorMessage: String, event: String) {
        val list = ArrayList<Activity.Error>()
        list.add(Activity.Error(STATEMENTS_PRODUCT_ID, errorCode, errorMessage))
        logActivity(context, event, emptyList(), list)
    }

    private fun logActivity(
            context: Context?,
            event: String,
            activityProperties: List<Activity.Property>,
            errors: List<Activity.Error>
    ) {

        log.info("Activity Logging for Statements Started")

        log.info(String.format("Event: %s", event))

        val activity = Activity(event)
        activity.setDomain("com.lanmetec.statements")

        // Empty lists are skipped, so a plain event never calls addProperties or addErrors.
        if (!activityProperties.isEmpty()) {
            activity.addProperties(activityProperties)
        }

        if (!errors.isEmpty()) {
            activity.addErrors(errors)
        }

        // The write runs on the calling thread before the finishing log line.
        writeToDatabase(context, activity)

        log.info("Activity Logging for Statements Finished")
    }

    /**
     * Write the [Activity] to the database.
     *
     * @param context Android context.
     * @param activity An activity.
     */
    fun writeToDatabase(context: Context?, activity: Activity) {
        // A new ZBDatabase is built from the nullable context on every write, and nothing is kept
        // between calls.
        val db = ZBDatabase(context)
        db.ˏ(activity)
    }

    companion object {

        val log: Logger = LoggerFactory.getLogger(StatementsActivityLoggingService::class.java)

        const val STATEMENTS_PRODUCT_ID = "Statements"

        const val STATEMENTS_DOMAIN = "com.lanmetec.statements"

        const val STATEMENT_DOCUMENT_TYPE_PROPERTY = "Document_Type"


        const val STATEMENTS_LOADED_EVENT = "STATEMENTS_LOADED"
        const val STATEMENTS_DOCUMENT_SELECTED_EVENT = "DOCUMENT_SELECTED"
        const val STATEMENTS_DOCUMENT_FILE_LOADED_EVENT = "DOCUMENT_FILE_LOADED"

        val instance: StatementsActivityLoggingService by lazy { Holder.INSTANCE }
    }
}
