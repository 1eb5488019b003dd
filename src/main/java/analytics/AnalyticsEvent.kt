package analytics

/**
 * A named analytics event with its text parameters, e.g. `AnalyticsEvent("record_icon",
 * "record_status" to status)`.
 */
open class AnalyticsEvent(
    val name: String,
    vararg val params: Pair<String, String>,
)
