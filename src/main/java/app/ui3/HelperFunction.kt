/*
 * Formats byte counts as megabytes and shows Material snackbars, either launched in a caller's
 * scope or awaited in a suspend call.
 */
package app.ui3

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun formatMegabytes(sizeInBytes: Double): String {
    if (sizeInBytes <= 0) {
        return "0"
    } else {
        // Divides by 1024 twice and rounds up to one decimal. For example, 1,100,000 bytes is
        // about 1.049 MB and becomes "1.1", and a single byte becomes "0.1".
        val sizeInMegabytes =
            BigDecimal(
                (
                    (
                        sizeInBytes /
                            1024
                        ) /
                        1024
                    ).toString(),
            ).setScale(1, RoundingMode.UP).toDouble()

        return sizeInMegabytes.toString()
    }
}

fun showMessage(
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    message: String,
    duration: SnackbarDuration,
) {
    // Returns at once; the launched coroutine stays suspended until the snackbar is dismissed or
    // times out, so cancelling the scope ends it.
    coroutineScope.launch {
        snackbarHostState.showSnackbar(
            message = message,
            duration = duration,
        )
    }
}

suspend fun showMessageSuspend(
    snackbarHostState: SnackbarHostState,
    message: String,
): SnackbarResult {
    // Suspends the caller until the snackbar closes and reports whether it was dismissed or its
    // action was performed.
    return snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short,
    )
}

fun showShortMessage(snackbarHostState: SnackbarHostState, scope: CoroutineScope, message: String) {
    showMessage(snackbarHostState, scope, message, SnackbarDuration.Short)
}
