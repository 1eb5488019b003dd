/*
 * A suspending effect that asks the field highlighter to highlight the negative prompt, mapped to
 * a null value.
 */
package app.cyraro.descriptor

import app.ui.highlight.FieldHighlighter

class NegativePromptLoadEffect(
    private val highlighter: FieldHighlighter
) {
    suspend operator fun invoke() {
        highlighter.highlight(mapOf(PaletteUiState.NegativePrompt to null))
    }
}
