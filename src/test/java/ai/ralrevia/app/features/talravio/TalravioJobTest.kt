package ai.ralrevia.app.features.talravio

import ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel
import app.network.result.Result
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.viewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Text to speech (Talravio): a text from the file-creation screen is checked, queued, sent by the
 * archive's view model, and its spoken file lands in the archive.
 */
@RunWith(RobolectricTestRunner::class)
class TalravioJobTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
        }
    }

    @Test
    fun aQueuedTextIsSpokenAndDownloadedIntoTheArchive() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.talravioRepositoryProvider.get()
        val text = "سلام دنیا، این یک متن کوتاه است"

        // what the file-creation screen does on upload: the check, then the queue
        assertEquals(false, (repository.checkSpeech(text) as Result.SuccessResult).data)
        repository.addToQueue("Voice 1", text, "Sara")

        // the archive screen shows (collects) the archive; its view model sends and downloads
        val archive = component.viewModel<TalravioArchiveListViewModel>()
        archive.allArchiveFiles.launchIn(archive.viewModelScope)
        awaitMain { runBlocking { repository.getProcessedFiles().first() }.any { it.filePath.isNotEmpty() } }

        val file = repository.getProcessedFiles().first().single()
        assertEquals(text, file.text)
        assertTrue(File(file.filePath).length() > 44) // a wav header and sound
        assertTrue(repository.getUploadingFiles().first().isEmpty())
    }

    @Test
    fun aTextTheServerRefusesIsFlagged() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        server.blockWord("forbidden")
        val check = component.talravioRepositoryProvider.get().checkSpeech("a forbidden text")
        assertEquals(true, (check as Result.SuccessResult).data)
    }
}
