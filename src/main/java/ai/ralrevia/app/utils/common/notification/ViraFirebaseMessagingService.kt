/*
 * Turns incoming push messages into system notifications and records new push tokens.
 * onMessageReceived first maps the message's string data, by its "type" key, to one
 * NotificationPayload variant, or to null for unknown or incomplete messages. It then applies that
 * variant's check (expiry, version code or minimum version) and builds the PendingIntent run on
 * tap. For deep links only, it also builds a dismissal broadcast to NotificationEventReceiver. It
 * hands these intents to showNotification, which styles and posts the notification. onNewToken is
 * separate from that path: it stores each new token and forwards it to the attribution SDK only
 * when it has changed.
 */
package ai.ralrevia.app.utils.common.notification

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.R
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.utils.orFalse
import channels.ChannelBuilder
import channels.NotificationChannels
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.notification2.NotificationDeepLinkInfo
import ir.metrix.attribution.MetrixAttribution
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import numbers.versionOrZero
import timber.log.Timber

/**
 * a [FirebaseMessagingService] for receiving push notification
 */
class ViraFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Hilt entry point for the application's SharedPreferences. This service has no field
     * injection, so onNewToken fetches the preferences through EntryPointAccessors instead.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PreferencesProvider {
        fun getPreferences(): SharedPreferences
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a data map has nothing this parser reads, so it is neither logged nor
        // shown.
        if (remoteMessage.data.isEmpty()) {
            return
        }

        Timber.tag("ViraFirebaseMessaging").d("received message: ${remoteMessage.data}")

        // The result is null when "type" is missing or unknown, and for a deep link without a
        // recognized deepLinkType. A null result falls through to the no-op branch below. A
        // missing title or body becomes an empty string rather than dropping the message.
        val notification: NotificationPayload? = (remoteMessage.data)["type"]?.let { type ->
            val title = remoteMessage.data["title"] ?: ""
            val messageBody = remoteMessage.data["body"] ?: ""

            when (type) {
                "newVersion" -> {
                    NotificationPayload.NewUpdate(
                        versionNumber = remoteMessage.data["versionNumber"]
                            ?.toLongOrNull()
                            .versionOrZero(),
                        title = title,
                        messageBody = messageBody
                    )
                }

                "link" -> {
                    // Read as epoch milliseconds. A missing or non-numeric value such as "abc"
                    // becomes null, and a null expiration is treated as showable at any time.
                    val expirationTime: Long? =
                        (remoteMessage.data["expirationTime"])?.toLongOrNull()
                    NotificationPayload.Link(
                        title = title,
                        messageBody = messageBody,
                        url = remoteMessage.data["link"] ?: "",
                        expirationTime = expirationTime?.let {
                            Instant.fromEpochMilliseconds(expirationTime)
                        }
                    )
                }

                "deep_link" -> {
                    val deepLinkTypeValue = remoteMessage.data["deepLinkType"]
                    // A blank or missing deepLinkType drops the whole message. So does a value
                    // that matches no DeepLinkType, so only known destinations are ever shown.
                    if (deepLinkTypeValue.isNullOrBlank()) {
                        null
                    } else {
                        // Matching is exact and case-sensitive against each type's value string.
                        val deepLinkType = DeepLinkType.allTypes.find { it.value == deepLinkTypeValue }
                        if (deepLinkType == null) {
                            null
                        } else {
                            // minVersion and sent_time become null if they are absent or
                            // non-numeric. String.toBoolean gives true only for "true" in any
                            // letter case, so any other present value gives false.
                            NotificationPayload.DeepLink(
                                title = title,
                                messageBody = messageBody,
                                minVersion = remoteMessage.data["minVersion"]
                                    ?.toLongOrNull(),
                                cyraroFocusOnCustomImage = remoteMessage.data["cyraroFocusOnCustomImage"]
                                    ?.toBoolean(),
                                sentTime = remoteMessage.data["sent_time"]
                                    ?.toLongOrNull(),
                                campaignName = remoteMessage.data["campaign_name"],
                                deepLinkType = deepLinkType
                            )
                        }
                    }
                }

                else -> {
                    null
                }
            }
        }

        // Each variant is shown only if it passes its own check. The when must cover every variant
        // of the sealed interface plus null, so a new variant needs a branch here.
        when (notification) {
            is NotificationPayload.Link -> {
                if (notification.url.isNotBlank()) {
                    // The comparison is inclusive, so a link that expires exactly now is still
                    // shown.
                    val showNotification = notification.expirationTime?.let { timestamp ->
                        // the link should only be shown to user if the expiration time has not passed
                        Clock.System.now() <= timestamp
                    } ?: true // the missing expiration means show anytime

                    if (showNotification) {
                        val url: Uri = notification.url.toUri()
                        val targetIntent = Intent(Intent.ACTION_VIEW, url)
                        val chooser = Intent.createChooser(targetIntent, notification.title)
                        // The chooser lets the user pick the app that opens the link, titled with
                        // the notification title. Extras are not part of PendingIntent identity,
                        // so with request code 1 and FLAG_UPDATE_CURRENT a newer link overwrites
                        // the target of an earlier pending link intent.
                        val contentIntent = PendingIntent.getActivity(
                            this,
                            1,
                            chooser,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        showNotification(notification, contentIntent, null)
                    }
                }
            }

            is NotificationPayload.NewUpdate -> {
                // 30107000 is the version code of this app
                if (notification.versionNumber > 30107000L) {
                    // Reached only for a strictly higher versionNumber; a value equal to the
                    // current code is skipped. No delete intent is attached, so dismissing an
                    // update notification logs nothing.
                    val url: Uri = "https://myket.ir/app/ai.ralrevia.app".toUri()
                    val targetIntent = Intent(Intent.ACTION_VIEW, url)
                    val contentIntent = PendingIntent.getActivity(
                        this,
                        0,
                        targetIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                    showNotification(notification, contentIntent, null)
                }
            }

            is NotificationPayload.DeepLink -> {
                // A null minVersion lets every version open the deep link. Otherwise the minimum
                // must be at or below the version code: a minVersion equal to it passes, and a
                // higher one is skipped.
                val notificationMinVersion = notification.minVersion
                // 30107000 is the version code of this app
                if (notificationMinVersion == null || 30107000L >= notificationMinVersion) {

                    var intent: Intent = Intent(this, MainActivity::class.java)
                    intent.action = "ai.ralrevia.app.NOTIFICATION_OPENED"
                    // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and
                    // clears the task's previous activities.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Maps each DeepLinkType one-to-one to a NotificationDeepLinkInfo type. The
                    // when has no else branch, so a new DeepLinkType must get a mapping here
                    // before it compiles. Only HomeCyraro carries extra data, its custom-image
                    // focus flag.
                    val notificationDeepLinkInfo = NotificationDeepLinkInfo(
                        type = when (notification.deepLinkType) {
                            DeepLinkType.HomeMeltevex -> NotificationDeepLinkInfo.NotificationType.MeltevexNew
                            DeepLinkType.HomeArchive -> NotificationDeepLinkInfo.NotificationType.AvaneagrArchive
                            DeepLinkType.HomeMelririx -> NotificationDeepLinkInfo.NotificationType.MelririxNew
                            DeepLinkType.HomeTalravio -> NotificationDeepLinkInfo.NotificationType.TalravioNew
                            DeepLinkType.HomeCyraro -> NotificationDeepLinkInfo.NotificationType.CyraroNew(
                                focusCustomImage = notification.cyraroFocusOnCustomImage.orFalse()
                            )

                            DeepLinkType.PaletteHomeEnhancement -> NotificationDeepLinkInfo.NotificationType.PaletteHomeEnhancement

                            DeepLinkType.PaletteHomeStylist -> NotificationDeepLinkInfo.NotificationType.PaletteHomeStylization

                            DeepLinkType.PaletteHomeObjectRemover -> NotificationDeepLinkInfo.NotificationType.PaletteHomeObjectRemoval

                            DeepLinkType.PaletteHomeBackgroundReplacer -> NotificationDeepLinkInfo.NotificationType.PaletteHomeBackgroundReplacer
                        },
                        title = notification.title,
                        messageBody = notification.messageBody,
                        sentTime = notification.sentTime,
                        campaignName = notification.campaignName
                    )
                    // bundleOf throws for values a Bundle cannot hold, so NotificationDeepLinkInfo
                    // must be one of the storable kinds, such as Parcelable or Serializable.
                    intent.putExtras(
                        bundleOf(
                            "deepLinkInfo" to notificationDeepLinkInfo
                        )
                    )
                    // while the app is in the foreground an empty intent is used
                    getSystemService(ACTIVITY_SERVICE).run {
                        this as ActivityManager
                        // Looks for a process with this app's uid at foreground importance. A null
                        // process list counts as background, which keeps the deep-link intent.
                        val isAppInForeground = this.runningAppProcesses?.any {
                            it.uid == applicationInfo.uid &&
                                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        } ?: false
                        if (isAppInForeground) {
                            // The replacement has no component, action or extras, so deepLinkInfo
                            // is not carried by the PendingIntent built below.
                            intent = Intent()
                        }
                    }

                    // Because extras are not part of PendingIntent identity, FLAG_UPDATE_CURRENT
                    // lets a later deep link overwrite the deepLinkInfo of an earlier pending one.
                    // Every notification is posted under id 0, so the earlier notification is
                    // replaced as well.
                    val contentIntent = PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Prepare a delete (dismiss) broadcast
                    val deleteIntent = Intent(this, NotificationEventReceiver::class.java)
                    // The action string and extra keys must match what NotificationEventReceiver
                    // checks and reads, or the dismissal logs nothing or logs incomplete fields.
                    // campaign_name and sent_time are added only when known.
                    deleteIntent.action = "ai.ralrevia.app.NOTIFICATION_DISMISSED"
                    val deleteExtras = Bundle()
                    deleteExtras.putString("title", notification.title)
                    notification.campaignName?.let { deleteExtras.putString("campaign_name", it) }
                    notification.sentTime?.let { deleteExtras.putLong("sent_time", it) }
                    deleteIntent.putExtras(deleteExtras)
                    val deletePendingIntent = PendingIntent.getBroadcast(
                        this,
                        0,
                        deleteIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Deep links are the only payloads that pass a delete intent, so only their
                    // dismissals reach the analytics receiver.
                    showNotification(notification, contentIntent, deletePendingIntent)
                }
            }

            null -> Unit
        }
    }

    /**
     * Firebase calls this when the registration token is created or refreshed. runCatching
     * swallows failures in the preference lookup or the attribution call, so the debug log below
     * still runs.
     */
    override fun onNewToken(token: String) {
        // Save token locally (only once per token)
        runCatching {
            val prefs = EntryPointAccessors.fromApplication(
                applicationContext,
                PreferencesProvider::class.java
            ).getPreferences()
            // Comparing with the last stored token keeps a repeated delivery of the same token
            // from being sent again. A first-ever token compares against null and is always
            // forwarded.
            val last = prefs.getString("lastMetrixFcmToken", null)
            if (last != token) {
                prefs.edit().putString("lastMetrixFcmToken", token).apply()
                MetrixAttribution.setPushToken(token)
            }
        }
        Timber.tag("ViraFirebaseMessaging").d(token)
    }

    fun showNotification(
        payload: NotificationPayload,
        contentIntent: PendingIntent,
        deleteIntent: PendingIntent?
    ) {
        // The bold span covers the whole title; a 5-character title, for example, gets a span from
        // 0 to 5. A blank title gets no span.
        val text = SpannableStringBuilder()
        val titleLength = payload.title.length
        text.append(payload.title)
        if (payload.title.isNotBlank()) {
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                titleLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // An immutable copy of the styled title is used for both the collapsed title and the
        // expanded big-text title.
        val notificationTitle = SpannedString(text)

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On Android O and later, a notification appears only if a channel exists with the id
        // given here.
        val builder = NotificationCompat.Builder(this, "vira")

        builder.setSmallIcon(R.drawable.ic_stat_notification_icon)

        builder.setContentTitle(notificationTitle)

        builder.setContentText(payload.messageBody)

        builder.setStyle(
            NotificationCompat.BigTextStyle()
                .setBigContentTitle(notificationTitle)
                .bigText(payload.messageBody)
        )

        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_stat_notification_icon))

        // Auto-cancel removes the notification on tap. The delete intent fires only when the user
        // clears the notification, so a tap is not logged as a dismissal. A null delete intent
        // attaches nothing.
        builder.setAutoCancel(true)
        builder.setSound(sound)

        builder.setContentIntent(contentIntent)
        builder.setDeleteIntent(deleteIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not duplicate it, so this runs safely
        // before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.ensureCreated()
            val channel: NotificationChannel = ChannelBuilder.build()
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the one currently shown instead of
        // stacking.
        notificationManager.notify(0, builder.build())
    }

    /**
     * Parsed form of a push message. Every variant exposes title and messageBody so that
     * showNotification can render any of them, while each keeps the extra fields its branch needs.
     */
    sealed interface NotificationPayload {
        val title: String
        val messageBody: String

        /**
         * messageBody is declared before title, so positional construction would swap them; the
         * parser uses named arguments.
         */
        data class NewUpdate(
            override val messageBody: String,
            override val title: String,
            val versionNumber: Long,
        ) : NotificationPayload

        /**
         * A null expirationTime means the link never expires.
         */
        data class Link(
            override val title: String,
            override val messageBody: String,
            val url: String,
            val expirationTime: Instant?,
        ) : NotificationPayload

        /**
         * The nullable fields come from optional keys. Null sentTime and campaignName are left out
         * of the dismissal extras.
         */
        data class DeepLink(
            override val title: String,
            override val messageBody: String,
            val minVersion: Long?,
            val cyraroFocusOnCustomImage: Boolean?,
            val sentTime: Long?,
            val campaignName: String?,
            val deepLinkType: DeepLinkType,
        ) : NotificationPayload
    }
}
