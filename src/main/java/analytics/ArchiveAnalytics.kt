/*
 * The fixed events are built once as properties and reused. share builds a new event on each call,
 * carrying the transcript id as item_id.
 */
package analytics

/** The speech-to-text archive detail screen's analytics events. */
object ArchiveAnalytics {
    val copyText = AnalyticsEvent("quanomex_copy_text")
    val deleteFile = AnalyticsEvent("quanomex_delete_file")
    val saveAudio = AnalyticsEvent("quanomex_save_audio")

    /** The share menu was opened for the transcript [id]. */
    fun share(id: String) = AnalyticsEvent("quanomex_share", "item_id" to id)
}
