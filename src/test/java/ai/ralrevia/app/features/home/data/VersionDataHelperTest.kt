package ai.ralrevia.app.features.home.data

import ai.ralrevia.app.features.config.data.ConfigDataHelper
import ai.ralrevia.app.features.ticketing.ui.TicketingWebViewHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The stand-in native library (stubs/vira, target/native/libvira.so) loads through the app's own
 * System.loadLibrary("vira") and answers with the settings that the stand-in server sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VersionDataHelperTest {

    @Test
    fun nativeStandInLoadsThroughTheAppAndPointsAtTheStandInServer() {
        StandInServer.start().use { server ->
            val helper = VersionDataHelper()
            assertEquals("stand-in-cgwu", helper.getPrimaryToken())
            assertEquals("stand-in-cup", helper.getSecondaryToken())

            // loaded for the app's class loader, so the other app classes bind to it as well
            assertEquals(
                "http://127.0.0.1:${server.port()}/service/barjavand@3/data/vira/2.0.0",
                ConfigDataHelper().baseUrl(),
            )
            val ticketing = TicketingWebViewHelper()
            assertEquals(server.baseUrl() + "ticketing/web/", ticketing.baseUrl)
            assertEquals(server.baseUrl() + "ticketing/web/?token=a%20b", ticketing.resolveUrl("a b"))

            // a function's own setting wins over the shared ones
            System.setProperty("vira.cup", "from-property")
            try {
                assertEquals("from-property", helper.getSecondaryToken())
            } finally {
                System.clearProperty("vira.cup")
            }
        }
    }
}
