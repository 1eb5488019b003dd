/*
 * Reads the image list once when run and deletes every file whose path differs from the picked
 * one; paths are compared as exact strings.
 */
package app.palette.chooseresult

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run once a result is picked: the other results of the view model, which nothing needs any more,
 * are deleted; the picked one ([imagePath]) stays.
 */
class DeleteStaleImagesContinuation(
    private val viewModel: PaletteChooseResultViewModel,
    private val imagePath: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (image in viewModel.imagesState.value) {
            // A file that is already gone only makes delete return false; nothing is thrown or
            // retried.
            if (image.imagePath != imagePath) File(image.imagePath).delete()
        }
    }
}
