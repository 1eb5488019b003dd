/*
 * Wraps the speech API calls and file downloads, turning each network response into a simpler
 * ApiResponse. Error responses keep their original error, and successes are unwrapped to the
 * single field a caller needs. A short request returns an id, a large request returns an id plus a
 * capped time estimate, and trackLargeTextResult checks a large request by its upload id.
 * downloadFile fetches a result file by its id, with isSmall choosing the path.
 */
package app.talravio.data

import ai.ralrevia.app.features.talravio.data.entity.TalravioRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.CheckSpeechRequestNetwork
import ai.ralrevia.app.features.talravio.data.entity.TalravioLargeResponse
import app.talravio.TalravioApi
import app.files.DownloadFileRequest
import app.network.result.ApiError
import app.network.result.ApiResponse
import app.notification2.ApiConfig
import java.io.File
import kotlin.math.min
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class TalravioRemoteDataSource(
    val api: TalravioApi,
    private val downloadFileRequest: DownloadFileRequest
) {

    suspend fun checkSpeech(text: String): ApiResponse<Boolean> {
        // Errors are rebuilt with the same error, and on success the nested message field becomes
        // the Boolean result.
        return when (val response = api.checkSpeech(CheckSpeechRequestNetwork(text))) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(error = response.error)
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(
                response.data.data.message
            )
        }
    }

    suspend fun downloadFile(
        fileId: String,
        file: File,
        updater: (Long, Long) -> Unit,
        isSmall: Boolean
    ): ApiResponse<Unit> {
        // Short and large results come from different download paths, e.g. a short file "abc"
        // gives BASE_URL + "/v2/talravio/short/download/abc".
        val urlPattern =
            if (isSmall) "/v2/talravio/short/download/" else "/v2/talravio/large/download/"
        val url = ApiConfig.BASE_URL + urlPattern + fileId
        // The progress lambda relays each (done, total) pair to updater, and the download's own
        // success value is dropped and reported as Unit.
        return when (val download = downloadFileRequest.downloadFile(url, file) { done, total -> updater.invoke(done, total) }) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(error = download.error)
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
        }
    }

    /**
     * Returns the id of the finished short request; the same id names the audio to download.
     */
    suspend fun getSpeechFile(text: String, speaker: String, speed: Float): ApiResponse<String> {
        return when (val entityResponse = api.postShortRequest(
            TalravioRequestNetwork(
                text = text,
                speaker = speaker,
                speed = speed
            )
        )) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(entityResponse.error)
            is ApiResponse.SuccessResponse -> {
                // data is the response envelope that carries the status, and network is its inner
                // payload with the id and aiResponse.
                val data = entityResponse.data
                val network = data.data
                // The call succeeds only when the envelope status is exactly "success" and
                // aiResponse has status 2000. A null aiResponse or any other code is reported as
                // EmptyBodyError even though the request itself went through.
                if (data.status == "success" && network.aiResponse?.status == 2000) {
                    // The network id serves as both the download path and the request id.
                    ApiResponse.SuccessResponse(network.id)
                } else ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
            }
        }
    }

    /**
     * Unlike getSpeechFile, this method applies no status check, so any successful response yields
     * its id and estimate.
     */
    suspend fun getSpeechFileLong(text: String, speaker: String, speed: Float): ApiResponse<TalravioLargeResponse> {
        return when (val entityResponse = api.postLargeRequest(
            TalravioRequestNetwork(
                text = text,
                speaker = speaker,
                speed = speed
            )
        )) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(entityResponse.error)
            is ApiResponse.SuccessResponse -> {
                val data = entityResponse.data.data
                // estimationTime is capped at 600 seconds (10 minutes), so 900 becomes 600, 120
                // stays 120, and null stays null.
                ApiResponse.SuccessResponse(
                    TalravioLargeResponse(
                        id = data.id,
                        estimationTime = data.estimationTime?.let { min(it, 10.minutes.toInt(DurationUnit.SECONDS)) },
                    )
                )
            }
        }
    }

    suspend fun trackLargeTextResult(uploadId: String): ApiResponse<String> {
        return when (val r = api.getLargeTrack(uploadId)) {
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(r.error)
            is ApiResponse.SuccessResponse -> {
                val data = r.data
                val network = data.data
                // Uses the same acceptance rule as getSpeechFile, applied here to the track
                // response for uploadId.
                if (data.status == "success" && network.aiResponse?.status == 2000) {
                    ApiResponse.SuccessResponse(network.id)
                } else ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
            }
        }
    }
}
