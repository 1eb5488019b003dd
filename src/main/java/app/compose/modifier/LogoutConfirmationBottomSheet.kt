/*
 * Draws the body of the logout confirmation and runs the logout call itself. The confirm button
 * starts a coroutine in the composition's scope, waits for the repository's result and routes it
 * to one of the caller's callbacks. A busy flag disables both buttons while the call runs, so the
 * logout cannot be sent twice and the sheet cannot be cancelled mid-call.
 */
package app.compose.modifier

import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.LoginRepository
import app.network.result.Result
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import kotlinx.coroutines.launch

/** What the logout sheet works on: the stored session it ends (on the server, then here) and the mapper of a failure to a message. */
class LogoutSheetArgs(val repository: LoginRepository, val errors: UiExceptionMapper)

/**
 * Asks whether to log out. Confirming ends the session ([LoginRepository.logout]); then
 * [onLoggedOut] runs, or [onError] with the failure as a snackbar message. [onDismiss] closes the sheet.
 */
@Composable
fun LogoutConfirmationBottomSheet(
    args: LogoutSheetArgs,
    onDismiss: () -> Unit,
    onLoggedOut: () -> Unit,
    onError: (UiError) -> Unit,
) {
    /**
     * The scope is tied to this composable. If the composable leaves the composition during the
     * call, the coroutine is cancelled and neither callback runs.
     */
    val scope = rememberCoroutineScope()
    /**
     * The flag is remembered across recompositions but not saved, so it starts false again when
     * the sheet is recreated.
     */
    var busy by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.log_out), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.log_out_message), style = MaterialTheme.typography.body1)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The flag is set before the coroutine starts, so a second tap in the same frame
            // already sees the buttons disabled.
            Button(enabled = !busy, onClick = {
                busy = true
                scope.launch {
                    // Both result kinds are handled. An error goes through the mapper into a
                    // snackbar message instead of being shown as raw text.
                    when (val result = args.repository.logout()) {
                        is Result.SuccessResult -> onLoggedOut()
                        is Result.ErrorResult -> onError(UiError(message = args.errors.toMessage(result.error), isSnack = true))
                    }
                    // The flag is reset after either callback, so after a failure the user can
                    // confirm again or cancel.
                    busy = false
                }
            }) { Text(stringResource(R.string.log_out)) }
            // Cancel only calls onDismiss. It is disabled during the call, so the sheet stays open
            // until the result arrives.
            TextButton(enabled = !busy, onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    }
}
