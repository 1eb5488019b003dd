/*
 * Wraps each archive-list analytics event in an EventHandler extension, so a call site logs a
 * fixed event name with one call.
 */
package app.ui.actions

import analytics.AnalyticsEvent
import app.analytics.EventHandler

/** The archive list's analytics events. */
internal fun EventHandler.uploadClickEvent() = logEvent(AnalyticsEvent("quanomex_upload_click"))

internal fun EventHandler.retryUploadEvent() = logEvent(AnalyticsEvent("quanomex_retry_upload"))

internal fun EventHandler.shareEvent() = logEvent(AnalyticsEvent("quanomex_share"))

internal fun EventHandler.recordClickEvent() = logEvent(AnalyticsEvent("quanomex_record_click"))

/**
 * view_type is "list" when isGridView is true and "grid" when it is false, the opposite of the
 * value passed in.
 */
internal fun EventHandler.changeViewTypeEvent(isGridView: Boolean) =
    logEvent(AnalyticsEvent("quanomex_change_view_type", "view_type" to if (isGridView) "list" else "grid"))
