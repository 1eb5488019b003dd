/*
 * Draws the content of the file creation bottom sheet and two parts of the text entry: its
 * placeholder and the toolbar's upload button. CreationSheetContent switches on the sheet kind.
 * The speaker list's upload entry and the settings shortcut hide the sheet before they act, while
 * the file chooser's button only calls onOpenFile. The upload button shows or dismisses its
 * balloon from the showTooltip flag rather than from clicks.
 */
package app.talravio.filecreation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.balloon.ViraBalloonScope
import app.theme.AppColors
import bottomsheet.ViraBottomSheetState
import kotlinx.coroutines.CoroutineScope
import app.files2.Speaker

/**
 * The file creation sheet for [sheet]: the speaker picker that sends the text, the text-file
 * chooser, or the note that file access was refused (with a way to the app settings).
 */
@Composable
fun CreationSheetContent(
    sheet: CreationSheet,
    statuses: Map<Speaker, SpeakerStatus>,
    selectedSpeaker: Speaker,
    onItemClick: (Speaker) -> Unit,
    onPlayClick: () -> Unit,
    resetPlayer: () -> Unit,
    uploadFileAction: () -> Unit,
    onOpenFile: () -> Unit,
    sheetState: ViraBottomSheetState,
    context: Context,
) {
    when (sheet) {
        // The speaker list's own upload entry closes this sheet before uploadFileAction runs;
        // speaker selection and sample playback go through unchanged.
        CreationSheet.OpenForChooseSpeaker -> SpeakerListContent(
            statuses = statuses,
            selectedSpeaker = selectedSpeaker,
            onItemClick = onItemClick,
            onPlayClick = onPlayClick,
            resetPlayer = resetPlayer,
            onUploadClick = {
                sheetState.hide()
                uploadFileAction()
            },
        )

        // Uses the text field's tooltip string as the explanation above the button, the same text
        // that TextFieldPlaceholder shows.
        CreationSheet.ChooseFile -> Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(stringResource(R.string.v2_tooltip_text_to_speech), style = MaterialTheme.typography.body1)
            Button(onClick = onOpenFile, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.upload_files))
            }
        }

        CreationSheet.FileAccessPermissionDenied -> Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(stringResource(R.string.permission_hint_read_external_storage), style = MaterialTheme.typography.body1)
            // Opens the system details screen for this app, where file access can be granted; the
            // package Uri names the app through context.packageName. FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work when context is not an Activity, where it would otherwise throw.
            Button(
                onClick = {
                    sheetState.hide()
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.confirm))
            }
        }
    }
}

/**
 * The text field's placeholder: what to type and, while [isUploadVisible], a link that points at
 * the text-file upload.
 */
@Composable
fun TextFieldPlaceholder(
    onUploadClick: () -> Unit,
    isUploadVisible: Boolean,
    coroutineScope: CoroutineScope,
) {
    Column {
        Text(stringResource(R.string.v2_tooltip_text_to_speech), color = AppColors.hint)
        // The upload link is composed only while isUploadVisible; when it is hidden it takes no
        // space, and the hint text stands alone.
        if (isUploadVisible) {
            Text(
                text = stringResource(R.string.upload_files),
                modifier = Modifier.padding(top = 8.dp).clickable { onUploadClick() },
                color = AppColors.Primary,
            )
        }
    }
}

/** The toolbar's upload icon; while [showTooltip] it opens its balloon. */
@Composable
fun ViraBalloonScope.UploadIconButton(onClick: () -> Unit, showTooltip: Boolean) {
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(R.drawable.ic_upload_file), contentDescription = null, modifier = Modifier.size(24.dp))
    }
    // The effect is keyed on showTooltip, so it restarts on each change and also runs on the first
    // composition. A false start calls dismiss, and a change to true calls show from the balloon
    // scope.
    LaunchedEffect(showTooltip) {
        if (showTooltip) show() else dismiss()
    }
}
