/*
 * Shares plain text through a wrapper around the remembered share state.
 */
package helpers

import androidx.compose.runtime.Composable
import sharing.ShareState
import sharing.rememberShareState

/** Shares a text through the system share sheet. */
class ShareHelper(private val state: ShareState) {
    /**
     * The second argument is passed as null.
     */
    fun share(text: String) = state.shareText(text, null)
}

/**
 * Not remembered itself: each composition builds a new wrapper around the remembered share state.
 */
@Composable
fun rememberShareHelper(): ShareHelper = ShareHelper(rememberShareState())
