/*
 * Wraps QuanomexService so callers get only each response's payload. Every call passes the string
 * from the native nak() as the first argument. A Success becomes a new Success holding the inner
 * data, or its result field, and an Error is re-wrapped with the same error.
 */
package ai.ralrevia.app.features.ava_negar.data

import ai.ralrevia.app.utils.data.NetworkResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

class QuanomexRemoteDataSource(
    private val service: QuanomexService,
) {
    /**
     * Runs once per instance before any method can call nak(). If the library can't be loaded,
     * construction fails with UnsatisfiedLinkError.
     */
    init {
        // Loads the native library that implements nak()
        System.loadLibrary("vira")
    }

    suspend fun uploadLargeFile(
        file: MultipartBody.Part,
        body: RequestBody,
    ) = when (val result = service.uploadLargeFile(nak(), file, true, body)) {
        is NetworkResult.Success -> NetworkResult.Success(result.value.data)
        is NetworkResult.Error -> NetworkResult.Error(result.error)
    }

    suspend fun getProcessedText(file: MultipartBody.Part, body: RequestBody) =
        when (val result = service.getProcessedText(nak(), file, body)) {
            is NetworkResult.Success -> NetworkResult.Success(result.value.data.result)
            is NetworkResult.Error -> NetworkResult.Error(result.error)
        }

    suspend fun trackLargeFileResult(token: String) =
        when (val result = service.trackLargeFileResult(nak(), token)) {
            is NetworkResult.Success -> NetworkResult.Success(result.value.data.result)
            is NetworkResult.Error -> NetworkResult.Error(result.error)
        }

    private external fun nak(): String
}
