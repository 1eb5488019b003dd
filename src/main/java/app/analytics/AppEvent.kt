package app.analytics

import analytics.AnalyticsEvent

/** An app-wide analytics event with no parameters, e.g. the opening of a feature from home. */
class AppEvent(name: String) : AnalyticsEvent(name)
