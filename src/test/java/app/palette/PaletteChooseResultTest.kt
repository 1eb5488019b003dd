package app.palette

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
import app.testing.onboardingSeen
import app.cyraro.OnePictureMediaStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The choose-result screen as the photo editor reaches it: the results of a stylization's re-apply
 * to choose from, the one ticked there handed back to the stylization as its photo and the others
 * deleted.
 */
@RunWith(RobolectricTestRunner::class)
class PaletteChooseResultTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /**
     * From MainActivity as a user, on a photo in the gallery: stylized as Cartoon and
     * as Comic, the re-apply (the top bar's refresh) shows both results on the choose-result screen;
     * ticking the shown one makes it the stylization's photo, with the other result deleted.
     * The tooltip was dismissed before: its balloon, a popup, would keep the looper from idling.
     */
    @Test
    fun aResultChosenAfterAReapplyIsTheStylizationsPhoto() {
        val app = RuntimeEnvironment.getApplication()
        val component = appComponent()
        onboardingSeen()
        component.logIn(server)
        component.getViraPreferences().edit().putBoolean("showCheckBoxTooltip", false).commit()
        val picture = File(app.cacheDir, "photo7.png").apply {
            Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 60)) }
                .compress(Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/7")) { picture.inputStream() }
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val store = component.paletteStylizationStartScreenStoreProvider.get()
        val session = StartSession(MainActivity::class.java, File("target/palette-choose"), "choose", server)
        try {
            session.open()
            session.click("Photo editor")
            session.click("Stylize")
            session.click("content://media/external/images/media/7")
            session.click("Cartoon")
            session.wait(8.0)
            session.click("Comic")
            session.wait(8.0)
            val results = store.state.value.resultsList.map { it.resultImagePath }
            assertEquals(2, results.size)

            // the refresh: in the top bar (right to left: back, title, then refresh and share)
            session.click(session.allNodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom < 64 }
                .sortedBy { it.boundsInWindow.left }[1])
            session.expect("Which one is prettier?")
            session.shot("results")
            session.click("Choose")
            session.wait(3.0)
            session.shot("picked")

            assertEquals(results[0], store.state.value.imagePath)
            assertTrue(File(results[0]).exists())
            assertFalse(File(results[1]).exists())
            assertTrue(session.nodes("Which one is prettier?").isEmpty())
        } finally {
            session.close()
        }
    }
}
