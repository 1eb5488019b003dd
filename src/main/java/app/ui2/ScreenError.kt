/*
 * Error states a screen can show, each fixing three action flags in its constructor call rather
 * than per instance. Code can read canContinue, canRetry and canDismiss without checking the
 * subtype.
 */
package app.ui2

import app.palette.ui.DeleteSource
import app.image.descriptor.ProcessState as RequestMode

internal sealed class ScreenError(
    val canContinue: Boolean,
    val canRetry: Boolean,
    val canDismiss: Boolean,
) {

    data object FileAccessPermissionDenied : ScreenError(
        canContinue = true,
        canRetry = true,
        canDismiss = true,
    )

    /**
     * All three flags are false for this subtype, whatever requestMode or errorType hold.
     */
    data class ContinuableExecutionalError(
        val requestMode: RequestMode,
        val errorType: ErrorType,
    ) : ScreenError(
        canContinue = false,
        canRetry = false,
        canDismiss = false,
    )

    data class DeleteConfirmation(
        val imagePath: String,
        val source: DeleteSource,
    ) : ScreenError(
        canContinue = true,
        canRetry = true,
        canDismiss = true,
    )
}
