/*
 * Wraps the tracking-item selection callback in a Function1 object so it can be remembered and
 * handed to ArchiveTrackingItem, forwarding each item unchanged.
 */
package app.talravio.archive

import app.talravio.model.ArchiveTrackingView

internal class TrackingItemAdapter(
    private val onTrackingSelect: (ArchiveTrackingView) -> Unit
) : Function1<ArchiveTrackingView, Unit> {
    override fun invoke(trackingItem: ArchiveTrackingView) {
        onTrackingSelect(trackingItem)
    }
}
