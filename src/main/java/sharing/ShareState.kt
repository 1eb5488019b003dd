/*
 * Wraps FileShareHelper for Compose: rememberShareState builds one ShareState per context, and its
 * two calls hand a file or a composed text on to that helper.
 */
package sharing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui3.FileShareHelper
import java.io.File

/** Opens the system share sheet for a file or a text, through [FileShareHelper]. */
class ShareState(private val helper: FileShareHelper) {
    /** Shares [file]; nothing happens for null or a file that does not exist. */
    fun shareFile(file: File?) {
        file?.let { helper.shareFile(it) }
    }

    /** Shares [text] as plain text, headed by [title] when there is one. */
    fun shareText(text: String, title: String?) {
        // A title "Hi" with the text "body" sends "Hi", an empty line, then "body"; a null, empty
        // or all-space title sends the text alone.
        helper.shareText(if (title.isNullOrBlank()) text else "$title\n\n$text")
    }
}

@Composable
fun rememberShareState(): ShareState {
    val context = LocalContext.current
    // Keyed on the context, so a new context gets a new helper and a new state.
    return remember(context) { ShareState(FileShareHelper(context)) }
}
