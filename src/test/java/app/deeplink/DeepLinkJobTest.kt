/*
 * Checks that the deep-link handler routes a notification intent only for a logged-in user and
 * only once. The handler is built from the app component's repositories and managers.
 */
package app.deeplink

import android.content.Intent
import app.notification2.NotificationDeepLinkInfo
import app.testing.appComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opening the app from a notification's deep link (J20), with the deep-link handler built from the
 * app's component as its view-model component builds it for the splash.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @Test
    fun aDeepLinkRoutesOnlyForALoggedInUserAndOnlyOnce() = runBlocking {
        val component = appComponent()
        val login = component.loginRepository
        val handler = DeepLinkHandler(
            component.talravioRepositoryProvider.get(), component.melririxRepositoryProvider.get(),
            component.cyraroRepositoryProvider.get(), component.configRepositoryProvider.get(),
            component.paletteActiveStateManagerProvider.get(), login, component.rateLimiterFactoryProvider.get(),
        )
        val info = NotificationDeepLinkInfo(
            NotificationDeepLinkInfo.NotificationType.AvaneagrArchive, "title", "body", null, null,
        )
        val intent = Intent().putExtra("deepLinkInfo", info)

        // No user token is stored yet, so the handler gives no route.
        assertEquals(emptyList<String>(), handler.handleIntent(intent))

        // Writing the userToken preference is enough for the login repository to count the user as
        // logged in.
        login.storage.encryptedPrefs.edit().putString("userToken", "token").commit()
        assertEquals(listOf("quanomexArchive_screen"), handler.handleIntent(intent))
        // The same intent handled again gives no route: it has already been used.
        assertEquals(emptyList<String>(), handler.handleIntent(intent))
    }
}
