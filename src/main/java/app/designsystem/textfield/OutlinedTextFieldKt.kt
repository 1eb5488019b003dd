/*
 * Draws a Material 3 outlined text field on top of BasicTextField, with an optional row below it
 * for a supporting icon, supporting text and a character counter. The field shows
 * state.textFieldValue and passes each edit to state.onValueChange together with the length limit
 * and keyboard options. Its minimum size comes from the LocalTextFieldSize composition local, and
 * its line handling comes from LineLimits. One interaction source is shared by the editable text
 * and the outlined decoration. Focus is cleared each time the on-screen keyboard becomes hidden.
 */
package app.designsystem.textfield

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import content.ProvideContentColorTextStyle
import limits.LineLimits
import size.TextFieldSize
import theme.ThemeColors

/**
 * focusRequester, lineLimits, lengthLimit and placeholder have no defaults, so every caller must
 * pass them, although focusRequester and placeholder may be null.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
public fun OutlinedTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequesterHolder?,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = ThemeColors.text,
        fontFamily = FontFamily(Font(2131230721))
    ),
    cursorBrush: Brush? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    lineLimits: LineLimits,
    interactionSource: MutableInteractionSource? = null,
    isError: Boolean = false,
    lengthLimit: TextLengthLimit,
    colors: TextFieldColors = TextFieldDefaults.outlinedColors(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
    shape: Shape = MaterialTheme.shapes.small,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    leadingIcon: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)? = null,
    supportingIcon: (@Composable () -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current

    // Reading the IME insets here makes this composable recompose when the keyboard shows or
    // hides, and that change restarts the effect below.
    val isImeVisible = WindowInsets.isImeVisible

    // With no holder, an empty Modifier is used, so the field still takes focus normally but
    // cannot be focused from outside.
    val focusModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester.requester) else Modifier

    // Drop focus once the keyboard has been hidden
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {

            // The effect also runs on first composition, so a field composed while the keyboard is
            // hidden clears focus at once; passing false leaves captured focus in place.
            focusManager.clearFocus(false)
        }
    }

    // Keyed on state.text, so this logs the new length after every text change, including the
    // first composition.
    LaunchedEffect(state.text) {
        Log.d("AppTextField", "new text length is ${state.text.length}")
    }

    LaunchedEffect(state.text) {
        Log.d("AppTextField", "new text length is ${state.text.length}")
    }

    // The fallback is remembered so the same source lives across recompositions and the border and
    // label react to the same focus and press events as BasicTextField.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }

    // The single-line flag is derived from lineLimits, so it matches the singleLine value given to
    // BasicTextField; supporting content is drawn in the row below instead of inside the
    // decoration.
    val decorationBox: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            state.text,
            innerTextField,
            enabled,
            lineLimits is LineLimits.SingleLine,
            visualTransformation,
            interactionSource,
            isError,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            null,
            colors,
            contentPadding
        ) {
            TextFieldDefaults.OutlinedBorderContainerBox(enabled, isError, interactionSource, colors, shape)
        }
    }

    Column(modifier = modifier) {
        // defaultMinSize only takes effect when the incoming constraints leave that dimension
        // unbounded, and Unspecified adds no minimum at all.
        val sizeModifier = when (val size = LocalTextFieldSize.current) {
            TextFieldSize.Unspecified -> Modifier
            TextFieldSize.Default -> Modifier.defaultMinSize(
                AppTextFieldDefaults.MinWidth,
                AppTextFieldDefaults.MinHeight
            )
            is TextFieldSize.Custom -> Modifier.defaultMinSize(size.width, size.height)
        }

        // The when is exhaustive over LineLimits: SingleLine gives 1, and MultiLine passes its own
        // maxLines through unchanged.
        val maxLines = when (lineLimits) {
            is LineLimits.MultiLine -> lineLimits.maxLines
            LineLimits.SingleLine -> 1
        }

        // The field never changes its own value; it shows whatever state.textFieldValue holds
        // after state.onValueChange has handled the edit using the limit and keyboard options.
        BasicTextField(
            value = state.textFieldValue,
            onValueChange = { newValue -> state.onValueChange(newValue, lengthLimit, keyboardOptions) },
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.containerColor(enabled).value, shape)
                .then(sizeModifier)
                .then(focusModifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = lineLimits is LineLimits.SingleLine,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush ?: SolidColor(colors.cursorColor(isError).value),
            decorationBox = decorationBox
        )

        // The row appears if there is a supporting icon, supporting text or a visible counter; a
        // Limited limit with showCounter false adds no row by itself.
        if (supportingIcon != null || supportingText != null ||
            lengthLimit is TextLengthLimit.Limited && lengthLimit.showCounter
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Error takes priority over disabled, so with isError true and enabled false the
                // colour is ErrorColor.
                val labelColor = remember(isError, enabled) {
                    when {
                        isError -> AppTextFieldDefaults.ErrorColor
                        !enabled -> AppTextFieldDefaults.DisabledColor
                        else -> AppTextFieldDefaults.EnabledColor
                    }
                }

                if (supportingIcon != null) {
                    ProvideContentColorTextStyle(contentColor = labelColor, content = supportingIcon)
                }

                // The 4 dp gap is added even without an icon, which indents the supporting text
                // slightly.
                Spacer(modifier = Modifier.width(4.dp))

                // The weighted column takes up all remaining width, which pushes the counter to
                // the end of the row even when there is no supporting text.
                Column(modifier = Modifier.weight(1f)) {
                    if (supportingText != null) {
                        ProvideContentColorTextStyle(
                            contentColor = labelColor,
                            textStyle = MaterialTheme.typography.bodySmall,
                            content = supportingText
                        )
                    }
                }

                // Character counter, "max/current" when a maximum is set
                if (lengthLimit is TextLengthLimit.Limited && lengthLimit.showCounter) {
                    // With maxLength 100 and text "abc", this shows "100/" and then "3"; when
                    // maxLength is -1, only "3" is shown.
                    if (lengthLimit.maxLength != -1) {
                        Text(
                            text = "${lengthLimit.maxLength}/",
                            color = labelColor,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The count is state.text.length in UTF-16 units, so it does not take
                    // visualTransformation into account.
                    Text(
                        text = state.text.length.toString(),
                        color = labelColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

    }

}
