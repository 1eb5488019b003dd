/*
 * Runs one colour background change from start to end in a single suspend call: upload, then
 * polling, then download.
 */
package app.palette.requests

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import app.network.result.Result
import app.proto.ChangeUsingColorLambda
import kotlinx.coroutines.delay
import palette.background.GenerationState
import java.io.File

/**
 * The colour request of a background change through the repository: the photo and its subject
 * mask go up with the colour as "#RRGGBB", the request is tracked until the server has made its
 * result, and the result is downloaded next to the photo. Gives the result's path, or null when
 * the request failed.
 */
suspend fun changeBackgroundUsingColor(
    repository: PaletteChangeBackgroundRepository,
    imagePath: String,
    maskPath: String,
    argb: Int,
): String? {
    // The mask drops the alpha byte, so only RGB is sent: opaque red 0xFFFF0000 is "#FF0000".
    val color = String.format("#%06X", argb and 0xFFFFFF)
    // The colour call runs inside the repository's uploadImage, and the Result it returns carries
    // the token.
    val upload = repository.uploadImage { ChangeUsingColorLambda(repository, imagePath, maskPath, color)() }
    // An error result or a missing token ends the request with null.
    val token = (upload as? Result.SuccessResult)?.data?.token ?: return null
    while (true) {
        // Any failed status fetch also ends it with null. NotReady waits one second and asks
        // again, so polling stops only on Ready, ReadyWithoutResult or a failed fetch.
        when ((repository.fetchAiResponse(token) as? Result.SuccessResult)?.data ?: return null) {
            GenerationState.NotReady -> delay(1000)
            is GenerationState.Ready -> break
            GenerationState.ReadyWithoutResult -> return null
        }
    }
    // The result numbered 1 (the download URL ends in "/1").
    val bytes = (repository.fetchResult(1, token) as? Result.SuccessResult)?.data ?: return null
    // The result is written beside the photo, replacing any file of that name: /a/photo.jpg with
    // token t1 gives /a/background_t1.png.
    return File(File(imagePath).parentFile, "background_$token.png").apply { writeBytes(bytes) }.absolutePath
}
