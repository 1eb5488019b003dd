package app.cyraro

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.testing.StandInServerRule
import app.cyraro.data.ArchiveEntry.CyraroStatus
import app.cyraro.data.ArchiveEntryDto.CyraroErrorCode
import app.cyraro.crop.CyraroCropViewModel
import app.cyraro.data.ImageStyle
import app.files.FileCache
import app.grid.CyraroArchiveListViewModel
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.onboardingSeen
import app.testing.viewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Text to image (Cyraro): a prompt from the screens goes through the prompt check, the order,
 * tracking, the download and the picture check into the archive; through the archive's view model,
 * an order over the server's limit waits it out and a prompt the check refuses ends as PromptNsfw.
 */
@RunWith(RobolectricTestRunner::class)
class CyraroJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    @Test
    fun anOrderOverTheServersLimitWaitsOutTheLimit() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        // A limit of 0 makes every picture order exceed the server's limit, so the order gets the
        // HTTP 429 handled below.
        server.limitPictures(0)
        val archive = component.viewModel<CyraroArchiveListViewModel>()
        val dao = component.cyraroRepositoryProvider.get().localDataSource.dao

        archive.queueGeneration(ImageStyle.Pencil, "a lighthouse", "", null, null, emptyList())
        // HTTP 429: the request is kept, marked rate-limited with the time, to be ordered again after
        // the wait. Status and time are read in one go: the view model's resume of stored requests
        // (its init) may find the new row and run it a second time, writing its own steps in between.
        awaitMain(60_000, state = { runBlocking { dao.saveTask() } }) {
            runBlocking { dao.saveTask() }.singleOrNull()?.run { status == CyraroStatus.RateLimit && rateLimitedAt != null } == true
        }
        // While the order waits out the limit, no result row may have been written.
        assertTrue(dao.observeResults().first().isEmpty())
        // Resets the limit on the shared server so later tests in this class can order pictures.
        server.limitPictures(-1)
    }

    @Test
    fun aRefusedPromptEndsWithoutAPicture() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        // The prompt below contains this word, so the server's prompt check refuses it.
        server.blockWord("forbidden")
        val dao = component.cyraroRepositoryProvider.get().localDataSource.dao
        component.viewModel<CyraroArchiveListViewModel>().queueGeneration(ImageStyle.Cartoon, "a forbidden picture", "", null, null, emptyList())
        // Polls until the refused order has written its result row; the error code and missing
        // file are checked next.
        awaitMain(60_000) { runBlocking { dao.observeResults().first() }.isNotEmpty() }
        val result = dao.observeResults().first().single()
        assertEquals(CyraroErrorCode.PromptNsfw, result.type)
        assertNull(result.filePath)
    }

    /** A picture the gallery lists but that can no longer be read: the crop reports it as not loaded, no crash. */
    @Test
    fun aPictureThatCannotBeReadIsReportedByTheCrop() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        // The provider lists id 7, but this test registers no bytes for it, so loading the bitmap
        // fails.
        val crop = CyraroCropViewModel(FileCache(app), Uri.parse("content://media/external/images/media/7"), app)
        // The crop's first event must be the load failure, within 20 seconds rather than hanging.
        assertEquals(CyraroCropViewModel.CropSaveResult.FailedToLoadBitmap, withTimeout(20_000) { crop.events.first() })
    }

    /**
     * From MainActivity as a user: a prompt with a reference picture picked in the gallery (a media
     * store holding one picture) and cropped becomes an image in the archive; its details delete it.
     */
    @Test
    fun aPromptWithAPictureFromTheGalleryBecomesAnImageAndTheDetailsDeleteIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = appComponent()
        onboardingSeen()
        component.logIn(server)
        // A 400 by 300 solid blue PNG in the cache directory serves as the gallery picture's
        // bytes.
        val picture = File(app.cacheDir, "beach.png").apply {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        // Reading the URI of the provider's only row (id 7) returns this PNG.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/7")) { picture.inputStream() }
        // Granted up front so the gallery can list images without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val session = StartSession(MainActivity::class.java, File("target/cyraro"), "cyraro", server)
        try {
        session.open()
        val dao = component.cyraroRepositoryProvider.get().localDataSource.dao

        // From the home to the text-to-image section, then to a new order.
        session.click("Text to image"); session.click("New image")
        session.type("a red house by the sea")
        // the image icon, the nearest button left of the counter (the layout is right to left)
        val counter = session.nodes("22/500").single().boundsInWindow
        // Recomputed on each call, because the node tree changes between screens.
        val clickables = { session.allNodes().filter { SemanticsActions.OnClick in it.config } }
        // Keeps buttons whose right edge is at or left of the counter and that overlap its rows;
        // the largest left edge is the one closest to the counter.
        session.click(clickables().filter { it.boundsInWindow.right <= counter.left && it.boundsInWindow.bottom > counter.top && it.boundsInWindow.top < counter.bottom }
            .maxBy { it.boundsInWindow.left })
        session.click("Choose from gallery")
        // the grid: the camera tile, then the picture
        session.wait(1.0)
        // Grid tiles carry neither text nor a description and sit below y=100. Sorted from the
        // right, index 0 is the camera tile and index 1 is the picture.
        session.click(clickables().filter { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config && it.boundsInWindow.top > 100 }
            .sortedByDescending { it.boundsInWindow.left }[1])
        session.click("Confirm")
        session.click("Generate")
        // The order's row shows its prompt while the picture is still on its way.
        session.expect("a red house by the sea", 60.0) // the order's row, before its picture is in
        awaitMain(60_000) { runBlocking { dao.observeResults().first() }.isNotEmpty() }
        val result = runBlocking { dao.observeResults().first() }.single()
        assertEquals(CyraroErrorCode.Finished, result.type)
        // Both the generated image and the stored cropped reference picture must be non-empty
        // files.
        assertTrue(File(result.filePath!!).length() > 0 && File(result.inputImagePath!!).length() > 0)

        // Opens the details from the row, then clicks Delete twice; the second click is on the
        // Delete shown after the first.
        session.click("a red house by the sea"); session.click("Delete"); session.click("Delete")
        // Waits for the dao to have no result rows left.
        awaitMain { runBlocking { dao.observeResults().first() }.isEmpty() }
        session.wait(0.5)
        // After a short pause for the screen to update, the row's prompt must no longer be shown.
        assertTrue(session.nodes("a red house by the sea").isEmpty())
        } finally {
            session.close()
        }
    }
}

/** The device's media store in the gallery test: one picture in one bucket (its bytes are registered with the resolver). */
class OnePictureMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query returns the same single row, whatever the selection or order.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(projection).apply {
            // Each requested column takes its value from the map; a column missing from the map
            // gets null. Id 7 matches the URI the tests use.
            addRow(projection!!.map {
                mapOf(Media._ID to 7L, Media.BUCKET_ID to 42L, Media.BUCKET_DISPLAY_NAME to "Camera", Media.DATE_ADDED to 1_700_000_000L, Media.MIME_TYPE to "image/png")[it]
            })
        }
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
