package melririx

import app.testing.StandInServerRule
import app.files.model.CheckingFileEntity
import app.network.result.Result
import app.melririx.archive.MelririxArchiveListViewModel
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.viewModel
import app.ui3.NoNavigation
import app.ui3.UiError
import app.testing.logIn
import app.testing.onboardingSeen
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServer

/**
 * Voice conversion (Melririx): a recording converted from the screens; through the repository the
 * app's component builds, the content check's failures and a recording whose transcript is unsafe.
 */
@RunWith(RobolectricTestRunner::class)
class MelririxJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private fun checking(repository: MelririxRepository, name: String): Pair<String, File> = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            writeBytes(StandInServer.recording("hello how are you today"))
        }
        val id = name.substringBefore('.')
        // what the new-audio screen stores when the user picks a speaker for a recording
        repository.database.dao.insertCheckingFile(CheckingFileEntity(System.currentTimeMillis(), id, name, file.path, "Sara", true))
        id to file
    }

    /**
     * From MainActivity: home -> "Create voice" -> the onboarding's "Next" -> the archive (it settles) -> its FAB ->
     * a picked recording converted to Sara, a row of the archive with its size; renamed from its row's menu,
     * then opened, played and deleted in its detail.
     */
    @Test
    fun aRecordingIsConvertedFromTheScreens() {
        val component = appComponent()
        component.logIn(server)
        onboardingSeen()
        val dao = component.melririxRepositoryProvider.get().database.dao
        val app = StartSession(MainActivity::class.java, File("target/melririx"), "melririx", server)
        try {
            val activity = app.open()
            app.click("Create voice")
            app.click("Next") // the onboarding's
            app.wait(2.0) // returns: nothing animates without end on an idle archive
            assertEquals("melririxArchive_screen", app.currentRoute)
            noKeyboard(activity); app.wait(1.0) // Robolectric sends no window insets: the keyboard would count as shown
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) } // every sound lasts 3 s
            shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            app.click("Create voice") // the FAB
            app.click("Upload files")
            pick(activity, File(activity.cacheDir, "voice.wav"))
            app.click("Sara")
            app.shot("melririx-new-audio")
            app.click("Create voice", 1)
            // converted and downloaded: the row shows its size, nothing is still on its way
            var waited = 0
            while ((app.nodes(" MB").isEmpty() || listOf("onverting", "pload", "Preparing", "Downloading").any { app.nodes(it).isNotEmpty() }) && waited++ < 60) app.wait(0.5)
            assertEquals("Sara", runBlocking { dao.observeProcessedFiles().first() }.single().speaker)
            noKeyboard(activity); app.wait(1.0)
            app.shot("melririx-archive")
            app.click("More") // the row's menu
            app.click("Rename")
            app.type("My renamed voice")
            app.click("Confirm")
            app.click("My renamed voice") // its detail
            app.click("Play")
            assertTrue(app.waitFor("Pause"))
            app.shot("melririx-detail")
            app.click("Delete")
            app.click("Confirm")
            app.wait(2.0)
            assertEquals("melririxArchive_screen", app.currentRoute)
            assertTrue(app.texts().toString(), app.nodes("My renamed voice").isEmpty())
        } finally {
            app.close()
        }
    }

    private fun noKeyboard(activity: android.app.Activity) {
        val insets = android.view.WindowInsets.Builder().setVisible(android.view.WindowInsets.Type.ime(), false).build()
        fun walk(view: android.view.View) {
            if (view is androidx.compose.ui.platform.ViewRootForTest) view.view.dispatchApplyWindowInsets(insets)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /** The file picker hands back [file], a made-up three-second recording. */
    private fun pick(activity: android.app.Activity, file: File) {
        file.writeBytes(StandInServer.recording("hello how are you today"))
        val uri = android.net.Uri.fromFile(file)
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("wav", "audio/wav")
        for (source in listOf(DataSource.toDataSource(activity, uri), DataSource.toDataSource(file.absolutePath))) {
            ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    @Test
    fun aFailingContentCheckLetsTheFilePassUnlessTheConfigSaysRefuse() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.melririxRepositoryProvider.get()
        val config = component.configRepositoryProvider.get()
        server.failContentShield(500)

        assertTrue(config.fetchMelririx() is Result.SuccessResult)
        val (passing, passingFile) = checking(repository, "passing.wav")
        assertEquals(true, (repository.submitRequest(passing, passingFile, "Sara") as Result.SuccessResult).data)

        server.setContentShieldFailOnError(true)
        assertTrue(config.fetchMelririx() is Result.SuccessResult)
        val (refused, refusedFile) = checking(repository, "refused.wav")
        assertTrue(repository.submitRequest(refused, refusedFile, "Sara") is Result.ErrorResult)
        server.failContentShield(0)
        server.setContentShieldFailOnError(false)
    }

    @Test
    fun aRecordingWithAnUnsafeTranscriptIsKeptBack() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        server.blockWord("forbidden")
        val repository = component.melririxRepositoryProvider.get()
        val (id, input) = checking(repository, "forbidden.wav")

        assertEquals(false, (repository.submitRequest(id, input, "Sara") as Result.SuccessResult).data)
        assertEquals(listOf(id), repository.database.dao.observeImproperFiles().first().map { it.id })
        assertTrue(repository.database.dao.observeUploadingFiles().first().isEmpty())
    }

    /** A recording gone from the device fails its check; the archive keeps showing that failure after the next file passes. */
    @Test
    fun aFailedCheckStaysShownWhenALaterFilePasses() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.melririxRepositoryProvider.get()
        val (passing, _) = checking(repository, "passing.wav")
        val gone = File(RuntimeEnvironment.getApplication().cacheDir, "gone.wav")
        repository.database.dao.insertCheckingFile(CheckingFileEntity(System.currentTimeMillis() + 1000, "gone", "gone.wav", gone.path, "Sara", true))

        val archive = component.viewModel<MelririxArchiveListViewModel>()
        awaitMain(state = { archive.uiViewState.value }) {
            runBlocking { repository.database.dao.observeCheckingFiles().first() }.none { it.id == passing } &&
                archive.uiViewState.value != NoNavigation
        }
        assertTrue(archive.uiViewState.value.toString(), archive.uiViewState.value is UiError)
    }
}
