/*
 * Builds the chat input text field from the caller's text state and line limits. It uses fixed
 * design-system colors and text style, a 1000-character filter, a placeholder, and a focus
 * callback tied to the visible and enabled values. Keyboard options come from a_3 called with the
 * color argument and 1.
 */
package app.meltevex.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.designsystem.AppColors
import app.designsystem.inputText
import app.designsystem.textfield.AppTextField
import app.designsystem.textfield.InputFilter
import app.designsystem.textfield.TextFieldLineLimits
import app.designsystem.textfield.TextFieldState
import app.designsystem.textfield.appTextFieldColors

@Composable
private fun ThanksButtonContent(
    color: Int,
    state: TextFieldState,
    lineLimits: TextFieldLineLimits,
    enabled: Boolean,
    visible: MutableState<Boolean>,
) {
    // Every indicator color matches the field background, so no separate indicator color shows in
    // the focused, unfocused or disabled states.
    val colors = appTextFieldColors(
        textColor = AppColors.primaryText,
        backgroundColor = AppColors.fieldBackground,
        focusedIndicatorColor = AppColors.fieldBackground,
        unfocusedIndicatorColor = AppColors.fieldBackground,
        disabledIndicatorColor = AppColors.fieldBackground,
    )
    // The FocusChangeAction is rebuilt only when enabled or the visible state object changes, so
    // the field keeps the same callback across other recompositions.
    val onFocusChanged = remember(enabled, visible) {
        FocusChangeAction(visible, enabled)
    }

    // The input style's color is overridden with the primary text color, matching the textColor
    // given to the field colors above.
    AppTextField(
        state = state,
        lineLimits = lineLimits,
        textStyle = MaterialTheme.typography.inputText.copy(color = AppColors.primaryText),
        keyboardOptions = s3.a_2.a_3(color, 1),
        inputFilter = InputFilter.MaxLength(1000, false),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        onFocusChanged = onFocusChanged,
        placeholder = { ChatInputPlaceholder() },
    )
}
