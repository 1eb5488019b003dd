/*
 * Names the two states a collapsible section can be in.
 */
package app.cyraro.descriptor

/** Whether a collapsible section of the new-image descriptor screen is open. */
enum class ExpandState {
    Expanded,
    Collapsed,
}
