/*
 * Sealed set of outcomes that a palette object-removal run reports, so a when over it must handle
 * every case. Result events carry file paths, and failure events carry error detail or a remaining
 * wait.
 */
package app.ui2

import app.image.descriptor.ProcessState as RequestMode
import kotlin.time.Duration

internal sealed interface PaletteRemoveObjectEvent {
    data class SingleImageResultReady(val filePath: String) : PaletteRemoveObjectEvent
    data class MultipleImageResultReady(val imagePaths: List<String>, val imageId: String) : PaletteRemoveObjectEvent
    data class ExecutionError(
        val type: ErrorType,
        val requestMode: RequestMode,
        val isContinuable: Boolean = true,
    ) : PaletteRemoveObjectEvent
    /**
     * leftTime is a kotlin.time.Duration, so callers can format it in any unit.
     */
    data class RateLimitError(val leftTime: Duration) : PaletteRemoveObjectEvent
    data class FinalResultReady(val filePath: String) : PaletteRemoveObjectEvent
    data object MaskIsEmpty : PaletteRemoveObjectEvent
    data object ClearTables : PaletteRemoveObjectEvent
}
