/*
 * Turns a short-file transcription response into a safety verdict by sending its text to the
 * content-shield API. The request timeout comes from config in whole seconds and is null when
 * config has none.
 */
package melririx

import ai.ralrevia.app.features.quanomex.data.entity.ShortFileDataNetwork
import ai.ralrevia.app.features.melririx.data.entity.ContentShieldRequestNetwork
import melririx.MelririxRemoteDataSource
import app.network.result.ApiError
import app.network.result.ApiResponse

/**
 * A blank transcript counts as invalid without calling the server; otherwise the server's isSafe
 * answer for the transcript is returned.
 */
internal suspend inline fun MelririxRemoteDataSource.checkAudioValidityResult(
    result: ApiResponse.SuccessResponse<ShortFileDataNetwork?>
): ApiResponse<Boolean> =
    if (result.data?.text.isNullOrBlank()) ApiResponse.SuccessResponse(false)
    else api.checkContentShield(
        contentType = "application/json",
        requestBody = ContentShieldRequestNetwork(content = result.data!!.text),
        timeout = configRepository
            .getMelririxContentShieldRequestTimeout()
            ?.inWholeSeconds
    ).let {
        when (it) {
            is ApiResponse.ErrorResponse -> {
                // HTTP 417 or 500 from the shield becomes a pass (true) unless
                // isMelririxFileOnErrorContentShield is true; any other error, such as a 404, is
                // returned as an error with its headers.
                it.error.let { error ->
                    if (error is ApiError.HttpError &&
                        error.code in listOf(417, 500) &&
                        !configRepository.isMelririxFileOnErrorContentShield()
                    ) ApiResponse.SuccessResponse(true)
                    else ApiResponse.ErrorResponse(error, it.headers)
                }
            }

            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(it.data.isSafe)
        }
    }
