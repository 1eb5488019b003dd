/*
 * Renders a PromptTextField with the given text, style and colors, plus fixed trailing arguments
 * null and 300.
 */
package app.cyraro.descriptor

import androidx.compose.runtime.Composable

class DescriptorTextFieldContent(
    private val text: String,
    private val textStyle: PromptFieldStyle,
    private val colors: PromptFieldColors
) {
    @Composable
    operator fun invoke() {
        PromptTextField(text, textStyle, colors, null, 300)
    }
}
