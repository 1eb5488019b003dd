/*
 * Lays out a dialog body as a column: a title, an explanatory text and a row of two equal-width
 * buttons, with the regenerate button first and the keep-current button second. Each click goes
 * straight to one of the two caller-supplied lambdas, and the composable keeps no state of its
 * own. The button labels come from ButtonComposables.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.theme.AppColors

@Composable
fun RegenerateDialog(
    cancelAction: () -> Unit,
    regenerateAction: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes first in the chain, so fillMaxWidth and the 20.dp padding are
    // applied on top of whatever it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The gaps between blocks come from bottom padding on each Text: 16.dp under the title and
        // 28.dp above the buttons.
        Text(
            text = stringResource(id = R.string.regenerate_title),
            modifier = Modifier.padding(bottom = 16.dp),
            color = AppColors.titleText,
            style = MaterialTheme.typography.h6
        )

        Text(
            text = stringResource(id = R.string.regenerate_info),
            modifier = Modifier.padding(bottom = 28.dp),
            color = AppColors.secondaryText,
            style = MaterialTheme.typography.body2
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // weight(1f) on both buttons splits the width left after the 8.dp spacer equally; in a
            // 300.dp-wide row each button gets (300 - 8) / 2 = 146.dp.
            Button(
                modifier = Modifier.weight(1f),
                onClick = regenerateAction,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(14.dp),

                shape = RoundedCornerShape(8.dp),

                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.primaryButtonBackground,
                    contentColor = AppColors.primaryButtonContent
                ),

                content = ButtonComposables.firstButtonContent
            )

            Spacer(modifier = Modifier.width(8.dp))

            // fillMaxWidth before weight leaves the split unchanged, because the weight caps this
            // button at its half of the remaining width. Its content colour comes from the theme's
            // secondaryVariant instead of AppColors.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = cancelAction,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(14.dp),

                shape = RoundedCornerShape(8.dp),

                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.secondaryButtonBackground,
                    contentColor = MaterialTheme.colors.secondaryVariant
                ),
                content = ButtonComposables.secondButtonContent
            )
        }
    }
}
