@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // members of the stylization request manager are internal to the app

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
import app.palette.stylization.ProcessingStatus
import app.palette.stylization.RequestState as StylizationState
import app.palette.tracking.ImagePaths
import app.palette.tracking.ImageRequestState
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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
import palette.removeBackground.RequestState as RemoveBackgroundState
import standin.StandInServer

/**
 * The photo editor's AI jobs (Palette), each through the request manager the app's component
 * builds: the photo is uploaded, the job tracked on the server and its result downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class PaletteJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private fun picture(name: String, width: Int = 64, height: Int = 48) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(StandInServer.picture(name, width, height)) }.path

    private fun loggedIn() = appComponent().also { it.logIn(server) }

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

    @Test
    fun enhancementUpscalesThePhoto() {
        val manager = loggedIn().enhancementRequestManagerProvider.get()
        runBlocking { manager.enhance(2, picture("photo.png")) }
        val result = enhancedImage(manager)
        assertEquals(128, result.width)
        assertEquals(96, result.height)
    }

    /** The device's Downloads collection (MediaStore), kept in files of the test. */
    class Downloads : ContentProvider() {
        private val dir get() = File(context!!.cacheDir, "downloads").apply { mkdirs() }
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        override fun openFile(uri: Uri, mode: String) =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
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
        val views = ViewModelComponentImpl(component, null, SavedStateHandle())
        val editor = (views.hiltViewModelAssistedMap[EditorViewModel::class.java] as EditorViewModel.ViewModelFactory)
            .create(FilterSelection.NewFilter(Uri.fromFile(photo), ImageOperation.EnhancementStart))
        assertEquals(ImageOperation.EnhancementStart, editor.operationFlow.value)
        editor.updateImage(false, Uri.fromFile(photo))

        val screen = component.viewModel<PaletteEnhancementViewModel>()
        assertEquals(photo.path, screen.imagePath.value)
        screen.onImagePicked(photo.path)
        awaitMain(state = { screen.imagePath.value }) { screen.result.value != null }
        val enhanced = File(screen.imagePath.value)
        assertEquals(screen.result.value, enhanced.path)
        assertEquals(960 to 840, ImageIO.read(enhanced).let { it.width to it.height })

        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000)
        screen.saveToDownloads(enhanced.path)
        awaitMain(state = { screen.uploadStatus.value }) { screen.isVisible.value }
        assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "downloads/${enhanced.name}").readBytes().contentEquals(enhanced.readBytes()))
    }

    /**
     * Face stylization as the editor joins it: the photo the editor was opened on for stylization is
     * the stylization screen's photo; a style picked in its list comes back as the stylized photo on
     * screen, which the screen's save puts in the device's downloads.
     */
    @Test
    fun theEditorsStylizationScreenShowsAndSavesTheStyledPhoto() {
        val component = loggedIn()
        val photo = File(picture("portrait-pick.png", 90, 90))
        (ViewModelComponentImpl(component, null, SavedStateHandle()).hiltViewModelAssistedMap[EditorViewModel::class.java] as EditorViewModel.ViewModelFactory)
            .create(FilterSelection.NewFilter(Uri.fromFile(photo), ImageOperation.StylizationStart))
            .updateImage(false, Uri.fromFile(photo))

        val screen = component.viewModel<PaletteStylizationViewModel>()
        awaitMain(state = { screen.imagePath.value }) { Snapshot.sendApplyNotifications(); screen.imagePath.value == photo.path }
        screen.selectStyle(PaletteStyle.Cartoon)
        awaitMain(state = { screen.uiState.value }) { Snapshot.sendApplyNotifications(); screen.result.value != null }
        val styled = File(screen.result.value!!.imageUri)
        assertEquals(90, ImageIO.read(styled).width)
        assertTrue(ImageIO.read(styled).getRGB(45, 45) != ImageIO.read(photo).getRGB(45, 45))

        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000)
        var saved: String? = null
        screen.saveImage(RuntimeEnvironment.getApplication()) { saved = it }
        awaitMain(state = { screen.hasChanges.value }) { saved != null }
        assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "downloads/${styled.name}").readBytes().contentEquals(styled.readBytes()))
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
    fun stylizationDownloadsTheStyledPortrait() {
        val manager = loggedIn().stylizationRequestManagerProvider.get()
        // as the stylization screen's request coroutine calls it: the style, then the photo
        runBlocking { manager.upload("cartoon", picture("face.png")) }
        val state = { manager.state.value }
        awaitMain(state = state) { state() is StylizationState.Success || state() is StylizationState.Failure }

        val result = state().let { it as? StylizationState.Success ?: throw AssertionError("$it") }
        assertEquals(ProcessingStatus.EveryThingsIsOk, result.status)
        assertEquals(64, ImageIO.read(File(result.imagePath!!)).width)
    }

    @Test
    fun removeBackgroundDownloadsTheSubjectMask() {
        val manager = loggedIn().removeBackgroundRequestManagerProvider.get()
        runBlocking { manager.uploadTrack(picture("portrait.png"), picture("brush.png")) }
        val state = { manager.uploadStatusFlow.value }
        awaitMain(state = state) { state().let { it is RemoveBackgroundState.SuccessResult || it is RemoveBackgroundState.Failure || it is RemoveBackgroundState.ExecutionalError } }

        val mask = File((state() as RemoveBackgroundState.SuccessResult).generatedMaskImagePath)
        assertEquals(64, ImageIO.read(mask).width)
    }

    @Test
    fun removeObjectDownloadsThePaintedOverPhoto() {
        val manager = loggedIn().removeObjectRequestManagerProvider.get()
        runBlocking { manager.uploadObject(ImagePaths.ImagePair(picture("street.png"), picture("mask.png"))) }
        val state = { manager.state.value }
        awaitMain(state = state) { state() is ImageRequestState.CompletedState || state() is ImageRequestState.Failure }

        val result = File((state() as ImageRequestState.SuccessSingleImage).imagePath)
        assertTrue(result.length() > 0)
        assertEquals(64, ImageIO.read(result).width)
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
        val views = ViewModelComponentImpl(component, null, SavedStateHandle())
        (views.hiltViewModelAssistedMap[EditorViewModel::class.java] as EditorViewModel.ViewModelFactory)
            .create(FilterSelection.NewFilter(Uri.fromFile(photo), ImageOperation.ChangeBackgroundStart))
            .updateImage(false, Uri.fromFile(photo))

        val start = component.viewModel<PaletteChangeBackgroundStartViewModel>()
        assertEquals(photo.path, start._uiStateFlow.value.inputImagePath)
        start.generateMask()
        var event: MaskResult? = null
        awaitMain(state = { start._uiStateFlow.value }) { event = start.eventSender.tryReceive().getOrNull(); event != null }
        val mask = (event as? MaskResult.Success ?: throw AssertionError("$event")).generatedMaskPath
        assertEquals(72 to 54, ImageIO.read(File(mask)).let { it.width to it.height })

        // the action screen's colour request on the photo and its mask: the subject over the colour
        val changed = MainScope().async { changeBackgroundUsingColor(start.changeBackgroundRepository, photo.path, mask, 0xFF42A0FF.toInt()) }
        awaitMain { changed.isCompleted }
        val result = ImageIO.read(File(runBlocking { changed.await() } ?: throw AssertionError("no result")))
        val (m, p) = ImageIO.read(File(mask)) to ImageIO.read(photo)
        val expected = (0 until 72 * 54).map { if (m.getRGB(it % 72, it / 72) == -1) p.getRGB(it % 72, it / 72) else 0xFF42A0FF.toInt() }
        assertEquals(expected, (0 until 72 * 54).map { result.getRGB(it % 72, it / 72) })
        assertTrue(0xFF42A0FF.toInt() in expected)
    }

    /**
     * Object removal as the editor joins it: the photo the editor was opened on for object removal
     * is the removal screen's picture; a stroke drawn over it is sent as the mask and the cleaned
     * photo comes back as the next picture (the stroke's pixels take the colour of the rest of their
     * row); undo goes back to the photo.
     */
    @Test
    fun theEditorsObjectRemovalCleansThePickedPhoto() {
        val component = loggedIn()
        val photo = File(picture("room.png", 80, 60))
        // the history store has read its saved state by the time a photo is picked, as in the app
        val history = MainScope().async { component.removeObjectStartScreenStoreProvider.get().fetch() }
        awaitMain { history.isCompleted }
        val views = ViewModelComponentImpl(component, null, SavedStateHandle())
        (views.hiltViewModelAssistedMap[EditorViewModel::class.java] as EditorViewModel.ViewModelFactory)
            .create(FilterSelection.NewFilter(Uri.fromFile(photo), ImageOperation.RemoveObjectStart))
            .updateImage(false, Uri.fromFile(photo))

        val removal = component.viewModel<PaletteRemoveObjectStartViewModel>()
        val picture = { Snapshot.sendApplyNotifications(); removal.imageUrl.value }
        awaitMain(state = picture) { picture() == photo.path }
        // a stroke across the middle of the left half, as a finger draws it on the screen's canvas
        removal.drawingState.addStroke(Stroke(listOf(Offset(0.1f, 0.5f), Offset(0.4f, 0.5f)), 0.2f, CanvasMode.Draw))
        removal.startProcessing()
        awaitMain(state = { removal.requestInfoState.value }) { picture() != photo.path }
        val original = ImageIO.read(photo)
        val cleaned = ImageIO.read(File(picture()!!))
        assertTrue(original.getRGB(12, 30) != original.getRGB(28, 30))
        assertEquals(cleaned.getRGB(12, 30), cleaned.getRGB(28, 30))
        assertEquals(original.getRGB(70, 30), cleaned.getRGB(70, 30))

        removal.undo()
        awaitMain(state = picture) { picture() == photo.path }
    }
}
