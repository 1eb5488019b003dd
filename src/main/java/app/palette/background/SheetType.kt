/*
 * Closed set of four sheet kinds, each fixing three flags at construction. Only DeleteConfirmation
 * carries data, an image path and its source, and it alone sets all three flags true. The
 * companion saver lets the current SheetType survive saved-instance state by converting it to and
 * from a map.
 */
package app.palette.background

import app.navigation.NavigationLambda
import app.palette.stylization.SheetStateMapSaver as StylizationLambda
import app.palette.ui.DeletionSource as ImageSource
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

sealed class SheetType(
    val isDismissible: Boolean,
    val isRetryable: Boolean,
    val isReportable: Boolean
) {
    companion object {
        /**
         * The save and restore functions are supplied as objects cast to the function types that
         * mapSaver expects.
         */
        @Suppress("UNCHECKED_CAST")
        val saver: Saver<SheetType, Any> = mapSaver(
            StylizationLambda(2) as SaverScope.(SheetType) -> Map<String, Any?>,
            NavigationLambda(5) as (Map<String, Any?>) -> SheetType?
        )
    }

    data object FileAccessPermissionDenied : SheetType(
        isDismissible = false,
        isRetryable = false,
        isReportable = false
    ) {
        override fun toString(): String = "FileAccessPermissionDenied"
    }

    data class DeleteConfirmation(@JvmField val imagePath: String, @JvmField val source: ImageSource) : SheetType(
        isDismissible = true,
        isRetryable = true,
        isReportable = true
    )

    data object ContinuableExecutionalError : SheetType(
        isDismissible = false,
        isRetryable = false,
        isReportable = false
    ) {
        override fun toString(): String = "ContinuableExecutionalError"
    }

    data object NotContinuableExecutionalError : SheetType(
        isDismissible = false,
        isRetryable = false,
        isReportable = false
    ) {
        override fun toString(): String = "NotContinuableExecutionalError"
    }
}
