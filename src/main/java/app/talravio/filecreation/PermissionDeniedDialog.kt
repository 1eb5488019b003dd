/*
 * Shows a balloon saying file access was denied and telling the user to open app info to grant it,
 * and rejecting it calls onRetry. Each time showPermission becomes true, the content waits 200 ms
 * and then calls expand in the caller's scope.
 */
package app.talravio.filecreation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui3.ViraBalloon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PermissionDeniedDialog(
    onRetry: () -> Unit,
    showPermission: Boolean,
    scope: CoroutineScope,
) {
    ViraBalloon(
        title = stringResource(R.string.file_access_permission_denied),
        onReject = remember(onRetry) { { onRetry() } },
        buttonConfig = 26,
        buttonPreferred = 8,
        content = {
            Text(
                text = stringResource(R.string.open_app_info_to_grant_permission),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = AppColors.textColor,
                style = MaterialTheme.typography.bodyMedium
            )
            LaunchedEffect(showPermission) {
                if (showPermission) {
                    // Launched in the passed scope rather than the effect's own, so the delayed
                    // expand is not cancelled when the effect restarts or leaves composition.
                    scope.launch {
                        delay(200)
                        expand()
                    }
                }
            }
        },
    )
}
