/*
 * Distinguishes an already active pipeline state from a new image URI paired with the
 * ImageOperation to apply.
 */
package app.palette.filter

import android.net.Uri
import app.editing.pipeline.ActiveState as PipelineState

sealed class FilterSelection {
    data class ActiveFilter(
        val state: PipelineState,
    ) : FilterSelection()

    data class NewFilter(
        val uri: Uri,
        val type: ImageOperation,
    ) : FilterSelection()

}
