package app.request.params

import analytics.AnalyticsEvent

/** Logged when a speech-to-text search for [term] runs. */
class SearchEvent(term: String) : AnalyticsEvent("search", "search_term" to term)
