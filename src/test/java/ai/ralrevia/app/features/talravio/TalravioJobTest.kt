package ai.ralrevia.app.features.talravio

import app.testing.StandInServerRule
import ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel
import ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel
import app.files2.Speaker
import app.talravio.navigation.TalravioScreenRoutes
import app.testing.navController
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.onboardingSeen
import app.testing.viewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ai.ralrevia.app.R
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Text to speech (Talravio): a text from the file-creation screen is checked, queued, sent by the
 * archive's view model, and its spoken file lands in the archive.
 */
@RunWith(RobolectricTestRunner::class)
class TalravioJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /**
     * From MainActivity, as a user. Text to speech: home -> "Text to speech" -> onboarding "Skip" ->
     * the archive's FAB -> file creation, which refuses an empty text; two texts spoken by Dara and
     * Sara land in the archive; one is renamed, both play in the first commit's player, one is
     * deleted there. (Voice conversion from its screens: MelririxJobTest.)
     */
    @Test
    fun textsAreSpokenFromTheirScreens() {
        val component = appComponent()
        component.logIn(server)
        onboardingSeen()
        val app = StartSession(MainActivity::class.java, File("target/voices"), "voices", server)
        try {
        app.open()
        assertTrue(app.waitFor("Text to speech"))
        app.click("Text to speech")
        assertTrue(app.waitFor("Skip"))
        app.click("Skip")
        assertTrue(app.waitFor("Your archive is empty"))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) } // every sound lasts 3 s
        for ((text, speaker) in listOf("First text for Dara." to "Dara", "Second text for Sara." to "Sara")) {
            app.click("Create speech") // the FAB
            assertTrue(app.waitFor("Type or pick a text file"))
            assertTrue(runCatching { app.click("Create speech") }.exceptionOrNull()!!.message!!.contains("disabled"))
            app.type(text)
            app.click("Create speech") // the speaker sheet
            app.click(speaker)
            app.click("Upload files")
            app.wait(2.0)
            assertEquals("talravioArchive_screen", app.currentRoute)
            assertTrue(app.waitFor(text, 30.0)) // its row in the archive, spoken
        }
        app.click("Rename") // the newest row's
        app.type("My renamed speech")
        app.click("Rename") // the sheet's
        assertTrue(app.waitFor("My renamed speech"))
        for (title in listOf("First text for Dara.", "My renamed speech")) {
            app.click(title) // the row opens the first commit's player (the archive's row: its sheet doesn't show it)
            assertTrue(app.waitFor("Play"))
            app.click("Play")
            assertTrue(app.waitFor("Pause"))
            app.shot("talravio-player")
        }
        app.click("Delete") // the player's: its sheet is the topmost window
        app.wait(1.0)
        assertTrue(app.nodes("My renamed speech").isEmpty() && app.nodes("Second text").isEmpty())
        app.shot("talravio-archive")
        } finally {
            app.close()
        }
    }

    @Test
    fun aTextFromFileCreationIsSpokenAndDownloadedIntoTheArchive() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.talravioRepositoryProvider.get()
        val text = "سلام دنیا، این یک متن کوتاه است"

        // the file-creation screen: the text, the speaker's upload button; the archive opens
        val creation = component.viewModel<TalravioFileCreationViewModel>()
        val archiveRoute = TalravioScreenRoutes.TalravioArchiveListScreen.route
        val navigation = navController("talravioFileCreation_screen", archiveRoute)
        creation.onTextChange(text)
        creation.uploadFile(component.analyticsSenderProvider.get(), Speaker.Sara, navigation) {}
        awaitMain { navigation.currentDestination?.route == archiveRoute }

        // the archive screen shows (collects) the archive; its view model sends and downloads
        val archive = component.viewModel<TalravioArchiveListViewModel>()
        archive.allArchiveFiles.launchIn(archive.viewModelScope)
        awaitMain { runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() } }

        val file = repository.getProcessedFiles().first().single()
        assertEquals(text, file.text)
        assertTrue(file.isShort)
        assertTrue(File(file.filePath).length() > 44) // a wav header and sound
        assertTrue(repository.getUploadingFiles().first().isEmpty())
        assertEquals("", creation.text.value) // the screen is cleared for the next text
    }

    @Test
    fun aQueuedTextWaitsOfflineAndIsSentWhenTheNetworkIsBack() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.talravioRepositoryProvider.get()
        repository.addToQueue("Voice 3", "a text for later", "Pune")

        appComponent(online = false)
        val archive = component.viewModel<TalravioArchiveListViewModel>()
        archive.allArchiveFiles.launchIn(archive.viewModelScope)
        val aSecondLater = System.currentTimeMillis() + 1000
        awaitMain { System.currentTimeMillis() > aSecondLater } // the archive runs a while offline
        assertEquals(1, repository.getUploadingFiles().first().size)
        assertTrue(repository.getProcessedFiles().first().isEmpty())

        appComponent(online = true)
        awaitMain { runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() } }
        assertTrue(repository.getUploadingFiles().first().isEmpty())
    }

    @Test
    fun aLongTextIsTrackedUntilItIsSpoken() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.talravioRepositoryProvider.get()
        val text = List(150) { "word$it" }.joinToString(" ") // over 1000 characters: the long request

        repository.addToQueue("Voice 2", text, "Dara")
        val archive = component.viewModel<TalravioArchiveListViewModel>()
        archive.allArchiveFiles.launchIn(archive.viewModelScope)
        // the app's tracker follows the long request until the server has made it
        awaitMain(90_000, state = { runBlocking { repository.getTrackingFiles().first() } }) {
            runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() }
        }

        val file = repository.getProcessedFiles().first().single()
        assertEquals(false, file.isShort)
        assertTrue(File(file.filePath).length() > 44)
    }

    @Test
    fun aTextTheServerRefusesIsNotQueued() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        server.blockWord("forbidden")
        val creation = component.viewModel<TalravioFileCreationViewModel>()
        val messages = mutableListOf<String>()
        creation.snackbarMessages.onEach { messages += it }.launchIn(creation.viewModelScope)
        val navigation = navController("talravioFileCreation_screen", TalravioScreenRoutes.TalravioArchiveListScreen.route)

        creation.onTextChange("a forbidden text")
        creation.uploadFile(component.analyticsSenderProvider.get(), Speaker.Dara, navigation) {}
        awaitMain { messages.isNotEmpty() }

        assertEquals(component.context.getString(R.string.talravio_creation_speech_post_inappropriate_msg), messages.single())
        assertTrue(component.talravioRepositoryProvider.get().getUploadingFiles().first().isEmpty())
        assertEquals("talravioFileCreation_screen", navigation.currentDestination?.route)
    }
}
