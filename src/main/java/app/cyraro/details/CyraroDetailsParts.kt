/*
 * Extension functions and composables that wire the image details screen's top-bar actions to the
 * view model. Delete and the storage-permission denial both go through one shared sheet state that
 * DetailsBottomSheetContent switches on. Download first checks the storage permission, and a
 * recorded denial turns later clicks into the explanatory sheet instead of a new system prompt.
 * The composables show the picture's prompt, size, aspect ratio, optional reference image,
 * negative prompt and the style, keyword and date rows.
 */
package app.cyraro.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ai.ralrevia.app.R
import app.analytics.EventHandler
import app.analytics.track
import app.cyraro.data.CyraroRepository
import app.cyraro.data.FeedbackSubmitAction
import app.editor.SubmitCancelContent
import app.request.params.ParamSpec
import app.theme.AppColors
import app.tracking.ArchiveFile
import bottomsheet.ViraBottomSheetState as AppSheetState
import app.ui3.UiError
import app.ui3.formatMegabytes
import components.AppIcon
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharing.ShareState

// The members the details screen calls that its view model file does not hold.

private const val DENIED_PERMISSION_KEY = "deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE"

/** Shares [flow] in the view model's scope while it has subscribers (the decompiled context-receiver call). */
internal fun <T> stateInLifecycle(viewModel: ViewModel, flow: Flow<T>, initialValue: T): StateFlow<T> =
    flow.stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue)

/** Sends the like/dislike of the finished request [requestId] once the network is up. */
internal suspend fun CyraroRepository.sendFeedback(requestId: String, isLike: Boolean) =
    FeedbackSubmitAction(this, requestId, isLike).invoke()

/** The errors the screen shows as snackbars. */
val CyraroDetailsViewModel.uiMessage: Flow<UiError> get() = events

/** What the bottom sheet shows: the delete confirmation or the permission denial. */
val CyraroDetailsViewModel.sheetType: MutableState<DeleteDialogState> get() = sharedUiState

/** Fire-and-forget short snackbar. */
internal fun showMessage(snackbarHostState: SnackbarHostState, coroutineScope: CoroutineScope, message: String) =
    app.ui3.showMessage(snackbarHostState, coroutineScope, message, SnackbarDuration.Short)

/**
 * A null file, as when no archive entry is loaded, does nothing. Otherwise the sheet's content is
 * set before it is shown, so the sheet opens on the delete confirmation for this file.
 */
fun CyraroDetailsViewModel.onDeleteClick(file: ArchiveFile?, sheetState: AppSheetState) {
    if (file == null) return
    sharedUiState.value = DeleteDialogState.DeleteConfirmation(file)
    sheetState.show()
}

/**
 * The event is tracked even when there is nothing to share. An entry without a path passes null to
 * shareFile.
 */
fun CyraroDetailsViewModel.onShareClick(eventHandler: EventHandler, shareHelper: ShareState) {
    eventHandler.track(ParamSpec("cyraro_share_picture"))
    shareHelper.shareFile(archiveFile.value?.path?.let(::File))
}

/** Below Android Q saving to Downloads needs the storage permission; after a denial the sheet explains it. */
fun CyraroDetailsViewModel.onDownloadClick(
    context: Context,
    coroutineScope: CoroutineScope,
    permissionLauncher: ActivityResultLauncher<String>,
    snackbarHostState: SnackbarHostState,
    sheetState: AppSheetState,
) {
    // From Android Q on, saving to Downloads needs no permission, so the check is skipped and
    // granted is always true.
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    // Order matters here. A granted permission downloads at once. A denial recorded earlier shows
    // the sheet instead of asking again. Only the first time does the system prompt open.
    when {
        granted -> download(context, coroutineScope, snackbarHostState)
        sharedPreferences.getBoolean(DENIED_PERMISSION_KEY, false) -> {
            sharedUiState.value = DeleteDialogState.FileAccessPermissionDenied
            sheetState.show()
        }
        else -> permissionLauncher.launch(permission)
    }
}

/**
 * Receives the system prompt's answer from the launcher that onDownloadClick launched.
 */
fun CyraroDetailsViewModel.onPermissionResult(
    isGranted: Boolean,
    context: Context,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
) {
    if (isGranted) {
        download(context, coroutineScope, snackbarHostState)
    } else {
        // Records the denial, so the next download click opens the FileAccessPermissionDenied
        // sheet rather than the prompt.
        putDeniedPermissionAction(this, true)
        showMessage(snackbarHostState, coroutineScope, context.getString(R.string.permission_not_granted))
    }
}

/**
 * The save runs on the IO dispatcher and the snackbar on the caller's scope. A false result from
 * saveItemToDownloadFolder shows nothing.
 */
private fun CyraroDetailsViewModel.download(context: Context, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    scope.launch {
        val saved = withContext(Dispatchers.IO) { saveItemToDownloadFolder() }
        if (saved) showMessage(snackbarHostState, scope, context.getString(R.string.msg_file_saved))
    }
}

/** Removes the request and its picture, then leaves the screen. */
fun CyraroDetailsViewModel.deleteFile(file: ArchiveFile, sheetState: AppSheetState, navController: NavController) {
    // The sheet is hidden before the work starts, and navigateUp runs without waiting for the
    // launched coroutine.
    sheetState.hide()
    viewModelScope.launch(Dispatchers.IO) {
        cyraroRepository.localDataSource.dao.fetchTaskStatus(file.id)
        // The picture is removed only when the entry has a path. The id is always passed along
        // with it.
        file.path?.let { removeImageAction(this@deleteFile, file.id, it) }
    }
    navController.navigateUp()
}

