@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the background change's start view model is internal to the app (as in the first commit)

package app.palette

import app.testing.StandInServerRule
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ViewModelComponentImpl
import app.palette.filter.EditorViewModel
import app.palette.filter.FilterSelection
import app.palette.filter.ImageOperation
import app.testing.viewModel
import androidx.compose.runtime.snapshots.Snapshot
import app.palette.background.MaskResult
import app.palette.background.PaletteChangeBackgroundStartViewModel
import app.palette.requests.changeBackgroundUsingColor
import app.ui.screen2.PaletteStylizationViewModel
import palette.stylization.data.PaletteStyle
import androidx.compose.ui.geometry.Offset
import canvas.CanvasMode
import canvas.Stroke
import app.ui2.PaletteRemoveObjectStartViewModel
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import palette.enhancement.start.PaletteEnhancementViewModel
import app.lifecycle.RequestState as EnhancementState
import app.lifecycle.PaletteEnhancementRequestManager
import app.lifecycle.TransferState
import app.palette.tracking.ImagePaths
import app.palette.tracking.ImageRequestState
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import androidx.compose.ui.semantics.SemanticsActions
import app.testing.onboardingSeen
import app.cyraro.OnePictureMediaStore
import app.wrappers.PaletteCropViewModel
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.palette.data.LastImageMigration
import app.palette.data.SettingsSerializer
import palette.stylization.data.PaletteStylizationPreferencesMigration
import palette.stylization.data.PaletteStylizationStoreSerializer
import palette.stylization.model.PaletteStylizationUploadingFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The photo editor's AI jobs (Palette) on made-up photos, each through the view models of the
 * editor's screens (or the request manager for its retry and resume): the photo is uploaded, the job
 * tracked on the server and its result downloaded, shown and saved.
 */
