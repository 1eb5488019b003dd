/*
 * Robolectric tests of the text-to-speech feature against one test server shared by the class: the
 * first test drives the real screens through StartSession, and the others call the repository and
 * view models straight from the app component. Each test logs in first; the offline test changes
 * the component's network setting, the long-text test waits on the tracker, and the refusal test
 * has the server block a word.
 */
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
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Text to speech (Talravio): a text from the screens is spoken into the archive; offline, long and
 * refused texts through the view models.
 */
@RunWith(RobolectricTestRunner::class)
class TalravioJobTest {
    companion object {
        /**
         * A class rule: one server, started before any test and shared by all four.
         */
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    /**
     * From MainActivity, as a user: home -> "Text to speech" -> onboarding "Skip" -> the archive's FAB ->
     * file creation, which refuses an empty text; a text spoken by Sara lands in the archive, is
     * renamed, plays in the first commit's player and is deleted there.
     */
    @Test
    fun aTextIsSpokenFromTheScreens() {
        val component = appComponent()
        component.logIn(server)
        onboardingSeen()
        val repository = component.talravioRepositoryProvider.get()
        // Screens, shots and the report go to target/voices, with the report as voices.txt.
        val app = StartSession(MainActivity::class.java, File("target/voices"), "voices", server)
        try {
            app.open()
            app.click("Text to speech")
            app.click("Skip")
            assertTrue(app.waitFor("Your archive is empty"))
            // Robolectric's MediaPlayer plays nothing real; from here it takes its media info from
            // this provider for every source it is given.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) } // every sound lasts 3 s
            app.click("Create speech") // the FAB
            assertTrue(app.waitFor("Type or pick a text file"))
            // With the text still empty the button is disabled: StartSession.click refuses it with
            // an exception whose message contains "disabled", and runCatching turns that into a
            // result to check.
            assertTrue(runCatching { app.click("Create speech") }.exceptionOrNull()!!.message!!.contains("disabled"))
            app.type("A text for Sara.")
            app.click("Create speech") // the speaker sheet
            app.click("Sara")
            app.click("Upload files")
            // Waits until the repository lists a processed file with a non-empty path, which means
            // the spoken audio was saved.
            awaitMain { runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() } }
            assertTrue(app.waitFor("A text for Sara.")) // its row in the archive, spoken
            assertEquals("talravioArchive_screen", app.currentRoute)
            app.click("Rename") // the row's
            app.type("My renamed speech")
            app.click("Rename") // the sheet's
            app.click("My renamed speech") // the row opens the first commit's player
            app.click("Play")
            assertTrue(app.waitFor("Pause"))
            app.shot("talravio-player")
            app.click("Share") // the player's: a chooser holding the speech
            // The click only records the started intent in Robolectric's shadow application;
            // nextStartedActivity takes an intent off that record, or null if none was started.
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            // The chooser wraps the real share intent, which must be typed audio/x-wav and carry
            // the file in EXTRA_STREAM.
            assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.run { type == "audio/x-wav" && hasExtra(Intent.EXTRA_STREAM) })
            app.click("Delete") // the player's: its sheet is the topmost window
            // The archive is empty again once its only speech is deleted.
            assertTrue(app.waitFor("Your archive is empty"))
        } finally {
            // Runs even when an assertion fails, so the activity is destroyed before the next test
            // starts.
            app.close()
        }
    }

    /**
     * Queues a text while online, then checks that it stays in the uploading list while offline
     * and is processed once online again.
     */
    @Test
    fun aQueuedTextWaitsOfflineAndIsSentWhenTheNetworkIsBack() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.talravioRepositoryProvider.get()
        repository.addToQueue("Voice 3", "a text for later", "Pune")

        // From here appComponent is set up with online = false, and the queued text must stay
        // unsent.
        appComponent(online = false)
        val archive = component.viewModel<TalravioArchiveListViewModel>()
        // Collects the archive list in the view model's scope, as its screen would, for as long as
        // the test runs.
        archive.allArchiveFiles.launchIn(archive.viewModelScope)
        val aSecondLater = System.currentTimeMillis() + 1000
        // Gives the offline archive one second of real time.
        awaitMain { System.currentTimeMillis() > aSecondLater } // the archive runs a while offline
        // After that second the text is still uploading and nothing has been processed.
        assertEquals(1, repository.getUploadingFiles().first().size)
        assertTrue(repository.getProcessedFiles().first().isEmpty())

        appComponent(online = true)
        // Back online, the same text must end up as a processed file with a path and leave the
        // uploading list.
        awaitMain { runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() } }
        assertTrue(repository.getUploadingFiles().first().isEmpty())
    }

    /**
     * Queues a text long enough for the long request, then waits with a longer limit until it is
     * processed.
     */
    @Test
    fun aLongTextIsTrackedUntilItIsSpoken() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.talravioRepositoryProvider.get()
        // 150 words, word0 to word149: 10 of 5 letters, 90 of 6 and 50 of 7 make 940 characters,
        // and 149 spaces bring it to 1089.
        val text = List(150) { "word$it" }.joinToString(" ") // over 1000 characters: the long request

        repository.addToQueue("Voice 2", text, "Dara")
        val archive = component.viewModel<TalravioArchiveListViewModel>()
        archive.allArchiveFiles.launchIn(archive.viewModelScope)
        // the app's tracker follows the long request until the server has made it
        awaitMain(90_000, state = { runBlocking { repository.getTrackingFiles().first() } }) {
            runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() }
        }

        // single() also checks that exactly one processed file exists.
        val file = repository.getProcessedFiles().first().single()
        assertEquals(false, file.isShort)
        assertTrue(File(file.filePath).length() > 44)
    }

    /**
     * Has the server refuse a word, then checks that the creation view model shows the refusal,
     * queues nothing and stays on its route.
     */
    @Test
    fun aTextTheServerRefusesIsNotQueued() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        server.blockWord("forbidden")
        val creation = component.viewModel<TalravioFileCreationViewModel>()
        val messages = mutableListOf<String>()
        // Collects every snackbar message into a list the test can inspect.
        creation.snackbarMessages.onEach { messages += it }.launchIn(creation.viewModelScope)
        // A navigation controller on the creation route, with the archive route registered, so the
        // test can see whether the view model navigates.
        val navigation = navController("talravioFileCreation_screen", TalravioScreenRoutes.TalravioArchiveListScreen.route)

        creation.onTextChange("a forbidden text")
        // The trailing lambda does nothing; the outcome is read from the messages and the
        // repository.
        creation.uploadFile(component.analyticsSenderProvider.get(), Speaker.Dara, navigation) {}
        awaitMain { messages.isNotEmpty() }

        // Exactly one message: the inappropriate-text string from the resources.
        assertEquals(component.context.getString(R.string.talravio_creation_speech_post_inappropriate_msg), messages.single())
        assertTrue(component.talravioRepositoryProvider.get().getUploadingFiles().first().isEmpty())
        // No navigation happened: the controller is still on the creation route.
        assertEquals("talravioFileCreation_screen", navigation.currentDestination?.route)
    }
}
