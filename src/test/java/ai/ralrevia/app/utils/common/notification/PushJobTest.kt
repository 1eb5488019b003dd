package ai.ralrevia.app.utils.common.notification

import ai.ralrevia.app.MainActivity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ai.ralrevia.app.start.StartSession
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
import app.testing.onboardingSeen
import java.io.File
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages through the app's messaging service: each type gives its notification, and a tap opens where it points. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
    }

    /**
     * Each pair becomes a string extra of the message's Bundle, so keys such as "type", "title"
     * and "link" reach the service as data fields.
     */
    private fun push(vararg data: Pair<String, String>): Intent {
        val service = Robolectric.buildService(ViraFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications add up within a test, so the last one posted is taken as the one this push
        // produced.
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals(data.toMap()["title"], shadowOf(notification).contentTitle.toString())
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun aLinkOpensItsAddressThroughTheChooser() {
        val tap = push("type" to "link", "title" to "Offer", "body" to "Half price", "link" to "https://example.org/offer")
        assertEquals(Intent.ACTION_CHOOSER, tap.action)
        val target = tap.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, target.action)
        assertEquals("https://example.org/offer", target.dataString)
    }

    @Test
    fun aSecondLinkOpensItsOwnAddress() {
        // A first push is posted so that the second notification must carry its own link and not
        // the earlier one's.
        push("type" to "link", "title" to "Offer", "body" to "Half price", "link" to "https://example.org/offer")
        val tap = push("type" to "link", "title" to "News", "body" to "Read on", "link" to "https://example.org/news")
        assertEquals("https://example.org/news", tap.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun aNewVersionOpensTheStoreAndADeepLinkOpensTheChat() {
        val update = push("type" to "newVersion", "title" to "Update", "body" to "3.2.0 is out", "versionNumber" to "30200000")
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertTrue(update.toString(), update.toString().contains("https://myket.ir/"))

        // Onboarding marked as seen and a logged-in user, so the started activity can go past
        // those screens to the chat.
        onboardingSeen()
        appComponent().logIn(standIn.server)
        // the app in the background (in the foreground the tap opens nothing new)
        val activities = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(activities).setProcesses(emptyList())
        val chat = push("type" to "deep_link", "title" to "Chat", "body" to "Ask me", "deepLinkType" to "HomeMeltevex")
        assertEquals(MainActivity::class.java.name, chat.component!!.className)
        // The activity is started with the notification's own tap intent, so the routing under
        // test is the one that intent carries.
        val session = StartSession(MainActivity::class.java, File("target/push"), "push", standIn.server, chat)
        try {
            session.open()
            session.expect("Ask me anything", 30.0)
            session.wait(2.0)
            assertTrue(session.texts().toString(), "Speech to text" !in session.texts()) // the chat, not the home
        } finally {
            session.close()
        }
    }
}