/**
 * Delete, share and download icons in that order, each calling its callback with no logic of its
 * own.
 */
@Composable
fun TopBarActions(onDeleteClick: () -> Unit, onShareClick: () -> Unit, onDownloadClick: () -> Unit) {
    Row {
        androidx.compose.material.IconButton(onClick = onDeleteClick) {
            AppIcon(R.drawable.ic_delete, stringResource(R.string.delete))
        }
        androidx.compose.material.IconButton(onClick = onShareClick) {
            AppIcon(R.drawable.ic_share, stringResource(R.string.share))
        }
        androidx.compose.material.IconButton(onClick = onDownloadClick) {
            AppIcon(R.drawable.ic_download, null)
        }
    }
}

/** Width to height of the picture on disk, or -1.0 when it can't be read. */
private fun imageRatio(file: File): Double {
    // With inJustDecodeBounds, BitmapFactory reads only the header dimensions into outWidth and
    // outHeight and allocates no pixels.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // The returned bitmap is ignored. Only the bounds written into options are used.
    BitmapFactory.decodeFile(file.path, options)
    // For example, 1024 by 768 gives 1.333. A missing or unreadable file leaves the sizes at zero
    // or below, so -1.0 is returned.
    return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth.toDouble() / options.outHeight else -1.0
}

/**
 * Builds the details column: a card with the prompt, the file size in megabytes and the ratio,
 * then the optional sections, then the info rows.
 */
@Composable
fun CyraroFileDetails(
    item: ArchiveFile,
    file: File,
    viewModel: CyraroDetailsViewModel,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
        DetailsCard(
            title = item.prompt,
            value = formatMegabytes(app.units.bytesToMegabytes(file.length().toDouble())) + stringResource(R.string.megabyte),
            ratio = imageRatio(file)
        )
        // The reference image path shows as a single tag, and only when it is set and not blank.
        item.inputImagePath?.takeIf { it.isNotBlank() }?.let { TagsSection(arrayListOf(it)) }
        if (item.negativePrompt.isNotBlank()) {
            DescriptionSection(item.negativePrompt)
        }
        // The keywords are joined with ", ". With no keywords the keywords row gets an empty
        // string.
        InfoSection(
            CyraroDetailsInfo(
                style = stringResource(item.style.titleRes),
                keywords = item.keywords.joinToString(", ") { it.text },
                createdAt = item.createdAt
            )
        )
    }
}

/** The rows of the info section. */
data class CyraroDetailsInfo(val style: String, val keywords: String, val createdAt: String)

/**
 * A null modifier falls back to a bare Modifier. The rows are spaced 8 dp apart.
 */
@Composable
fun CyraroInfoContent(
    info: CyraroDetailsInfo,
    showKeywords: Boolean,
    isEditable: Boolean,
    onEditClick: (() -> Unit)?,
    modifier: Modifier?,
) {
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = info.style, color = AppColors.PrimaryText, style = MaterialTheme.typography.body2)
        // A blank keywords row is hidden unless showKeywords forces it.
        if (showKeywords || info.keywords.isNotBlank()) {
            Text(text = info.keywords, color = AppColors.PrimaryText, style = MaterialTheme.typography.body2)
        }
        Text(text = info.createdAt, color = AppColors.SecondaryText, style = MaterialTheme.typography.caption)
        // The button needs both the flag and a callback, so editable content without an
        // onEditClick shows no button.
        if (isEditable && onEditClick != null) {
            TextButton(onClick = onEditClick) { Text(stringResource(R.string.cyraro_details)) }
        }
    }
}

/**
 * Locale.US keeps a dot as the decimal sign on every device, so 3.14159 becomes "3.14" and 2.0
 * becomes "2.00".
 */
fun formatDecimal(value: Double): String = String.format(Locale.US, "%.2f", value)

/**
 * The caption style with only its size changed to 12 sp.
 */
val Typography.smallLabel: TextStyle
    get() = caption.copy(fontSize = 12.sp)

/** Rebuilds [content] when the sheet type changes. */
@Composable
fun SheetContent(type: DeleteDialogState, content: @Composable () -> Unit) {
    // Keying on the type discards state remembered inside content whenever the sheet switches
    // between delete and permission content.
    key(type) { content() }
}

@Composable
fun DetailsBottomSheetContent(
    navController: NavController,
    viewModel: CyraroDetailsViewModel,
    context: Context,
    sheetState: AppSheetState,
    eventHandler: EventHandler,
) {
    // Reads the same sheet state that onDeleteClick and onDownloadClick set, so the sheet
    // recomposes when either writes it.
    when (val type = viewModel.sheetType.value) {
        is DeleteDialogState.DeleteConfirmation -> Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(text = stringResource(R.string.sheet_delete_content_ask), style = MaterialTheme.typography.subtitle1)
            Spacer(modifier = Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Tracks the event, then deleteFile hides the sheet, removes the picture and
                // leaves the screen.
                TextButton(onClick = {
                    eventHandler.track(ParamSpec("cyraro_delete_picture"))
                    viewModel.deleteFile(type.process, sheetState, navController)
                }) { Text(stringResource(R.string.delete)) }
                // Cancel only hides the sheet. The sheet type stays as it was until the next
                // action sets it.
                TextButton(onClick = { sheetState.hide() }) { Text(stringResource(R.string.cancel)) }
            }
        }
        // Submit opens the app's settings page so file access can be allowed there.
        DeleteDialogState.FileAccessPermissionDenied -> SubmitCancelContent(
            Modifier,
            { sheetState.hide() },
            {
                // The "package" URI points the settings screen at this app's own page.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // The sheet hides after the settings page is launched, so it is closed when the
                // user comes back.
                sheetState.hide()
            }
        )
    }
}
