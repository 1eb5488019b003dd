package app.compose4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection

/**
 * Wraps a plain String in a numeric-keyboard text field whose visible content is drawn by
 * LabeledContent rather than the inner text field.
 */
class TextFieldContent(val value: String, val modifier: Modifier, val focusRequester: FocusRequester, val onValueChange: (String) -> Unit, val singleLine: Boolean) {
    @Composable
    operator fun invoke() {
        BasicTextField(
            value = TextFieldValue(value, TextRange(value.length, value.length)),
            onValueChange = { onValueChange(it.text) },
            modifier = modifier.fillMaxWidth().focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            // The inner text field is not placed; only this content is shown, always left to right.
            decorationBox = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    OtpContent(value, singleLine)
                }
            }
        )
    }
}
