/*
 * Turns one callback result into follow-up work chosen by an integer mode fixed at construction.
 * Both public constructors fill the shared primary and secondary slots, and each branch casts them
 * back to what its constructor stored. Modes 0 and 1 submit an Int rating and then navigate up,
 * while any other mode reads the result as a permission grant.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.core.app.ActivityCompat
import app.common.showMessage
import bottomsheet.ScreenNavigator
import app.rating.RatingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a rating choice (modes 0 and 1) or the RECORD_AUDIO permission result (mode 2).
 */
class RecordPermissionHandler private constructor(
    private val mode: Int,
    private val primary: Any,
    private val secondary: Any,
    private val context: Context,
    private val snackbarHost: SnackbarHostState,
    private val scope: CoroutineScope,
) : (Any?) -> Unit {

    /**
     * Permission form: fixes mode 2, storing onGranted as primary and the view model as secondary.
     */
    constructor(
        onGranted: () -> Unit,
        viewModel: ArchiveListViewModel,
        context: Context,
        snackbarHost: SnackbarHostState,
        scope: CoroutineScope,
    ) : this(2, onGranted, viewModel, context, snackbarHost, scope)

    /**
     * Rating form: the caller's mode passes straight through, with arguments reordered for the
     * private constructor.
     */
    constructor(
        ratingViewModel: RatingViewModel,
        navigator: ScreenNavigator,
        snackbarHost: SnackbarHostState,
        scope: CoroutineScope,
        context: Context,
        mode: Int,
    ) : this(mode, ratingViewModel, navigator, context, snackbarHost, scope)

    override fun invoke(result: Any?) {
        when (mode) {
            // Modes 0 and 1 differ only in the mode handed to the result callback.
            0 -> {
                val callback = SubmitResultCallback(snackbarHost, scope, context, 0)
                (primary as RatingViewModel).submitRating(result as Int, callback)
                (secondary as ScreenNavigator).navigateUp()
            }
            1 -> {
                val callback = SubmitResultCallback(snackbarHost, scope, context, 1)
                (primary as RatingViewModel).submitRating(result as Int, callback)
                (secondary as ScreenNavigator).navigateUp()
            }
            else -> {
                // True runs onGranted; false reports the denial along with the rationale flag,
                // then shows a snackbar message.
                if (result as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    (primary as () -> Unit).invoke()
                } else {
                    // The context must be an Activity here, or this cast throws.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        "android.permission.RECORD_AUDIO"
                    )
                    (secondary as ArchiveListViewModel).onPermissionDenied("android.permission.RECORD_AUDIO", showRationale)
                    // The message text comes from a string resource looked up by its raw id.
                    val message = context.getString(2131689817)
                    showMessage(snackbarHost, scope, message)
                }
            }
        }
    }
}
