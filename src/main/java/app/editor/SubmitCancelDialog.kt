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
 * Dialog content: an icon next to a title, two explanation texts, and a row
 * with the submit and cancel buttons side by side.
 *
 * The button labels come from [ButtonLambdas]; this file owns the layout,
 * the button shapes and the cancel button's colors.
 */
@Composable
fun SubmitCancelContent(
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
        // Icon next to the title
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon slot is given a fixed 24 dp square with 8 dp end padding, so the title
            // starts at the same offset whatever the drawable's intrinsic size; the null second
            // argument is passed as shown.
            InputField(
                R.drawable.ic_hide_mark,
                null,
                Modifier
                    .padding(
                        end = 8.dp
                    )
                    .size(24.dp),
            )

            // The title stays vertically centered against the icon through the Row's
            // CenterVertically alignment.
            Text(
                text = stringResource(R.string.highlight_dialog_info),
                color = AppColors.primaryText,
                style = MaterialTheme.typography.h6
            )
        }

        // Only this first explanation carries the 16 dp top gap that separates the text block from
        // the title row; the next text follows with no gap.
        Text(
            text = stringResource(R.string.highlight_dialog_explanation),
            color = AppColors.secondaryText,
            modifier = Modifier.padding(top = 16.dp)
        )

        // This second explanation is the text that differs from the alternate layout, which shows
        // a different string here.
        Text(
            text = stringResource(R.string.submit_highlight_dialog_explanation),
            color = AppColors.secondaryText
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
                content = ButtonLambdas.firstButtonLambda,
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
                content = ButtonLambdas.secondButtonLambda,
            )
        }
    }
}
