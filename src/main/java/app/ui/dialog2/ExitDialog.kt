/*
 * Builds the body of an exit confirmation: a title, an explanatory message, and a row holding a
 * cancel button and an exit button. The composable keeps no state of its own. Each button only
 * invokes the callback the caller passes in, so dismissing the dialog or leaving the app is
 * decided entirely outside this code.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.theme.AppColors

/**
 * Serves only as a namespace for the composable and holds no fields.
 */
object ExitDialog {

    @Composable
    fun ExitDialogContent(
        onExitClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {

        // Fills the available width with a 20dp inset on every side. Children stack top to bottom,
        // aligned to the start edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Title and message both use the theme's text color and differ only in typography and
            // bottom spacing. The 28dp gap under the message separates it from the button row.
            Text(
                text = stringResource(R.string.exit),
                color = AppColors.textColor,

                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            Text(
                text = stringResource(R.string.text_exit),
                color = AppColors.textColor,

                style = MaterialTheme.typography.body2,
                modifier = Modifier.padding(bottom = 28.dp)
            )

            // Both buttons carry weight 1f, so the row width left after the 8dp spacer is split
            // evenly between them. For example, a 320dp row gives each button 156dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {

                // Cancel comes first and uses the secondary palette. Zero elevation keeps it flat,
                // matching the exit button.
                Button(
                    shape = RoundedCornerShape(8.dp),
                    onClick = onCancelClick,
                    content = {
                        Text(
                            text = "Cancel"
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColors.secondaryButtonColor,
                        contentColor = AppColors.onSecondaryButtonColor
                    ),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    contentPadding = PaddingValues(14.dp),
                    modifier = Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // Inside the Row the weighted share sets this button's width, so the preceding
                // fillMaxWidth does not make it wider than the cancel button.
                Button(
                    shape = RoundedCornerShape(8.dp),
                    onClick = onExitClick,
                    content = {
                        Text(
                            text = "Exit"
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColors.exitButtonColor,
                        contentColor = MaterialTheme.colors.onSecondary
                    ),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    contentPadding = PaddingValues(14.dp),
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
            }
        }
    }
}
