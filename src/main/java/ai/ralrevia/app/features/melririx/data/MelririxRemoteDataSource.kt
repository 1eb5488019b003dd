/*
 * Calls the remote endpoints behind voice conversion: it downloads a file, fetches a tracking id
 * and posts a multipart upload, and it passes the native credential from ak() to each request.
 * Every method unwraps a successful response into the value its caller needs and wraps a failure
 * in a new ViraResult.Error that carries the same error.
 */
package ai.ralrevia.app.features.melririx.data

import ai.ralrevia.app.features.quanomex.data.QuanomexRemoteDataSource
import ai.ralrevia.app.features.talravio.data.TalravioRemoteDataSource
import download.DownloadFileRequest
import network.Client
import progress.Progress
import result.ViraResult
import upload.MultipartForm.PostRequest
import upload.UploadBody
import java.io.File

internal class MelririxRemoteDataSource(
  private val client: Client,
  private val downloadFileRequest: DownloadFileRequest,
  private val quanomexRemoteDataSource: QuanomexRemoteDataSource,
  private val talravioRemoteDataSource: TalravioRemoteDataSource
) {

    // Implemented in native code: ak() yields the request credential, bu() the base URL.
    external private fun ak(): String
    external private fun bu(): String

  suspend fun downloadFile(
    path: String, file: File, listener: Progress.Listener
  ): ViraResult<Unit> {
    // The URL is plain concatenation of bu(), the fixed gateway segment and path, and no separator
    // is added between them.
    return when (val result = downloadFileRequest.execute("${bu()}sahab/gateway$path",
        file, ak(), listener)) {
      is ViraResult.Success -> ViraResult.Success(Unit)
      is ViraResult.Error -> {
        ViraResult.Error(result.error)
      }
    }
  }

  suspend fun trackVoiceConversion(path: String): ViraResult<String> {
    return when (val result = client.getVoiceConversionTracking(ak(), path)) {
      is ViraResult.Success -> {
        // Only trackingId is taken from the response data; the rest of it is dropped.
        val voiceConversionTracking = result.value.data
        ViraResult.Success(voiceConversionTracking.trackingId)
      }
      is ViraResult.Error -> {
        ViraResult.Error(result.error)
      }
    }
  }

  suspend fun postRequest(
    request: PostRequest,
    body: UploadBody
  ): ViraResult<Any> {
    return when (val result = client.convertVoice(ak(), request, body)) {
      is ViraResult.Success -> {
        // The response data is passed on as Any, so callers have to cast it to use it.
        ViraResult.Success(result.value.data)
      }
      is ViraResult.Error -> {
        ViraResult.Error(result.error)
      }
    }
  }
}
