/*
 * Ties archive sharing to Compose. rememberFileHelper builds the helper with the composition's
 * context and coroutine scope, and shareFile hides the sheet and starts the share inside that
 * scope.
 */
package app.common.file

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.analytics.EventHandler
import app.files2.FileView
import app.files2.ProcessedFileView
import app.ui3.FileShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shares an archive file: logs the share, closes the sheet, then hands the converted file to the
 * system share sheet. Only converted files are shared.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FileHelper(context: Context, private val scope: CoroutineScope) {
    private val shareHelper = FileShareHelper(context)

    fun shareFile(file: FileView, eventHandler: EventHandler, sheetState: SheetState) {
        // Any other kind of file view returns at once, with nothing logged and the sheet left
        // open.
        if (file !is ProcessedFileView) return
        eventHandler.logEvent("melririx_share_voice")
        // hide() suspends until the sheet's animation ends, so the share starts only after the
        // sheet closes. If the composition leaves first, the scope is cancelled and the share may
        // not start.
        scope.launch {
            sheetState.hide()
            shareHelper.shareFilePath(file.filePath)
        }
    }
}

@Composable
fun rememberFileHelper(): FileHelper {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The key is the context alone. The scope from rememberCoroutineScope stays the same at this
    // call site, so a new helper is made only when the context changes.
    return remember(context) { FileHelper(context, scope) }
}
