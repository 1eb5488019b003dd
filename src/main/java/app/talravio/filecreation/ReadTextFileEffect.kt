/*
 * Appends text read from a content URI to the view model's text state.
 */
package app.talravio.filecreation

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun ReadTextFileEffect(
    scope: CoroutineScope,
    context: Context,
    uri: Uri,
    viewModel: PaletteEnhancementContent,
) {
    // Read failures are ignored; at most 2500 characters are appended.
    runCatching {
        // A null stream yields an empty string, so the text is unchanged, and use closes the
        // reader even if reading throws.
        val raw = context.contentResolver.openInputStream(uri)
            ?.bufferedReader()?.use { it.readText() }.orEmpty()
        viewModel.text.value += raw.take(2500)
    }
}
