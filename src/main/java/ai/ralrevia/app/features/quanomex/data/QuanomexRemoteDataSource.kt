/*
 * Calls AvanegarService for speech-to-text and unwraps each successful response to its text.
 * Errors pass through unchanged. Every call sends nak(), a string from the native "vira" library,
 * as its first argument.
 */
package ai.ralrevia.app.features.quanomex.data

import ai.ralrevia.app.features.quanomex.data.entity.QuanomexProcessedTextNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import api.AvanegarService
import apiresult.ApiResult
import h8.A_2
import h8.z_2

class QuanomexRemoteDataSource(val service: AvanegarService) {

    /**
     * The library must be loaded before nak() can run. Loading it in init means every instance has
     * it before any request method is called.
     */
    init {
        System.loadLibrary("vira")
    }

    suspend fun audioToText(request: h8.t_2.c_2, file: z_2): ApiResult<String> {
        // The successful result is nested twice, so result.data.data is the payload the caller
        // receives.
        return when (val result = service.audioToText(nak(), request, true, file)) {
            is ApiResult.Success -> ApiResult.Success(result.data.data)
            is ApiResult.Error -> ApiResult.Error(result.error)
        }
    }

    suspend fun audioToTextBelowSixtySecond(
        request: h8.t_2.c_2, audio: A_2
    ): ApiResult<String> {
        return when (val result = service.audioToTextBelowSixtySecond(nak(), request, audio)) {
            is ApiResult.Success -> ApiResult.Success(
                result.data.data.text
            )
            is ApiResult.Error -> ApiResult.Error(result.error)
        }
    }

    suspend fun trackLargeFileResult(trackCode: String): ApiResult<String> {
        return when (val result: ApiResult<ViraNetwork<QuanomexProcessedTextNetwork>> = service.trackLargeFileResult(
            nak(), trackCode
        )) {
            is ApiResult.Success -> ApiResult.Success(result.data.data.text)
            is ApiResult.Error -> ApiResult.Error(result.error)
        }
    }

    private external fun nak(): String
}
