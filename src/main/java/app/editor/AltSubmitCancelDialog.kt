package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.compose4.InputField
import ai.ralrevia.app.R

/**
 * Same layout as [SubmitCancelContent], with a different icon, headline,
 * second explanation text and button contents.
 */
@Composable
fun AltSubmitCancelContent(
    modifier: Modifier,

    /** Invoked when the user presses Cancel. */
    cancelAction: () -> Unit,

    /** Invoked when the user presses Submit. */
    submitAction: () -> Unit
) {

    // Main content column
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
    ) {
        // Icon next to the headline
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Same 24 dp icon slot with 8 dp end padding as the main layout, but with the cropping
            // drawable; keeping these sizes equal keeps the two dialogs aligned.
            InputField(
                R.drawable.ic_cropping_mark,
                null,
                Modifier
                    .padding(
                        end = 8.dp
                    )
                    .size(24.dp),
            )

            // The headline uses h6 and the primary text color, matching the title style of the
            // main layout.
            Text(
                text = stringResource(R.string.submit_highlight_dialog_headline),
                color = AppColors.primaryText,
                style = MaterialTheme.typography.h6
            )
        }

        // This first explanation is shared with the main layout and keeps the 16 dp top gap below
        // the headline row.
        Text(
            text = stringResource(R.string.highlight_dialog_explanation),
            color = AppColors.secondaryText,
            modifier = Modifier.padding(top = 16.dp)
        )

        // Only this second text, the headline, the icon and the button contents differ from the
        // main layout; everything else must change in both files together.
        Text(
            text = stringResource(R.string.submit_highlight_dialog_explanation_alternate),
            color = AppColors.secondaryText,
        )

        // Submit and Cancel buttons row
        // Using Row so buttons are displayed side by side
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
        ) {
            // Submit button (primary action)
            Button(
                onClick = submitAction,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = 16.dp // Small gap between buttons
                    ),
                shape = RoundedCornerShape(8.dp),
                content = ConfirmButtonContents.HighlightedButton,
            )

            // Cancel button is secondary action
            Button(
                onClick = cancelAction,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.cancelButtonBackground,
                    contentColor = AppColors.cancelButtonContent
                ),
                content = ConfirmButtonContents.PlainButton,
            )
        }
    }
}
