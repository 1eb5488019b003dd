/*
 * Holds the prompt in Compose state, so composables that read prompt recompose on each setPrompt,
 * and code outside writes it only through setPrompt.
 */
package app.palette.changebackground

import androidx.compose.runtime.mutableStateOf

/** The prompt of the change-background prompt mode, as the user types it. */
class PromptState {
    private val promptValue = mutableStateOf("")

    val prompt: String get() = promptValue.value

    /** True until the first prompt has been sent. */
    val isFirstPrompt = mutableStateOf(true)

    fun setPrompt(prompt: String) {
        promptValue.value = prompt
    }
}
