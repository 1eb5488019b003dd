package ai.ralrevia.app.utils.common.notification

import ai.ralrevia.app.MainActivity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.testing.ScreenSteps.await
import app.testing.ScreenSteps.close
import app.testing.ScreenSteps.step
import app.testing.ScreenSteps.onboardingSeen
import app.testing.ScreenSteps.texts
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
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

    private fun push(vararg data: Pair<String, String>): Intent {
        val service = Robolectric.buildService(ViraFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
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
    fun aNewVersionOpensTheStoreAndADeepLinkOpensTheChat() {
        val update = push("type" to "newVersion", "title" to "Update", "body" to "3.2.0 is out", "versionNumber" to "30200000")
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertTrue(update.toString(), update.toString().contains("https://myket.ir/"))

        onboardingSeen()
        appComponent().logIn(standIn.server)
        // the app in the background (in the foreground the tap opens nothing new)
        val activities = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(activities).setProcesses(emptyList())
        val chat = push("type" to "deep_link", "title" to "Chat", "body" to "Ask me", "deepLinkType" to "HomeMeltevex")
        assertEquals(MainActivity::class.java.name, chat.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, chat).setup()
        try {
            assertTrue(texts().toString(), await("Ask me anything", 30_000))
            step(120)
            assertTrue(texts().toString(), "Speech to text" !in texts()) // the chat, not the home
        } finally {
            close(activity)
        }
    }
}
