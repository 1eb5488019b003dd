/*
 * Shows an exit panel with a fixed icon-and-title header, body text that the caller supplies as a
 * plain string, and one full-width exit button. It holds no state and only forwards the button tap
 * to the caller.
 */
package app.exitdialog

import ai.ralrevia.app.R
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun DescriptionScreen(
    description: String,
    onExitClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the title.
            Image(
                painter = painterResource(R.drawable.ic_exit_dialog),
                contentDescription = null
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(stringResource(R.string.exit_confirm_title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        }

        // The description is drawn as given, not looked up as a resource, and an empty string
        // still leaves the 28dp gap above the button.
        Text(description, color = AppColors.textPrimary, style = MaterialTheme.typography.body2, modifier = Modifier.padding(bottom = 28.dp))

        Button(
            // the click handler is optional
            onClick = { onExitClick?.invoke() },
            modifier = Modifier
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.buttonPrimary,
                contentColor = AppColors.onButtonPrimary
            ),
            contentPadding = PaddingValues(14.dp)
        ) {
            Text(stringResource(R.string.exit))
        }
    }
}
