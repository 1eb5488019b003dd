/*
 * Uploads audio or other files to a remote transcription gateway, asks for results, sends
 * like/dislike feedback, and stores processed items in a local Room database.
 * QuanomexRemoteDataSource performs each HTTP call with Ktor, parses bodies with Moshi, and turns
 * every outcome, including thrown exceptions, into an ApiResponse through one private failure
 * mapper. QuanomexRepository sits in front of it: each network method first checks connectivity,
 * then calls the data source and converts ApiResponse into Result. A large upload returns an id
 * that track takes, answering NotReady while the server is pending and Ready with text once done.
 */
package app.quanomex.dao

import ai.ralrevia.app.features.quanomex.data.entity.QuanomexLongResponse
import ai.ralrevia.app.features.quanomex.data.entity.QuanomexResponse
import ai.ralrevia.app.features.quanomex.data.entity.ShortFileDataNetwork
import ai.ralrevia.app.utils.data.AiApiResult
import ai.ralrevia.app.features.quanomex.data.entity.LargeFileDataNetwork
import ai.ralrevia.app.utils.common.di.NetworkModule
import app.state4.LoadState
import app.network.result.ApiError
import app.network.result.ApiResponse
import app.files.ProgressListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import androidx.room.withTransaction
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.state4.QuanomexItemEntity
import app.state4.QuanomexRequestEntity
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import java.util.Date
import java.util.UUID

