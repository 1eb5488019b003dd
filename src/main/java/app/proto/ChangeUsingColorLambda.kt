/*
 * Use-case object that sends an image file, a brush file and a solid background color to the
 * remote source's color replacement call. It returns that call's upload response unchanged.
 */
package app.proto

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundUploadResponseNetwork
import app.network.result.ApiResponse
import app.utils.data.toPlainTextRequestBody
import java.io.File

class ChangeUsingColorLambda(private val repository: PaletteChangeBackgroundRepository, private val imagePath: String, private val brushPath: String, private val colorValue:String) {
    suspend operator fun invoke() : ApiResponse<PaletteChangeBackgroundUploadResponseNetwork> {
        // Constructing a File does not check that the path exists, so a missing file is not caught
        // at this step.
        return repository.remoteSource.changeBackgroundUsingColor(File(imagePath), File(brushPath), colorValue.toPlainTextRequestBody())
    }
}
