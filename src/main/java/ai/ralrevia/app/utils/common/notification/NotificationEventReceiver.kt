/*
 * Turns a dismissed-notification broadcast into an analytics event: it reads the title, sent time
 * and campaign name that the messaging service put into the delete intent and passes them to the
 * injected EventHandler. It handles only the dismissal action and ignores any other.
 */
package ai.ralrevia.app.utils.common.notification

import app.analytics.EventHandler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * receives broadcasts from notifications
 */
@AndroidEntryPoint
class NotificationEventReceiver : BroadcastReceiver() {

    @Inject
    lateinit var eventHandler: EventHandler

    override fun onReceive(context: Context, intent: Intent) {
        // Bundle.getLong returns 0 when the key is absent. So this is null only when there are no
        // extras at all, and a missing sent time is otherwise logged as "0".
        val notificationTime = intent.extras?.getLong("sent_time")
        val campaignName = intent.extras?.getString("campaign_name")
        val notificationTitle = intent.extras?.getString("title") ?: ""

        when (intent.action) {
            "ai.ralrevia.app.NOTIFICATION_DISMISSED" -> {
                eventHandler.logEvent(
                        "notification_dismissed",
                        *listOfNotNull(
                            "title" to notificationTitle,
                            notificationTime?.let { "sent_time" to it.toString() },
                            campaignName?.let { "campaign_name" to it }
                        ).toTypedArray()
                )
            }
        }
    }
}