class QuanomexRemoteDataSource(
    private val httpClient: HttpClient,
    private val moshi: Moshi,
) {
    /**
     * Built on first use; the parameterized type makes Moshi decode the AiApiResult envelope with
     * a QuanomexLongResponse payload.
     */
    private val longAdapter: JsonAdapter<AiApiResult<QuanomexLongResponse>> by lazy {
        moshi.adapter(Types.newParameterizedType(AiApiResult::class.java, QuanomexLongResponse::class.java))
    }

    /**
     * Used both by shortRequest and by track, since both decode the same QuanomexResponse payload
     * shape.
     */
    private val shortAdapter: JsonAdapter<AiApiResult<QuanomexResponse>> by lazy {
        moshi.adapter(Types.newParameterizedType(AiApiResult::class.java, QuanomexResponse::class.java))
    }

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this load happens
     * before baseUrl below is computed.
     */
    init {
        System.loadLibrary("vira")
    }

    /** The gateway base from the native library (ends in '/'), the same base Retrofit uses. */
    private val baseUrl: String = NetworkModule.baseUrl()

    /**
     * Sends the whole file as one multipart part and succeeds only when the decoded body carries
     * status 2000 and a result; any other decodable 2xx body becomes EmptyBodyError.
     */
    suspend fun shortRequest(
        file: File,
        mimeType: String,
        progressCallback: ProgressListener,
    ): ApiResponse<ShortFileDataNetwork> {
        return try {
            val response = httpClient.submitFormWithBinaryData(
                url = "${baseUrl}v2/quanomex/short/request",
                formData = formData {
                    // readBytes loads the entire file into memory before sending; an unreadable
                    // file throws here and is mapped by failure.
                    append("file", file.readBytes(), Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                    })
                }
            ) {
                // Ktor may not know the total size, in which case the listener gets -1 as the
                // length; mimeType is passed through to the listener.
                onUpload { bytesSentTotal, contentLength ->
                    progressCallback.onProgress(bytesSentTotal, contentLength ?: -1L, mimeType)
                }
            }

            if (response.status.isSuccess()) {
                val responseData = shortAdapter.fromJson(response.bodyAsText(Charsets.UTF_8))
                // Example: status 2000, result text "hi", envelope id "abc" gives
                // ShortFileDataNetwork(text "hi", requestId "abc"); status 4000 gives
                // EmptyBodyError despite the HTTP success.
                if (responseData?.data?.aiResponse?.status == 2000 && responseData.data.aiResponse.result != null) {
                    ApiResponse.SuccessResponse(
                        ShortFileDataNetwork(
                            text = responseData.data.aiResponse.result.text,
                            requestId = responseData.data.id,
                        )
                    )
                } else {
                    ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
                }
            } else {
                // Thrown rather than returned so the catch below routes it through failure, which
                // reads the status code and error body.
                throw ResponseException(response, "")
            }
        } catch (e: Exception) {
            e.failure<ShortFileDataNetwork>()
        }
    }

    /**
     * Starts server-side processing and returns the request id plus an optional estimated time;
     * the text itself is fetched later with track.
     */
    suspend fun largeRequest(
        progressCallback: ProgressListener,
        file: File,
        mimeType: String,
    ): ApiResponse<LargeFileDataNetwork> {
        return try {
            val response = httpClient.submitFormWithBinaryData(
                url = "${baseUrl}v2/quanomex/large/request",
                formData = formData {
                    append("file", file.readBytes(), Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                    })
                }
            ) {
                // All three limits are 3 minutes, which is 180000 ms, longer than the client
                // defaults used by shortRequest.
                timeout {
                    requestTimeoutMillis = (3.minutes).inWholeMilliseconds
                    socketTimeoutMillis = (3.minutes).inWholeMilliseconds
                    connectTimeoutMillis = (3.minutes).inWholeMilliseconds
                }
                onUpload { bytesSentTotal, contentLength ->
                    progressCallback.onProgress(bytesSentTotal, contentLength ?: -1L, mimeType)
                }
            }
            if (response.status.isSuccess()) {
                val responseData = longAdapter.fromJson(response.bodyAsText(Charsets.UTF_8))
                // Any non-null decoded body counts as success here, with no status-2000 check as
                // in shortRequest; a null estimationTime stays null.
                if (responseData != null) {
                    val data = responseData.data
                    ApiResponse.SuccessResponse(
                        LargeFileDataNetwork(
                            data.id,
                            data.estimationTime?.toDouble()
                        )
                    )
                } else {
                    ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
                }
            } else {
                throw ResponseException(response, "")
            }
        } catch (e: Exception) {
            e.failure<LargeFileDataNetwork>()
        }
    }

    /**
     * The endpoint is picked by isShort and the id is appended after its trailing slash.
     */
    suspend fun sendFeedback(
        feedbackId: String,
        liked: Boolean,
        isShort: Boolean
    ): ApiResponse<Unit> {
        val url =
            if (isShort) {
                "${baseUrl}v2/quanomex/short/feedback/"
            } else {
                "${baseUrl}v2/quanomex/large/feedback/"
            }
        return try {
            // Body is {"tags":["like"]} or {"tags":["dislike"]}; e.g. liked=true, id "42",
            // isShort=true puts that JSON to short/feedback/42.
            val postBody = JSONObject().apply {
                put("tags", JSONArray(
                    listOf(if (liked) "like" else "dislike")
                ))
            }

            val response = httpClient.put(url + feedbackId) {
                setBody(postBody.toString())
                header("content-type", ContentType.Application.Json)
            }
            if (response.status.isSuccess()) {
                ApiResponse.SuccessResponse(Unit)
            } else {
                throw ResponseException(response, "")
            }
        } catch (e: Exception) {
            e.failure<Unit>()
        }
    }

    suspend fun track(id: String): ApiResponse<LoadState> {
        return try {
            // Returns one state per call; callers repeat it while they get NotReady.
            val response = httpClient.get("${baseUrl}v2/quanomex/large/track/$id")
            if (response.status.isSuccess()) {
                val responseData =
                    shortAdapter.fromJson(response.bodyAsText(Charsets.UTF_8))
                // A "pending" status returns NotReady straight out of the try, before the result
                // check below.
                if (responseData?.status == "pending") {
                    return ApiResponse.SuccessResponse(LoadState.NotReady)
                }
                // Once not pending, only status 2000 with a result yields Ready with its text;
                // anything else is EmptyBodyError.
                if (responseData?.data?.aiResponse?.status == 2000 && responseData.data.aiResponse.result != null) {
                    ApiResponse.SuccessResponse(LoadState.Ready(responseData.data.aiResponse.result.text))
                } else {
                    ApiResponse.ErrorResponse(ApiError.EmptyBodyError)
                }
            } else {
                throw ResponseException(response, "")
            }
        } catch (e: Exception) {
            e.failure<LoadState>()
        }
    }

    /**
     * Shared catch handler for all four requests; it is suspend because it reads the error body.
     */
    private suspend fun <T : Any> Exception.failure(): ApiResponse.ErrorResponse<T> {
        // CancellationException is rethrown so coroutine cancellation keeps propagating instead of
        // becoming an error response.
        return when (val ex = this) {
            is CancellationException -> throw ex

            is ResponseException -> {
                // The body is read again from the failed response so the server's message reaches
                // HttpError alongside the status code.
                val httpErrorBody = ex.response.bodyAsText(Charsets.UTF_8)
                val httpCode = ex
                    .response
                    .status
                    .value
                ApiResponse.ErrorResponse(ApiError.HttpError(httpCode, httpErrorBody), emptyMap())
            }

            is IOException -> ApiResponse.ErrorResponse(ApiError.IOError(ex), emptyMap())
            else -> ApiResponse.ErrorResponse(ApiError.UnknownApiError(ex), emptyMap())
        }
    }
}

