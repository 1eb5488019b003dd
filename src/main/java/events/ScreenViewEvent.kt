/*
 * A value type for one analytics screen view.
 */
package events

/**
 * A screen view for the analytics: the name the screen is reported under, the composable (class)
 * that draws it, and the parameters of what it shows (e.g. the item's id), if any.
 */
data class ScreenViewEvent(
    val screenName: String,
    val screenClass: String,
    val params: List<Pair<String, String>> = emptyList(),
) {
    /**
     * Takes one or more pairs directly, e.g. (name, cls, "id" to "7") gives params [("id", "7")];
     * the first pair is required, so a call with no pairs goes to the primary constructor.
     */
    constructor(screenName: String, screenClass: String, param: Pair<String, String>, vararg more: Pair<String, String>) :
        this(screenName, screenClass, listOf(param) + more)
}
