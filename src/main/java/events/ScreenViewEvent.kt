package events

/**
 * A screen view for the analytics: the name the screen is reported under and the composable
 * (class) that draws it.
 */
data class ScreenViewEvent(
    val screenName: String,
    val screenClass: String,
)