class QuanomexRepository(
    val remoteDataSource: QuanomexRemoteDataSource,
    val localDataSource: QuanomexLocalDataSource,
    val networkStatusTracker: NetworkStatusTracker,
    private val networkHandler: NetworkHandler,
) {
    private val pendingRequests = mutableSetOf<UUID>()

    /**
     * Builds an item from the arguments, keyed by endpoint and stamped with the current time in
     * milliseconds, and writes it inside one Room transaction.
     */
    suspend fun sendRequest(
        endpoint: String,
        payload: String,
        type: String,
        tag: String,
        path: String,
        mime: QuanomexItemEntity.ItemType,
    ) {
        val dao = localDataSource.dao
        localDataSource.db.withTransaction {
            dao.getRequest(endpoint)
            val storedItem = QuanomexItemEntity(
                endpoint,
                path,
                tag,
                "",
                Date().time,
                type,
                false,
                mime,
                payload,
                false,
            )
            // Both flag fields start as false for a newly stored item.
            dao.storeProcessedRequest(storedItem)
        }
    }

    /** The processed item with this id, re-emitted on every change (null when it is gone). */
    fun loadRequest(requestKey: String) = localDataSource.dao.observeRequest(requestKey)

    /**
     * No request is made when offline; the caller gets NetworkDataSourceException at once.
     */
    suspend fun uploadFile(
        callbacks: ProgressListener,
        file: File,
        endpoint: String,
    ): Result<LargeFileDataNetwork> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        // The endpoint string is passed as mimeType, so it only reaches the progress listener.
        val response = remoteDataSource.largeRequest(
            progressCallback = callbacks,
            file = file,
            mimeType = endpoint,
        )
        // The when is exhaustive over the two ApiResponse cases, and errors become
        // DataSourceException via toDataSourceException.
        return when (response) {
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
        }
    }

    /**
     * Same connectivity gate and mapping as uploadFile, but for the short upload whose response
     * already holds the text.
     */
    suspend fun shortRequest(
        endpoint: String,
        body: File,
        request: ProgressListener,
    ): Result<ShortFileDataNetwork> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        val response = remoteDataSource.shortRequest(
            file = body,
            mimeType = endpoint,
            progressCallback = request,
        )
        return when (response) {
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
        }
    }

    suspend fun track(requestKey: String): Result<LoadState> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        val response = remoteDataSource.track(id = requestKey)
        // NotReady comes back as a SuccessResult, so callers must look at the LoadState, not only
        // at success, before stopping.
        return when (response) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
        }
    }

    /**
     * Writes the request entity to the local dao; no network is used.
     */
    suspend fun saveRequest(request: QuanomexRequestEntity) {
        localDataSource.dao.insertPendingRequest(request)
    }

    /**
     * Sends a like or dislike for the transcript [id] (short or large endpoint by [isShort]); the
     * server keeps one answer per transcript, so sending it again changes nothing.
     */
    suspend fun postFeedbackIdempotent(id: String, liked: Boolean, isShort: Boolean): Result<Unit> {
        // Unlike FeedbackCoroutine, which suspends until the network is available, this returns a
        // network error at once when offline.
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        return when (val response = remoteDataSource.sendFeedback(id, liked, isShort)) {
            is ApiResponse.SuccessResponse -> Result.SuccessResult(Unit)
            is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
        }
    }
}
