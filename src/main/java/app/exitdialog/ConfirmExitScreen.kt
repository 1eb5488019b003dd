/*
 * Draws a stateless confirmation panel with a heading, a message and a row of two equal-width
 * buttons, and reports each tap only by calling the matching lambda the caller passes in. It keeps
 * no state, so whatever hosts it decides what cancel and exit do and when the panel goes away.
 */
package app.exitdialog

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun ConfirmExitScreen(
    onExitClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The 20dp padding sits inside the full width, so the content is 40dp narrower than the parent
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {

        Text(stringResource(R.string.think_twice), color = AppColors.textPrimary, style = MaterialTheme.typography.h6, modifier = Modifier.padding(bottom = 16.dp))
        // The 28dp bottom padding on the message is the only gap between the text and the button
        // row.
        Text(stringResource(R.string.exit_confirm_message), color = AppColors.textPrimary, style = MaterialTheme.typography.body2, modifier = Modifier.padding(bottom = 28.dp))

        // Both buttons take weight 1f and share the width left after the 8dp spacer: in a 300dp
        // row each gets (300 - 8) / 2 = 146dp.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The left button uses the primary colours and calls onCancelClick, and its label
            // comes from the select_new_image string.
            Button(
                onClick = onCancelClick,
                modifier = Modifier
                    .weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.buttonPrimary,
                    contentColor = AppColors.onButtonPrimary
                ),
                contentPadding = PaddingValues(14.dp)
            ) {
                Text(stringResource(R.string.select_new_image))
            }

            Spacer(modifier = Modifier.size(8.dp))

            // The right button calls onExitClick and takes its text colour from the theme's
            // onPrimary rather than from an AppColors value.
            Button(
                onClick = onExitClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.buttonSecondary,
                    contentColor = MaterialTheme.colors.onPrimary
                ),
                contentPadding = PaddingValues(14.dp)
            ) {
                Text(stringResource(R.string.exit))
            }
        }
    }
}
