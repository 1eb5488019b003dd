/*
 * Hides the feedback tooltip now and stores false under its preference key so it stays hidden.
 */
package app.meltevex.chat

import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel

internal suspend fun doNotShowTooltipAgainCoroutine(
    viewModel: ChatViewModel,
) {
    viewModel.showFeedbackTooltip.value = false
    viewModel.prefs.edit().putBoolean("meltevexFeedbackTooltipKey", false).apply()
}
