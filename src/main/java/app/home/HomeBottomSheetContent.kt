/*
 * Renders the home bottom sheet's body by switching on the UiState that the home view model holds,
 * so each state gets its own text and buttons in one padded, centred column. Every button ends by
 * hiding AppSheetState. The shared close lambda also reports the dismissal to
 * NotificationPermissionViewModel, which stores a flag for Drawer and restarts the rating clock
 * for Done. Update actions go through UpdateHelper.checkForUpdate, and a non-forced update that is
 * put off is recorded with HomeViewModel.onUpdateDismissed. Logout hands its outcome to the
 * caller's onLoggedOut, or shows the error in the snackbar.
 */
package app.home

import ai.ralrevia.app.R
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AppEvent
import app.compose.modifier.LogoutConfirmationBottomSheet
import app.compose.modifier.LogoutSheetArgs
import app.ui.dialog.UpdateDialogContent
import app.ui3.showShortMessage
import app.analytics.EventHandler
import app.home.sheet.NotificationPermissionViewModel
import app.home.sheet.UiState
import app.ui.bottomsheet.AppSheetState
import app.update.DownloadState
import app.update.UpdateHelper
import data.version.VersionDto
import kotlinx.coroutines.CoroutineScope

/** The home bottom sheet's content for [uiState]. */
@Composable
fun HomeBottomSheetContent(
    uiState: UiState,
    viewModel: HomeViewModel,
    sheetState: AppSheetState,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    context: Context,
    permissionViewModel: NotificationPermissionViewModel,
    updateDismissed: Boolean,
    downloadState: DownloadState,
    updateInfo: VersionDto?,
    eventHandler: EventHandler,
    items: List<VersionDto>,
    logoutArgs: LogoutSheetArgs,
    onLoggedOut: () -> Unit,
) {
    // Closing by a button counts as a dismissal, as a swipe does.
    val close = {
        sheetState.hide()
        permissionViewModel.onSheetDismissed(context, uiState)
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (uiState) {
            // Idle draws nothing, and HomeViewModel.onSheetValueChange refuses to open the sheet
            // in this state, so the empty column is never shown.
            UiState.Idle -> Unit

            UiState.UnavailableTile -> {
                // The message comes from the ConfigState the view model holds in unavailableTile;
                // when that is null, the text is empty rather than failing.
                Text(text = viewModel.unavailableTile.value?.message.orEmpty(), style = MaterialTheme.typography.body1)
                // Got it only closes; close passes UnavailableTile, for which onSheetDismissed
                // writes nothing.
                Button(onClick = close) { Text(text = stringResource(id = R.string.got_it_title)) }
            }

            UiState.Done -> {
                Text(text = stringResource(id = R.string.rating), style = MaterialTheme.typography.h6)
                Text(text = stringResource(id = R.string.rate_app_message), style = MaterialTheme.typography.body1)
                // Rate logs rate_app and then calls UpdateHelper.checkForUpdate, the same call the
                // update buttons make, before closing. Both Rate and Later pass Done to
                // onSheetDismissed, so the rating interval restarts either way.
                SheetButtons(
                    confirm = stringResource(id = R.string.rate),
                    onConfirm = {
                        eventHandler.logEvent(AppEvent("rate_app"))
                        UpdateHelper().checkForUpdate(context, eventHandler)
                        close()
                    },
                    onLater = close,
                )
            }

            UiState.Drawer -> {
                Text(text = stringResource(id = R.string.notifications_off_message), style = MaterialTheme.typography.body1)
                // Enable hides the sheet without calling close, so onSheetDismissed isn't called
                // and the denied flag isn't written. It opens this app's own notification settings
                // page, and FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an
                // Activity.
                SheetButtons(
                    confirm = stringResource(id = R.string.action_enable),
                    onConfirm = {
                        sheetState.hide()
                        context.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    },
                    onLater = close,
                )
            }

            UiState.Search -> {
                Text(text = stringResource(id = R.string.new_version_title), style = MaterialTheme.typography.h6)
                // Lists every version in items with its name, then one bullet per release note;
                // items is oldest first, so the newest version comes last.
                for (version in items) {
                    Text(text = version.versionEntity.versionName, style = MaterialTheme.typography.subtitle1)
                    for (note in version.releaseNotes) {
                        Text(text = "• " + note.title, style = MaterialTheme.typography.body2, modifier = Modifier.fillMaxWidth())
                    }
                }
                // The update button shows only when there is a newer version; updateInfo is the
                // last entry of items, so it is null exactly when items is empty.
                if (updateInfo != null) {
                    Button(onClick = { updateHelperClick(context, eventHandler, sheetState) }) {
                        Text(text = stringResource(id = R.string.update))
                    }
                }
            }

            // A forced update can't be put off: "Later" leaves the app.
            UiState.Update -> if (updateInfo != null) UpdateDialogContent(
                item = updateInfo.releaseNotes,
                onUpdateClick = { if (updateInfo.versionEntity.isForce) UpdateHelper().checkForUpdate(context, eventHandler) else updateHelperClick(context, eventHandler, sheetState) },
                onLaterClick = {
                    if (updateInfo.versionEntity.isForce) (context as? android.app.Activity)?.finish()
                    else { close(); viewModel.onUpdateDismissed() }
                },
            )

            // Dismissing only hides the sheet. Success logs login_logout, hides the sheet and
            // calls onLoggedOut. Failure hides the sheet and shows the error's message as a short
            // snackbar.
            UiState.Logout -> LogoutConfirmationBottomSheet(
                args = logoutArgs,
                onDismiss = { sheetState.hide() },
                onLoggedOut = {
                    eventHandler.logEvent(AppEvent("login_logout"))
                    sheetState.hide()
                    onLoggedOut()
                },
                onError = {
                    sheetState.hide()
                    showShortMessage(snackbarHostState, coroutineScope, it.message)
                },
            )

            UiState.Banner -> {
                Text(text = stringResource(id = R.string.update_banner_title), style = MaterialTheme.typography.h6)
                Text(text = stringResource(id = R.string.v2_update_banner_body), style = MaterialTheme.typography.body1)
                // Later both closes and marks the update dismissed, the same as Later on a
                // non-forced Update sheet; the confirm button goes through updateHelperClick.
                SheetButtons(
                    confirm = stringResource(id = R.string.update),
                    onConfirm = { updateHelperClick(context, eventHandler, sheetState) },
                    onLater = {
                        close()
                        viewModel.onUpdateDismissed()
                    },
                )
            }
        }
    }
}

/**
 * Hides the sheet before starting the update check, without reporting a dismissal, and uses a new
 * UpdateHelper on each call.
 */
private fun updateHelperClick(context: Context, eventHandler: EventHandler, sheetState: AppSheetState) {
    sheetState.hide()
    UpdateHelper().checkForUpdate(context, eventHandler)
}

@Composable
private fun SheetButtons(confirm: String, onConfirm: () -> Unit, onLater: () -> Unit) {
    // Later is the text button on the left and the confirm action is the filled button on the
    // right, 12 dp apart; only the confirm label comes from the caller.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onLater) { Text(text = stringResource(id = R.string.later)) }
        Button(onClick = onConfirm) { Text(text = confirm) }
    }
}
