/*
 * Every when used as an expression over UiAction must cover all five cases, so adding a case stops
 * compilation until each such when handles it.
 */
package app.saver

/**
 * What the voice-conversion new-audio screen asks the user in its dialog: nothing ([Empty]),
 * whether the current sample may be dropped ([Checked]; [Checked.value]: offer a new sample
 * afterwards), or, after an earlier refusal, to allow the microphone ([Ready]) or reading files
 * ([Loading]) in the app's settings. [Failed] asks nothing. Saved by its simple class name
 * (StateSaver, ActionMapper).
 */
sealed interface UiAction {
    data object Empty : UiAction
    data object Loading : UiAction
    data object Ready : UiAction
    data object Failed : UiAction
    /**
     * JvmField exposes value to Java as a plain field instead of a getter.
     */
    data class Checked(@JvmField val value: Boolean) : UiAction
}
