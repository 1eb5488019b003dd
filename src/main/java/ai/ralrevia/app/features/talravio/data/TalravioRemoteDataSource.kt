/*
 * Wraps the speech service calls and the file download in suspend functions that each return an
 * ApiResult. Every call first gets a value from the native method sak, which comes from the vira
 * library loaded in init. It passes that value to AvashoApi or FileDownloader along with the
 * request. Errors pass through with their throwable, and successes are unwrapped from the
 * response's nested data field into the one value callers need.
 */
package ai.ralrevia.app.features.talravio.data

import ai.ralrevia.app.features.talravio.data.entity.CheckSpeechNetwork
import ai.ralrevia.app.features.talravio.data.entity.CheckSpeechRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.TextToSpeechItemLongNetwork
import ai.ralrevia.app.features.talravio.data.entity.TextToSpeechItemNetwork
import ai.ralrevia.app.features.talravio.data.entity.TextToSpeechLongRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.TextToSpeechRequestNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import api.AvashoApi
import download.FileDownloader
import progress.DownloadProgress.ProgressListener
import result.ApiResult
import java.io.File

class TalravioRemoteDataSource constructor(
    private val api: AvashoApi,
    private val downloadFileRequest: FileDownloader
) {

    private external fun sak(): String

    /**
     * Runs at construction, so the native library is loaded before any method can call sak.
     * Calling an external function whose library is not loaded throws UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("vira")
    }

    /**
     * Unwraps the response to its boolean checkSpeech field and leaves the meaning of true to the
     * caller.
     */
    suspend fun checkSpeech(text: String): ApiResult<Boolean> {

        val sak = sak()
        val body = CheckSpeechRequestNetwork(text)
        return when (val result = api.checkSpeech(sak, body)) {
            is ApiResult.Error -> ApiResult.Error(result.throwable)

            is ApiResult.Success -> ApiResult.Success(
                data = result.data.data.checkSpeech
            )
        }
    }

    suspend fun getSpeechFile(
        text: String,
        modelId: String
    ): ApiResult<TextToSpeechItemNetwork> {

        val sak = sak()
        val body = TextToSpeechRequestNetwork(
            text = text,
            modelId = modelId
        )
        return when (val result = api.textToSpeech("application/json", sak, body)) {
            is ApiResult.Error -> ApiResult.Error(result.throwable)
            is ApiResult.Success -> ApiResult.Success(
                data = result.data.data
            )
        }
    }

    suspend fun getSpeechFileLong(
        text: String,
        modelId: String
    ): ApiResult<TextToSpeechItemLongNetwork> {

        val sak = sak()
        val body = TextToSpeechLongRequestNetwork(
            text = text,
            modelId = modelId
        )
        return when (val result = api.textToSpeechLong("application/json", sak, body)) {
            is ApiResult.Error -> ApiResult.Error(result.throwable)
            is ApiResult.Success -> ApiResult.Success(
                data = result.data.data
            )
        }
    }

    /**
     * Looks up a task by its id and, on success, gives back only the result URL from the response.
     */
    suspend fun trackLargeTextResult(taskId: String): ApiResult<String> {

        val sak = sak()
        return when (val result = api.trackLargeTextResult(sak, taskId)) {
            is ApiResult.Error -> ApiResult.Error(result.throwable)

            is ApiResult.Success -> ApiResult.Success(
                data = result.data.data.resultUrl
            )
        }
    }

    suspend fun downloadSpeechFile(
        url: String,
        file: File,
        progressListener: ProgressListener
    ): ApiResult<Unit> {

        val sak = sak()
        // The downloader's success value is dropped, so callers learn only whether the download
        // into file finished. Progress goes to progressListener.
        return when (
            val result = downloadFileRequest.download(
                url = url,
                file = file,
                sak = sak,
                progressListener = progressListener
            )
        ) {
            is ApiResult.Error -> ApiResult.Error(result.throwable)
            is ApiResult.Success -> ApiResult.Success(Unit)
        }
    }
}
