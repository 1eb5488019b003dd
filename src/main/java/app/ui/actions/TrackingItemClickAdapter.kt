/*
 * Adapts an untyped item callback to one taking UploadItem by casting each item to
 * UploadState.Tracking before passing it on.
 */
package app.ui.actions

import app.actions.UploadItem
import app.actions.UploadState
internal class TrackingItemClickAdapter(val onItemSelected: (UploadItem) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        // Any item that is not UploadState.Tracking, including null, makes this cast throw.
        onItemSelected(item as UploadState.Tracking)
    }
}
