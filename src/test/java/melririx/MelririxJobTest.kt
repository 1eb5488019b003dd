package melririx

import app.testing.StandInServerRule
import app.files.ProgressListener
import app.files.model.CheckingFileEntity
import app.network.result.Result
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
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
import standin.StandInServer

/**
 * Voice conversion (Melririx), through the repository the app's component builds: a recording
 * waiting in the checking table passes the content check, is uploaded with the chosen speaker,
 * tracked, and the converted voice is downloaded; a recording whose transcript is unsafe is kept
 * back as improper.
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

    @Test
    fun aRecordingIsConvertedToTheChosenSpeaker() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val repository = component.melririxRepositoryProvider.get()
        val dao = repository.database.dao
        val (id, input) = checking(repository, "voice.wav")

        assertEquals(true, (repository.submitRequest(id, input, "Sara") as Result.SuccessResult).data)
        // the archive then uploads each row of the uploading table
        val upload = dao.observeUploadingFiles().first().single()
        val listener = ProgressListener { _, _, _ -> }
        val token = (repository.uploadFileToServer(upload.id, upload.title, File(upload.inputFilePath), listener, upload.speaker) as Result.SuccessResult).data
        assertTrue(dao.observeUploadingFiles().first().isEmpty())
        repository.trackConversion(token)
        awaitMain { runBlocking { dao.observeProcessedFiles().first() }.isNotEmpty() }

        val converted = dao.observeProcessedFiles().first().single()
        assertEquals("Sara", converted.speaker)
        val download = repository.requestConversion(converted.fileUrl, converted.filePath) { _, _ -> }
        assertTrue("$download $converted", download is Result.SuccessResult)
        assertEquals(input.length(), File(converted.filePath).length()) // the same recording in another voice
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
}
