/*
 * Use-case object that, when invoked, wraps the stored image, brush and custom background paths in
 * File objects. It hands them to the remote source's custom-image replacement call and returns the
 * result as is.
 */
package app.proto

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundUploadResponseNetwork
import app.network.result.ApiResponse
import java.io.File

class ChangeUsingCustomImageLambda(private val repository: PaletteChangeBackgroundRepository, private val imagePath: String, private val brushPath: String, private val customBgPath : String) {
    suspend operator fun invoke() : ApiResponse<PaletteChangeBackgroundUploadResponseNetwork> {
        return repository.remoteSource.changeBackgroundUsingCustomImage(File(imagePath), File(brushPath), File(customBgPath))
    }
}
