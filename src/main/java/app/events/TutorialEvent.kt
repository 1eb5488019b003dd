/*
 * Builds an analytics event whose name comes from the stage and whose single "tutorial" parameter
 * is the tutorial's analytics name.
 */
package app.events

import analytics.AnalyticsEvent
import app.tutorial.Tutorial

/**
 * The start or the end of a [tutorial], logged as the analytics' standard tutorial events.
 */
class TutorialEvent(
    val stage: Stage,
    val tutorial: Tutorial,
) : AnalyticsEvent(stage.eventName, "tutorial" to tutorial.analyticsName) {
    enum class Stage(val eventName: String) {
        Beginning("tutorial_begin"),
        Complete("tutorial_complete"),
    }
}
