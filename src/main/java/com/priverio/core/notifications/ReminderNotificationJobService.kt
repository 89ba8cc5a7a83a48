/*
 * Schedules one-shot reminder notifications through Firebase JobDispatcher and posts them when the
 * job runs. createNotificationJob parses the reminder's date and turns the time left into a delay
 * in seconds. It then schedules a job tagged with the reminder id, whose extras carry the
 * notification text and the owner. When the job fires, onStartJob compares that owner with the
 * session store's access id and posts the notification through buildNotification. If injection
 * failed in the init block, the store is never set and every reminder is posted.
 */
package com.priverio.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.core.ExceptionLogger
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import com.priverio.core.CoreDaggerWrapper
import com.priverio.core.R
import com.priverio.core.persistence.session.SessionStore
import com.priverio.rest.model.reminder.Reminder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReminderNotificationJobService : JobService() {

    @Inject
    lateinit var mSessionStore: SessionStore

    /**
     * Injection runs when the service is constructed. If the component is not ready, the
     * IllegalStateException is only logged and mSessionStore stays uninitialized, which
     * isNotificationForCurrentUser treats as permission to post.
     */
    init {
        try {
            CoreDaggerWrapper.getComponent().injectService(this)
        } catch (e: IllegalStateException) {
            ExceptionLogger.log(e)
        }
    }

    /**
     * Both branches return false, telling the dispatcher that all work finished synchronously, so
     * jobFinished is never needed.
     */
    override fun onStartJob(job: JobParameters): Boolean {
        if (this.isNotificationForCurrentUser(job.extras)) {
            buildNotification(baseContext, job.extras)
            return false
        }
        return false
    }

    private fun buildNotification(context: Context, bundle: Bundle?) {
        val channelID = context.resources.getString(R.string.sb__notification_channel_id)
        val channelName = context.resources.getString(R.string.sb__notification_channel_name)

        // Notification channels exist only from Android O, and creating a channel whose id already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                channelID,
                channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)
        }

        // A tap is handed to the app's notification click receiver.
        val click = Intent(context.getString(R.string.sb__notification_click_action)).setPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, channelID)
            .setSmallIcon(R.drawable.sb__notification_small_logo)
            .setContentIntent(PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_IMMUTABLE))

        // A null bundle throws NullPointerException, and a bundle without the text key posts
        // nothing.
        bundle?.let { b ->
            if (b.containsKey(NOTIFICATION_TEXT_CONTENT)) {
                val text = b.getString(NOTIFICATION_TEXT_CONTENT)

                val bigTextStyle = NotificationCompat.BigTextStyle()
                builder.setStyle(bigTextStyle.bigText(text))
                builder.setContentText(text)

                // The current time in milliseconds is truncated to Int. Successive posts normally
                // get different ids and appear side by side rather than replacing each other.
                val notificationId = System.currentTimeMillis().toInt()
                val notificationManagerCompat = NotificationManagerCompat.from(context)
                notificationManagerCompat.notify(notificationId, builder.build())
            }
        } ?: throw NullPointerException()
    }

    // Without an injected session store the owner can't be checked, so the notification is allowed.
    private fun isNotificationForCurrentUser(bundle: Bundle?): Boolean {
        // With a store, a null bundle returns false. A missing owner key reads as null and matches
        // only a null access id. The inner isInitialized check always repeats the outer result.
        return if (this::mSessionStore.isInitialized) {
            bundle?.let {
                if (this::mSessionStore.isInitialized) {
                    return bundle.getString(NOTIFICATION_OWNER) == mSessionStore.getAccessId()
                }
            }
            false
        } else {
            true
        }
    }

    /**
     * Returning true asks the dispatcher to reschedule a job that was stopped before it finished.
     */
    override fun onStopJob(job: JobParameters): Boolean {
        return true
    }

    companion object {
        const val NOTIFICATION_TEXT_CONTENT: String = "NOTIFICATION_TEXT_CONTENT"
        const val NOTIFICATION_OWNER: String = "NOTIFICATION_OWNER"
        /**
         * This is 36,000 seconds, the width of the window after the earliest start in which the
         * dispatcher may run the job.
         */
        private const val TEN_HOURS_IN_SECS = 60 * 60 * 10

        private fun createNotificationBundle(text: String, owner: String): Bundle {
            val extras = Bundle()
            extras.putString(
                NOTIFICATION_TEXT_CONTENT,
                text
            )
            extras.putString(
                NOTIFICATION_OWNER,
                owner
            )
            return extras
        }

        fun createNotificationJob(
            owner: String,
            reminder: Reminder,
            firebaseJobDispatcher: FirebaseJobDispatcher
        ): ReminderJobStatus {
            val now = Date()
            val reminderDate: Date
            val notificationText: String
            try {
                // The date is parsed as midnight in the default time zone. notificationText is
                // read inside the try only so that both vals are definitely assigned after it.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                reminderDate = simpleDateFormat.parse(reminder.reminderDatePeriod.calculatedDate)
                notificationText = reminder.display.localNotification.text
            } catch (e: ParseException) {
                ExceptionLogger.log(e)
                return ReminderJobStatus.FAILED_TO_PARSE_REMINDER_DATE
            }

            // toSeconds truncates toward zero. For example, 90,500 ms gives 90, so the window is
            // 90 to 36,090 seconds. A date equal to today is already past and returns
            // OLD_REMINDER_DATE, except within the first second after midnight, when truncation
            // yields 0.
            val diff = reminderDate.time - now.time
            val delay = TimeUnit.MILLISECONDS.toSeconds(diff).toInt() // will be in seconds
            // check if reminder date was already passed, if it was don't schedule a new job
            if (delay < 0) {
                return ReminderJobStatus.OLD_REMINDER_DATE
            }

            // Because replaceCurrent is false, a job already scheduled with the same reminder id
            // is kept. Lifetime.FOREVER keeps the job across device reboots.
            val newJob = firebaseJobDispatcher.newJobBuilder()
                .setService(ReminderNotificationJobService::class.java)
                .setTag(reminder.id)
                .setTrigger(Trigger.executionWindow(delay, delay + TEN_HOURS_IN_SECS))
                .setReplaceCurrent(false)
                .setRecurring(false)
                .setExtras(createNotificationBundle(notificationText, owner))
                .setLifetime(Lifetime.FOREVER)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL).build()

            try {
                // mustSchedule reports failure by throwing, and that failure is mapped to
                // FAILED_TO_SCHEDULE.
                firebaseJobDispatcher.mustSchedule(newJob)
            } catch (e: FirebaseJobDispatcher.ScheduleFailedException) {
                ExceptionLogger.log(e)
                return ReminderJobStatus.FAILED_TO_SCHEDULE
            }
            return ReminderJobStatus.SUCCESS
        }

        enum class ReminderJobStatus {
            SUCCESS,
            FAILED_TO_SCHEDULE,
            FAILED_TO_PARSE_REMINDER_DATE,
            OLD_REMINDER_DATE
        }
    }
}
