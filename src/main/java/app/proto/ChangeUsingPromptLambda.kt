/*
 * Use-case object for prompt-driven background replacement. On invoke it wraps the image and brush
 * paths as File objects, turns the prompt text into a plain-text request body and forwards all
 * three to the remote source.
 */
package app.proto

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundUploadResponseNetwork
import app.network.result.ApiResponse
import app.utils.data.toPlainTextRequestBody
import java.io.File

class ChangeUsingPromptLambda(private val repository: PaletteChangeBackgroundRepository, private val imagePath: String, private val brushPath: String, private val promptText:String) {
    suspend operator fun invoke() : ApiResponse<PaletteChangeBackgroundUploadResponseNetwork> {
        return repository.remoteSource.changeBackgroundUsingPrompt(File(imagePath), File(brushPath), promptText.toPlainTextRequestBody())
    }
}
