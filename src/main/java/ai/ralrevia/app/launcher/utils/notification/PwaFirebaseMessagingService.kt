/*
 * Receives push messages, turns each data payload into a notification model, filters it by
 * installed version and expiry, and posts it with a tap action. onMessageReceived first matches
 * the "type" key and checks the fields that type requires, yielding null when any is missing or
 * invalid. A second when then picks the gate and the PendingIntent target: a plain view intent, a
 * chooser, or LauncherActivity with a deep-link URL extra. showNotification is the shared sink
 * that builds and posts the result. onNewToken separately forwards changed push tokens to the
 * attribution client, using shared preferences to skip repeats.
 */
package ai.ralrevia.app.launcher.utils.notification

import ai.ralrevia.app.R
import ai.ralrevia.app.launcher.LauncherActivity
import ai.ralrevia.app.launcher.LauncherApplication

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.style.StyleSpan

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString

import com.google.android.gms.internal.measurement.VersionComparator
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import common.DeepLinkValidator

import ir.dorravo.attribution.MetrixAttribution

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import notifications.DeepLinkNotification
import notifications.UpdateNotification
import notifications.UriNotification

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class PwaFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Runs inside the app component scope so appPreferences is reachable. The token is saved and
     * passed to the attribution client only when it differs from the last stored one, so a
     * repeated callback with the same token does nothing; apply writes the preference
     * asynchronously.
     */
    override fun onNewToken(token: String) = with((application as LauncherApplication).appComponent) {
        val preferences = appPreferences()
        val lastMetrixFcmToken = preferences.getString("lastMetrixFcmToken", null)
        if (lastMetrixFcmToken != token) {
            with(preferences.edit()) {
                putString("lastMetrixFcmToken", token)
                apply()
            }
            MetrixAttribution.setPushToken(token)
        }
    }

    /**
     * Installed app's version code, fetched on each access; every version gate below compares it
     * against a payload's minVersion or versionNumber.
     */
    val minVersionCode: String
        get() = (application as LauncherApplication).appComponent.appInfo().versionCode

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        // A message without a data payload never produces a notification.
        if (data.isEmpty()) return

        // The type string is matched case-insensitively against each NotificationType entry's
        // type; an absent or unknown type, or any missing required field below, leaves
        // notification null.
        val notification = data["type"]
            ?.let { type -> NotificationType.values.firstOrNull { it.type.equals(type, true) } }
            ?.let {
                val title = data["title"]
                val body = data["body"]
                val minVersion = data["minVersion"]
                when (it) {
                    // Updates need title, body and versionNumber; neither expiry nor minVersion is
                    // read for this type.
                    NotificationType.UPDATE ->
                        if (title != null && body != null) {
                            data["versionNumber"]?.let { versionNumber ->
                                UpdateNotification(body, title, versionNumber)
                            }
                        } else {
                            null
                        }

                    NotificationType.URI ->
                        if (title != null && body != null) {
                            // expirationTime is epoch milliseconds; a missing or non-numeric value
                            // becomes null, which the later gate treats as never expiring.
                            val expirationTime = data["expirationTime"]
                                ?.toLongOrNull()
                                ?.let { millis -> Instant.fromEpochMilliseconds(millis) }
                            // A blank link, or one on which Uri.parse throws, drops the whole
                            // message.
                            data["link"]
                                ?.takeIf { link -> !link.isBlank() }
                                ?.let { link -> runCatching { Uri.parse(link) }.getOrNull() }
                                ?.let { uri -> UriNotification(title, body, uri, expirationTime, minVersion) }
                        } else {
                            null
                        }

                    NotificationType.DEEP_LINK ->
                        if (title != null && body != null) {
                            val expirationTime = data["expirationTime"]
                                ?.toLongOrNull()
                                ?.let { millis -> Instant.fromEpochMilliseconds(millis) }
                            // Deep links must also pass DeepLinkValidator; a rejected link yields
                            // null instead of a notification.
                            data["link"]
                                ?.takeIf { link -> !link.isBlank() && DeepLinkValidator.isValid(link) }
                                ?.let { link -> DeepLinkNotification(title, body, minVersion, link, expirationTime) }
                        } else {
                            null
                        }

                    // Tickets need a non-blank ticketId; title and body are required only for
                    // custom tickets, otherwise a non-blank ticketNumber is required instead.
                    NotificationType.TICKET ->
                        data["ticketId"]
                            ?.takeIf { ticketId -> !ticketId.isBlank() }
                            ?.let { ticketId ->
                                val urlPathTemplate = data["urlPathTemplate"]
                                    ?.takeIf { template -> template.contains("{{ticketId}}") }
                                // Only the exact strings "true" or "false" parse, so any other
                                // value or an absent key counts as not custom. A urlPathTemplate
                                // lacking the {{ticketId}} placeholder was already discarded, so
                                // the default path is used later.
                                val isCustom = data["custom"]?.toBooleanStrictOrNull() ?: false
                                if (isCustom) {
                                    if (title != null && body != null) {
                                        TicketNotification(
                                            ticketId,
                                            TicketNotification.TicketContent.TicketTextContent(title, body),
                                            urlPathTemplate,
                                            minVersion,
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    data["ticketNumber"]
                                        ?.takeIf { ticketNumber -> !ticketNumber.isBlank() }
                                        ?.let { ticketNumber ->
                                            TicketNotification(
                                                ticketId,
                                                TicketNotification.TicketContent.TicketNumberContent(ticketNumber),
                                                urlPathTemplate,
                                                minVersion,
                                            )
                                        }
                                }
                            }
                }
            }

        // Second stage: each model passes its own gate before anything is shown, and a null model
        // is ignored.
        when (notification) {
            is UpdateNotification ->
                if (VersionComparator.compare(minVersionCode, notification.versionNumber) < 0) {
                    showNotification(
                        title = notification.title,
                        body = notification.body,
                        pendingIntent = PendingIntent.getActivity(
                            this@PwaFirebaseMessagingService,
                            0,
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://myket.ir/app/ai.ralrevia.app"),
                            ),
                            PendingIntent.FLAG_IMMUTABLE,
                        ),
                    )
                }

            is UriNotification -> {
                val minVersion = notification.minVersion
                val expirationTime = notification.expirationTime
                // Both gates must pass: either no minVersion or an installed version at least
                // minVersion, and either no expiry or a current time not past it. Example:
                // expirationTime at 1000 ms and now at 1001 ms suppresses the notification.
                if ((minVersion == null || VersionComparator.compare(minVersionCode, minVersion) >= 0) &&
                    (expirationTime == null || Clock.System.now() <= expirationTime)
                ) {
                    // A chooser lets the user pick which app opens the URI; request code 1 with
                    // FLAG_UPDATE_CURRENT keeps one PendingIntent for this slot and refreshes its
                    // intent for each new URI notification.
                    showNotification(
                        title = notification.title,
                        body = notification.body,
                        pendingIntent = PendingIntent.getActivity(
                            this@PwaFirebaseMessagingService,
                            1,
                            Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, notification.uri),
                                notification.title,
                            ),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        ),
                    )
                }
            }

            is DeepLinkNotification -> {
                val minVersion = notification.minVersion
                val expirationTime = notification.expirationTime
                if ((minVersion == null || VersionComparator.compare(minVersionCode, minVersion) >= 0) &&
                    (expirationTime == null || Clock.System.now() <= expirationTime)
                ) {
                    // Both LauncherActivity branches use request code 0 and intents equal apart
                    // from extras, so FLAG_CANCEL_CURRENT cancels the earlier PendingIntent and
                    // this one carries the newest link.
                    showNotification(
                        title = notification.title,
                        body = notification.body,
                        pendingIntent = PendingIntent.getActivity(
                            this@PwaFirebaseMessagingService,
                            0,
                            Intent(
                                this@PwaFirebaseMessagingService,
                                LauncherActivity::class.java,
                            ).apply {
                                // The custom action plus the notif.deepLink.url extra is how
                                // LauncherActivity receives the link; CLEAR_TOP with SINGLE_TOP
                                // delivers it through onNewIntent to an instance already on top
                                // instead of stacking a new one.
                                action = "ai.ralrevia.app.NOTIFICATION_OPENED"
                                flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtras(
                                    bundleOf("notif.deepLink.url" to notification.link),
                                )
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                        ),
                    )
                }
            }

            is TicketNotification -> {
                val minVersion = notification.minVersion
                // Tickets have only the minVersion gate; no expiry is checked.
                if (minVersion == null || VersionComparator.compare(minVersionCode, minVersion) >= 0) {
                    // A missing or blank template falls back to the default path, which carries
                    // the ticketId as a query parameter.
                    val urlPathTemplate = notification.urlPathTemplate
                        ?.takeIf { !it.isBlank() }
                        ?: "/#/c?ticketId={{ticketId}}"

                    // Rebuilds the base from scheme and host only, dropping any path, query or
                    // non-default port, then trims the trailing slash that HttpUrl adds.
                    val baseUrl = "https://web.app.example"
                        .toHttpUrl()
                        .let { url -> HttpUrl.Builder().scheme(url.scheme).host(url.host).build().toString() }
                        .removeSuffix("/")
                    // Joins base and path with exactly one slash and replaces every placeholder;
                    // for example, ticketId 42 with the default template yields base plus
                    // "/#/c?ticketId=42".
                    val link = "$baseUrl/${urlPathTemplate.removePrefix("/")
                        .replace("{{ticketId}}", notification.ticketId)}"

                    // Custom tickets show the sent title and body; numbered tickets use localized
                    // string resources, with the ticket number formatted into the body.
                    val (title, body) = when (val notificationContent = notification.content) {
                        is TicketNotification.TicketContent.TicketTextContent ->
                            notificationContent.title to notificationContent.body

                        is TicketNotification.TicketContent.TicketNumberContent ->
                            getString(R.string.lbl_notification_ticket_response_title) to
                                    getString(
                                        R.string.lbl_notification_ticket_response_body,
                                        notificationContent.ticketNumber,
                                    )
                    }
                    showNotification(
                        title = title,
                        body = body,
                        pendingIntent = PendingIntent.getActivity(
                            this@PwaFirebaseMessagingService,
                            0,
                            Intent(
                                this@PwaFirebaseMessagingService,
                                LauncherActivity::class.java,
                            ).apply {
                                action = "ai.ralrevia.app.NOTIFICATION_OPENED"
                                flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtras(bundleOf("notif.deepLink.url" to link))
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                        ),
                    )
                }
            }

            null ->
                Unit
        }
    }

    /**
     * Builds and posts a notification on a fixed channel, with a bold title, an expandable body,
     * the default notification sound and auto-cancel on tap.
     */
    @Suppress("LongMethod")
    private fun showNotification(title: String, body: String, pendingIntent: PendingIntent) {
        val notificationTitle = buildSpannedString {
            append(title)
            // A blank title gets no span; otherwise the bold span covers the whole title.
            if (!title.isBlank()) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        val body1 = body

        // Builder and channel must share this ID for the notification to appear on Android O and
        // later.
        val notificationChannelId = "vira"

        val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(notificationTitle)
            .setContentText(body1)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notificationTitle)
                    .bigText(body1),
            )
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_icon))
            .setAutoCancel(true)
            .setSound(defaultRingtoneUri)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(null)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "ویرا"
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            // Creating a channel that already exists leaves any settings the user changed in
            // place, so repeating this on every message only ensures the channel is present.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Every notification uses ID 0, so a new one replaces whichever is currently shown rather
        // than adding a second.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
