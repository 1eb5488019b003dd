package app.meltevex.chat

private suspend fun doNotShowTooltipAgainCoroutine(
    viewModel: ChatViewModel,
) {
    viewModel.feedbackTooltipVisible.value = false
    // apply() writes asynchronously; the in-memory flag above already hides the tooltip.
    viewModel.prefs.edit().putBoolean("meltevexFeedbackTooltipKey", false).apply()
}
