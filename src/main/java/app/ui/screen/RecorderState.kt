/*
 * A closed set of recorder states: idle, paused, recording and stopped. The last two carry a flag,
 * and each state overrides toString with a short label.
 */
package app.ui.screen

sealed interface RecorderState {
    data object IdleState : RecorderState {
        override fun toString(): String = "Idle"
    }
    data object PausedState : RecorderState {
        override fun toString(): String = "Paused"
    }
    /**
     * isResumed only reads hasPaused.
     */
    data class RecordingState(val hasPaused: Boolean) : RecorderState {
        /** True when this recording was resumed after a pause. */
        val isResumed: Boolean get() = hasPaused
        override fun toString(): String = "Recording(hasPaused=$hasPaused)"
    }
    data class StoppedState(val showPreview: Boolean) : RecorderState {
        override fun toString(): String = "Stopped(showPreview=$showPreview)"
    }
}