@RunWith(RobolectricTestRunner::class)
class PaletteJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
        val BACKGROUND = 0xFFC89678.toInt()
        val SUBJECT = 0xFF3C2814.toInt()
    }

    /** A made-up photo: a dark subject, the middle third each way, on a plain light background. */
    private fun picture(name: String, width: Int = 64, height: Int = 48) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, if (inSubject(x, y, width, height)) SUBJECT else BACKGROUND)
        ImageIO.write(image, "png", this)
    }.path

    private fun inSubject(x: Int, y: Int, width: Int, height: Int) = x in width / 3 until 2 * width / 3 && y in height / 3 until 2 * height / 3

    private fun pixels(image: BufferedImage) = image.getRGB(0, 0, image.width, image.height, null, 0, image.width).toList()

    private fun loggedIn() = appComponent().also { it.logIn(server) }

    /** The editor as the app's view-model component makes it, opened on [photo] for [operation]. */
    private fun openEditor(component: AppComponent, photo: File, operation: ImageOperation) =
        (ViewModelComponentImpl(component, null, SavedStateHandle()).hiltViewModelAssistedMap[EditorViewModel::class.java] as EditorViewModel.ViewModelFactory)
            .create(FilterSelection.NewFilter(Uri.fromFile(photo), operation))

    /**
     * The enhanced image once the manager reports it and the file reads whole: under load the
     * manager's start-up resume can pick up the test's fresh row and download the same image again.
     */
    private fun enhancedImage(manager: PaletteEnhancementRequestManager): BufferedImage {
        var image: BufferedImage? = null
        awaitMain(state = { manager.state.value }) {
            image = (manager.state.value as? EnhancementState.Success)?.let { ImageIO.read(File(it.result)) }
            image != null || manager.state.value is EnhancementState.Failed
        }
        return image ?: throw AssertionError("${manager.state.value}")
    }

    /** The device's Downloads collection (MediaStore), kept in files of the test under their folder (Download/vira). */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?) =
            Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.Downloads.RELATIVE_PATH) + "/" + values.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(
            File(context!!.cacheDir, uri.path!!.substringAfter("downloads/")).apply { parentFile!!.mkdirs() },
            ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The device's Download/vira folder, where the editor's saves go, with room on the storage. */
    private fun downloads(): File {
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000)
        return File(RuntimeEnvironment.getApplication().cacheDir, "Download/vira")
    }

    /**
     * Enhancement as the photo editor's screens join it: the editor opened on a picked photo for
     * enhancement keeps it for the enhancement screen, whose view model sends it, shows the enhanced
     * photo in its place and saves it to the device.
     */
    @Test
    fun theEditorsEnhancementScreenShowsAndSavesTheEnhancedPhoto() {
        val component = loggedIn()
        val photo = File(picture("picked.png", 240, 210))
        val editor = openEditor(component, photo, ImageOperation.EnhancementStart)
        assertEquals(ImageOperation.EnhancementStart, editor.operationFlow.value)
        editor.updateImage(false, Uri.fromFile(photo))

        val screen = component.viewModel<PaletteEnhancementViewModel>()
        assertEquals(photo.path, screen.imagePath.value)
        screen.onImagePicked(photo.path)
        awaitMain(state = { screen.imagePath.value }) { screen.result.value != null }
        val enhanced = File(screen.imagePath.value)
        assertEquals(screen.result.value, enhanced.path)
        assertEquals(960 to 840, ImageIO.read(enhanced).let { it.width to it.height })

        val downloads = downloads()
        screen.saveToDownloads(enhanced.path)
        awaitMain(state = { screen.uploadStatus.value }) { screen.isVisible.value }
        assertTrue(File(downloads, enhanced.name).readBytes().contentEquals(enhanced.readBytes()))
    }

    /**
     * Face stylization as the editor joins it: on the photo the editor was opened on, a style picked
     * in the screen's list comes back as the styled photo on screen. Back on None, also once the
     * editor hands the screen the same photo again (coming back from the results to choose from),
     * the unsaved result shows the save control, whose save puts the styled photo in Download/vira.
     */
    @Test
    fun theEditorsStylizationScreenShowsAndSavesTheStyledPhoto() {
        val component = loggedIn()
        val photo = File(picture("portrait-pick.png", 90, 90))
        openEditor(component, photo, ImageOperation.StylizationStart).updateImage(false, Uri.fromFile(photo))

        val screen = component.viewModel<PaletteStylizationViewModel>()
        val shown = { Snapshot.sendApplyNotifications(); screen.result.value?.imageUri }
        awaitMain(state = { screen.imagePath.value }) { Snapshot.sendApplyNotifications(); screen.imagePath.value == photo.path }
        screen.onImagePicked(photo.path)
        screen.selectStyle(PaletteStyle.Cartoon)
        awaitMain(state = { screen.uiState.value }) { shown() != null }
        val styled = File(shown()!!)
        assertTrue(pixels(ImageIO.read(styled)) != pixels(ImageIO.read(photo)))

        screen.onImagePicked(photo.path)
        screen.selectStyle(PaletteStyle.None)
        val saveShown = { Snapshot.sendApplyNotifications(); screen.hasChanges.value }
        awaitMain { saveShown() }
        val downloads = downloads()
        screen.saveImage(RuntimeEnvironment.getApplication()) {}
        awaitMain { !saveShown() }
        assertTrue(pixels(ImageIO.read(styled)) == pixels(ImageIO.read(File(downloads, styled.name))))
    }

    @Test
    fun anEnhancementStartedOfflineIsSentByTheRetryOnceOnline() {
        val manager = loggedIn().enhancementRequestManagerProvider.get()
        appComponent(online = false)
        runBlocking { manager.enhance(2, picture("offline.png")) }
        assertTrue(manager.state.value is EnhancementState.Error)

        // the enhancement screen's retry sends the step the request stopped at
        appComponent(online = true)
        manager.upload((manager.transferState.get() as TransferState.Upload).item)
        assertEquals(128, enhancedImage(manager).width)
    }

    @Test
    fun anEnhancementLeftUnfinishedIsResumedAtTheNextStart() {
        val component = loggedIn()
        // an upload row left by an earlier run of the app, found when the manager is built
        runBlocking { component.enhancementRepositoryProvider.get().insertUploadingFile(2, picture("left.png")) }
        val manager = component.enhancementRequestManagerProvider.get()
        assertEquals(128, enhancedImage(manager).width)
    }

    @Test
    fun removeObjectsFinalStepUpsamplesToTheAskedSize() {
        val manager = loggedIn().removeObjectRequestManagerProvider.get()
        // the editor's save: the final step with the photo's full size
        runBlocking { manager.uploadObject(ImagePaths.ImagePathsWithSize(picture("edited.png"), picture("final-mask.png"), 256, 192)) }
        val state = { manager.state.value }
        awaitMain(state = state) { state() is ImageRequestState.CompletedState || state() is ImageRequestState.Failure }

        val result = ImageIO.read(File((state() as ImageRequestState.SuccessSingleImage).imagePath))
        assertEquals(256 to 192, result.width to result.height)
    }

    /**
     * Background change as the editor joins it: the photo the editor was opened on for a new
     * background is the start screen's photo; its subject mask comes back from the server.
     */
    @Test
    fun theEditorsBackgroundChangeMasksThePickedPhoto() {
        val component = loggedIn()
        val photo = File(picture("portrait-bg.png", 72, 54))
        openEditor(component, photo, ImageOperation.ChangeBackgroundStart).updateImage(false, Uri.fromFile(photo))

        val start = component.viewModel<PaletteChangeBackgroundStartViewModel>()
        assertEquals(photo.path, start._uiStateFlow.value.inputImagePath)
        start.generateMask()
        var event: MaskResult? = null
        awaitMain(state = { start._uiStateFlow.value }) { event = start.eventSender.tryReceive().getOrNull(); event != null }
        val mask = (event as? MaskResult.Success ?: throw AssertionError("$event")).generatedMaskPath

        // the action screen's colour request on the photo and its mask: the subject over the colour
        val changed = MainScope().async { changeBackgroundUsingColor(component.changeBackgroundRepositoryProvider.get(), photo.path, mask, 0xFF42A0FF.toInt()) }
        awaitMain { changed.isCompleted }
        val result = ImageIO.read(File(runBlocking { changed.await() } ?: throw AssertionError("no result")))
        assertTrue((0 until 72 * 54).map { if (inSubject(it % 72, it / 72, 72, 54)) SUBJECT else 0xFF42A0FF.toInt() } == pixels(result))
    }

    /** The brush the background change writes for its mask request is gone once it deletes its temporary files. */
    @Test
    fun theBackgroundChangesTemporaryFilesAreDeletedAtOnce() {
        val component = loggedIn()
        val photo = File(picture("portrait-tmp.png", 72, 54))
        openEditor(component, photo, ImageOperation.ChangeBackgroundStart).updateImage(false, Uri.fromFile(photo))
        val start = component.viewModel<PaletteChangeBackgroundStartViewModel>()
        start.generateMask()
        awaitMain(state = { start._uiStateFlow.value }) { start.eventSender.tryReceive().getOrNull() != null }
        val written = File(RuntimeEnvironment.getApplication().filesDir, "palette/tmp").listFiles { it.name.startsWith("brush_") }!!.toList()
        assertTrue(written.isNotEmpty())
        start.deleteTmpFiles()
        assertTrue(written.none { it.exists() })
    }

    /**
     * Object removal as the editor joins it: the photo the editor was opened on for object removal
     * is the removal screen's picture; a stroke drawn over its subject is sent as the mask and the
     * cleaned photo, the background alone, comes back as the next picture; undo goes back to the photo.
     */
    @Test
    fun theEditorsObjectRemovalCleansThePickedPhoto() {
        val component = loggedIn()
        val photo = File(picture("room.png", 80, 60))
        // the history store has read its saved state by the time a photo is picked, as in the app
        val history = MainScope().async { component.removeObjectStartScreenStoreProvider.get().fetch() }
        awaitMain { history.isCompleted }
        openEditor(component, photo, ImageOperation.RemoveObjectStart).updateImage(false, Uri.fromFile(photo))

        val removal = component.viewModel<PaletteRemoveObjectStartViewModel>()
        val picture = { Snapshot.sendApplyNotifications(); removal.imageUrl.value }
        awaitMain(state = picture) { picture() == photo.path }
        // a broad stroke over the subject, as a finger draws it on the screen's canvas
        removal.drawingState.addStroke(Stroke(listOf(Offset(0.3f, 0.5f), Offset(0.7f, 0.5f)), 0.5f, CanvasMode.Draw))
        removal.startProcessing()
        awaitMain(state = { removal.requestInfoState.value }) { picture() != photo.path }
        assertTrue(pixels(ImageIO.read(File(picture()!!))).all { it == BACKGROUND })

        removal.undo()
        awaitMain(state = picture) { picture() == photo.path }
    }

    /**
     * The photo the editor hands its enhancement and stylization stores as they start stays: the
     * stores' first read of their saved state does not put the old state back.
     */
    @Test
    fun aPhotoGivenAsTheEditorsStoresStartIsKept() {
        val component = appComponent()
        val enhancement = component.paletteEnhancementStartScreenStoreProvider.get()
        enhancement.updateImagePath("/picked.png")
        val stylization = component.paletteStylizationStartScreenStoreProvider.get()
        stylization.updateStore(stylization.copyToBuilder().setImagePath("/picked.png").build())
        val read = MainScope().async { enhancement.validate(); stylization.validate() }
        awaitMain { read.isCompleted }
        assertEquals("/picked.png", enhancement.state.value.imagePath)
        assertEquals("/picked.png", stylization.state.value.imagePath)
    }

    /**
     * After an update from an older version, whose last photo is in the "vira" preferences, both
     * the enhancement and the stylization stores start on it; a photo picked later is still there
     * at the next start.
     */
    @Test
    fun theOlderVersionsPhotoMovesIntoBothStoresOnce() {
        val app = RuntimeEnvironment.getApplication()
        val db = appComponent().dbProvider.get()
        app.getSharedPreferences("vira", 0).edit().putString("lastImagePath", "/old.png").commit()
        runBlocking { db.paletteStylizationDao().insertUploadingItem(PaletteStylizationUploadingFile(0, "old", "cartoon", "/old.png")) }
        // one start of the app: the store's file opened with the app's migration, used, closed
        fun <T> start(serializer: Serializer<T>, migration: DataMigration<T>, name: String, use: suspend (DataStore<T>) -> String) = runBlocking {
            val scope = CoroutineScope(Dispatchers.IO + Job())
            try { use(DataStoreFactory.create(serializer, null, listOf(migration), scope) { File(app.filesDir, name) }) }
            finally { scope.coroutineContext[Job]!!.cancelAndJoin() }
        }
        val enhancement = { use: suspend (DataStore<app.palette.data.ImagePathMessage>) -> String -> start(SettingsSerializer, LastImageMigration(app), "e.pb", use) }
        assertEquals("/old.png", enhancement { it.data.first().imagePath })
        assertEquals("/old.png", start(PaletteStylizationStoreSerializer, PaletteStylizationPreferencesMigration(app, db), "s.pb") { it.data.first().imagePath })
        enhancement { it.updateData { state -> state.toBuilder().setImagePath("/new.png").build() }.imagePath }
        assertEquals("/new.png", enhancement { it.data.first().imagePath })
    }

    /**
     * From MainActivity as a user, on a photo in the gallery: stylized as Cartoon and as Comic, the
     * re-apply (the top bar's refresh) shows both results on the choose-result screen; ticking the
     * shown one makes it the stylization's photo, with the other result deleted. The tooltip was
     * dismissed before: its balloon, a popup, would keep the looper from idling.
     */
    @Test
    fun aResultChosenAfterAReapplyIsTheStylizationsPhoto() {
        val app = RuntimeEnvironment.getApplication()
        onboardingSeen()
        val component = loggedIn()
        component.getViraPreferences().edit().putBoolean("showCheckBoxTooltip", false).commit()
        val picture = File(picture("photo7.png", 512, 512))
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/7")) { picture.inputStream() }
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val store = component.paletteStylizationStartScreenStoreProvider.get()
        val session = StartSession(MainActivity::class.java, File("target/palette-choose"), "choose", server)
        try {
            session.open()
            session.click("Photo editor")
            session.click("Stylize")
            session.back() // back from the gallery is the photo editor's home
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

    /** The crop screen on a picked photo the media store can no longer open says so (and goes back) instead of crashing. */
    @Test
    fun theCropScreenReportsAPhotoTheMediaStoreCannotOpen() {
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        val crop = (ViewModelComponentImpl(appComponent(), null, SavedStateHandle()).hiltViewModelAssistedMap[PaletteCropViewModel::class.java]
            as PaletteCropViewModel.PaletteCropViewModelFactory).create(Uri.parse("content://media/external/images/media/8"))
        var event: PaletteCropViewModel.SaveState? = null
        awaitMain(state = { crop.uiState.value }) { event = crop.saveEvents.tryReceive().getOrNull(); event != null }
        assertEquals(PaletteCropViewModel.SaveState.FailedToLoadBitmap, event)
    }
}
