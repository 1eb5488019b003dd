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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner

/**
 * Text to speech (Talravio): a text from the file-creation screen is checked, queued, sent by the
 * archive's view model, and its spoken file lands in the archive.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalravioJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /**
     * From MainActivity, as a user: home -> "Text to speech" -> its onboarding -> "Skip" -> the
     * archive, whose FAB opens file creation; "Create speech" is refused while the text is empty.
     * Then back home -> "Create voice": the voice-conversion archive opens and settles.
     */
    @Test
    fun theScreensOpenFromHomeAndTheArchivesSettle() {
        val component = appComponent()
        component.logIn(server)
        val factory = component.factory()
        factory.create("appOnboardingCompleted").setOnboardingIsShown()
        var helper = factory.create("appOnboardingCompleted")
        awaitMain { val due = helper.events.tryReceive().getOrNull(); if (due == true) helper = factory.create("appOnboardingCompleted"); due == false }
        val app = StartSession(MainActivity::class.java, File("target/voices"), "voices", server)
        app.open()
        assertTrue(app.waitFor("Text to speech"))
        app.click("Text to speech")
        assertTrue(app.waitFor("Skip"))
        app.click("Skip")
        assertTrue(app.waitFor("Your archive is empty"))
        app.click("Create speech") // the FAB
        assertTrue(app.waitFor("Type or pick a text file"))
        assertTrue(runCatching { app.click("Create speech") }.exceptionOrNull()!!.message!!.contains("disabled"))
        app.type("Hello world, a text to speak")
        assertTrue(app.shot("talravio-typed").contains("[field] Hello world, a text to speak"))
        app.back(); app.back()
        assertTrue(app.waitFor("Create voice"))
        app.click("Create voice")
        app.wait(3.0) // returns: nothing animates without end on an idle archive
        assertEquals("melririxArchive_screen", app.currentRoute)
        app.shot("melririx-archive")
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
