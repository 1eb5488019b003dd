/*
 * Single-argument callback whose behaviour depends on kind and the captured target. It builds a
 * gallery view model, reports a download save error, opens the gallery for object removal,
 * forwards an image load, or stores a chosen index.
 */
package app.gallery

import android.app.Application
import app.palette.filter.ImageOperation
import app.palette.filter.PaletteScreenNavigator
import app.palette.chooseresult.PaletteChooseResultViewModel
import archive.detail.ArchiveDetailViewModel
import archive.detail.SaveResult
import kotlinx.coroutines.flow.update

class GalleryActionLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as PaletteGalleryViewModel.Factory).create((target as ImageOperation).kind)
        1 -> {
            (target as ArchiveDetailViewModel).channel.trySend(
                SaveResult.SaveToDownloadError((p as ErrorMessage).toMessage(target.getApplication<Application>())),
            )
            Unit
        }
        2 -> (target as PaletteScreenNavigator).openGallery(
            ImageOperation.RemoveObjectStart,
            p as Boolean,
            PreviewNavigation.NavigateWithUri,
        )
        3 -> (target as ImagePickedAction).invoke(p as ImageLoad)
        else -> { val vm = target as PaletteChooseResultViewModel
            val id = p as Int
            // Negative ids are ignored: -1 leaves the state unchanged, while 3 replaces it with 3.
            if (id >= 0) vm.state.update { id }
            Unit
        }
    }
}
