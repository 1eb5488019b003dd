package app.ui.actions

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.helpers.FileHelper
import app.navigation.NavigationResult
import bottomsheet.ScreenNavigator

/**
 * Handles the picked file: runs both view model checks on it, stores its path and uri,
 * then reports it to the view model and closes the screen.
 */
suspend fun openFileCoroutine(
    viewModel: ArchiveListViewModel,
    context: Context,
    launchResult: NavigationResult,
    pickedPath: MutableState<String?>,
    pickedUri: MutableState<Uri?>,
    onFinished: ScreenNavigator
) {
    // Used only when the picked path is still null at the point the message is shown.
    var path = ""

    val intentUri = launchResult.intent?.data
    // Either check failing returns early, so no path or uri is stored and the screen stays open.
    if (!viewModel.checkAudioDuration(context, intentUri)) {
        return
    }

    val mp3Uri = launchResult.intent?.data
    if (!viewModel.checkMp3File(context, mp3Uri)) {
        return
    }

    // Any exception from resolving the path is swallowed, and the message below is still shown.
    try {
        val selectedUri = launchResult.intent?.data
        val selectedPath = selectedUri?.let { uri -> FileHelper.getPath(context, uri) }

        // A uri with no resolvable path stores an empty string rather than null.
        pickedPath.value = selectedPath ?: ""
        pickedUri.value = launchResult.intent?.data
    } catch (_: Exception) {
    }

    viewModel.setUiState(NavigationEvent.ShowMessage(pickedPath.value ?: path))
    onFinished.close()
}
