package app.login.otp

class TimerRestoreJob(
    private val timerViewModel: OtpTimerSharedViewModel
) {
    /**
     * Resumes the countdown with the time spent away subtracted.
     */
    suspend fun run() {
        // Updating the internal state to resume from where last time we left it
        val stopTimer = timerViewModel.preferences.getLong(
            "stopTimer",
            0L
        )
        // With no saved values both default to 0, giving a negative result, so nothing restarts.
        val timeLeft = timerViewModel.preferences.getLong("timeLeft", 0L)
        // Subtract the time elapsed since the timer was stopped
        val newTimer = timeLeft - (System.currentTimeMillis() - stopTimer)

        // E.g. 30000 ms left and 12000 ms elapsed resumes at 18000; an expired timer leaves state
        // unchanged.
        if (newTimer > 0) {
            timerViewModel.tick(timeLeft = newTimer).collect { result ->
                timerViewModel.state.value = result
            }
        }
    }
}
