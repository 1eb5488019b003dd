/*
 * Shows a rename form with a title, a subtitle, a bordered text field seeded with the current file
 * name, and a confirm button. The field's value lives in saveable state keyed on fileName, so it
 * survives recreation and starts over whenever a different name is passed in. A derived flag
 * enables the button only while the text holds a non-blank character, and clearInput drives focus
 * through a launched effect. Pressing the button hands the current text to renameAction; the
 * composable itself renames nothing.
 */
package app.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.AppColors.buttonContent
import ai.ralrevia.app.R

@Composable
fun RenameFileContentBottomSheet(
    fileName: String,
    clearInput: Boolean,
    renameAction: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Example: fileName "a.pdf" seeds the field and the user types "b.pdf". A configuration change
    // restores "b.pdf" along with its selection, but if the caller passes "c.pdf" the edit is
    // dropped and the field restarts from "c.pdf".
    val state = rememberSaveable(fileName, stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(fileName))
    }

    // IsNameBlank negates isBlank on the current text, so "" or "   " disables the button while "
    // x " enables it. Because remember is keyed on state.value, the derived state is rebuilt on
    // every edit.
    val isButtonEnabled = remember(state.value) { derivedStateOf(IsNameBlank(state)) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Runs again only when clearInput changes. true moves focus into the field through the
    // requester attached below, which is already in place because effects run after composition.
    // false clears focus without forcing it.
    LaunchedEffect(clearInput) {
        if (clearInput) focusRequester.requestFocus() else focusManager.clearFocus(false)
    }

    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title
        Text(
            text = stringResource(R.string.enter_new_name),
            modifier = modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.subtitle1
        )

        // Subtitle
        Text(
            text = stringResource(R.string.choose_a_name_to_rename_file),
            modifier = modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.body1
        )


        // Each edit replaces the whole TextFieldValue, keeping the selection along with the text.
        // All three indicator colors are transparent, so the 1 dp primary-colored rounded border
        // is the field's only outline.
        TextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .focusRequester(focusRequester)
                .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(10.dp)),
            textStyle = MaterialTheme.typography.body2.copy(fontFamily = FontFamily(Font(R.font.iran_yekan_regular))),
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        Spacer(modifier = modifier.size(10.dp))

        // The text is handed over exactly as typed, surrounding spaces included. Pressing the
        // button clears neither the field nor focus; that happens only through a new fileName or
        // clearInput value from the caller.
        Button(
            onClick = {
                renameAction(state.value.text)
            },
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(14.dp),
            enabled = isButtonEnabled.value,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = buttonContent
            ),
            content = {
                Text(
                    text = stringResource(R.string.outline_rename_24),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        )

    }
}
