package app.cyraro

import app.testing.StandInServerRule
import app.cyraro.data.ArchiveEntry.CyraroStatus
import app.cyraro.data.ArchiveEntryDto.CyraroErrorCode
import app.cyraro.data.ImageStyle
import app.grid.CyraroArchiveListViewModel
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.viewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Text to image (Cyraro): a prompt queued on the archive's view model goes through the prompt
 * check, the order, tracking, the download and the picture check into the archive; a prompt the
 * check refuses ends as PromptNsfw without a picture.
 */
@RunWith(RobolectricTestRunner::class)
class CyraroJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private fun generate(prompt: String) = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val archive = component.viewModel<CyraroArchiveListViewModel>()
        val dao = component.cyraroRepositoryProvider.get().localDataSource.dao
        archive.queueGeneration(ImageStyle.Cartoon, prompt, "", null, null, emptyList())
        awaitMain(60_000) { runBlocking { dao.observeResults().first() }.isNotEmpty() }
        dao.observeResults().first().single()
    }

    @Test
    fun aPromptBecomesAPictureInTheArchive() {
        val result = generate("a red house by the sea")
        assertEquals(CyraroErrorCode.Finished, result.type)
        assertEquals("a red house by the sea", result.prompt)
        assertTrue(File(result.filePath!!).length() > 0)
    }

    @Test
    fun anOrderOverTheServersLimitWaitsOutTheLimit() = runBlocking {
        val component = appComponent()
        component.logIn(server)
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
        assertTrue(dao.observeResults().first().isEmpty())
        server.limitPictures(-1)
    }

    @Test
    fun aRefusedPromptEndsWithoutAPicture() {
        server.blockWord("forbidden")
        val result = generate("a forbidden picture")
        assertEquals(CyraroErrorCode.PromptNsfw, result.type)
        assertNull(result.filePath)
    }
}
