/*
 * Three timer phases; only Start carries a value, the current time.
 */
package app.login.otp

sealed interface TimerState {
    data object End : TimerState

    data class Start(
        val currentTime: Long
    ) : TimerState

    data object NotStart : TimerState
}
