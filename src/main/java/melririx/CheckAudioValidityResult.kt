package melririx

import ai.ralrevia.app.features.quanomex.data.entity.ShortFileDataNetwork
import ai.ralrevia.app.features.melririx.data.entity.ContentShieldRequestNetwork
import melririx.MelririxRemoteDataSource
import app.network.result.ApiError
import app.network.result.ApiResponse

/**
 * A blank md5 counts as invalid without calling the server; otherwise the server's isSafe answer
 * is returned.
 */
internal suspend inline fun MelririxRemoteDataSource.checkAudioValidityResult(
    result: ApiResponse.Success<ShortFileDataNetwork>
): ApiResponse<Boolean> =
    if (result.data.md5.isBlank()) ApiResponse.Success(false)
    else api.checkContentShield(
        contentType = "application/json",
        body = ContentShieldRequestNetwork(fileMd5 = result.data.md5),
        timeoutInSeconds = configRepository
            .getMelririxContentShieldRequestTimeout()
            ?.inWholeSeconds
    ).let {
        when (it) {
            is ApiResponse.Error -> {
                // HTTP 417 or 500 is taken as valid unless the config says a content shield error
                // should fail the file; every other error is passed on unchanged.
                it.error.let { error ->
                    if (error is ApiError.HttpError &&
                        error.code in listOf(417, 500) &&
                        !configRepository.isMelririxFileOnErrorContentShield()
                    ) ApiResponse.Success(true)
                    else ApiResponse.Error(error, it.message)
                }
            }

            is ApiResponse.Success -> ApiResponse.Success(it.data.isSafe)
        }
    }
