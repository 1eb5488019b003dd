/*
 * Draws the body of a confirmation dialog: a header with an icon and a title, a message that the
 * caller picks by resource id, and a row of two equal-width buttons. It keeps no state. Each
 * button only calls its matching callback, so any follow-up after a click is left to the caller.
 * The button labels come from the lambdas on OnboardingButtonTextsB, not from parameters.
 */
package app.exitdialog

import ai.ralrevia.app.R
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * messageResId must name a string resource, because stringResource resolves it on each composition
 * and fails on an unknown id.
 */
@Composable
fun ExitConfirmContent(
    messageResId: Int,
    onExitClick: () -> Unit,
    onReturnToCurrent: () -> Unit,
) {
    // Padding comes after fillMaxWidth, so the 20dp inset sits inside the full width: on a
    // 360dp-wide window the content is 320dp wide.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the title carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_cast),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.background_replace),
                color = AppColors.TextColor,
                style = MaterialTheme.typography.h6
            )
        }

        Text(
            text = stringResource(messageResId),
            modifier = Modifier.padding(bottom = 28.dp),
            color = AppColors.TextColor,
            style = MaterialTheme.typography.body2
        )
        // Both buttons use weight(1f), so they split whatever the 8dp spacer leaves: with 320dp
        // available, each gets (320 - 8) / 2 = 156dp.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The return action sits first, at the start edge, in primary colors. Zero elevation
            // keeps both buttons flat.
            Button(
                onClick = onReturnToCurrent,
                modifier = Modifier.weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.PrimaryButton,
                    contentColor = AppColors.OnPrimaryButton
                ),
                contentPadding =
                    PaddingValues(14.dp),
                content = OnboardingButtonTextsB.firstButtonLambda
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The exit action uses secondary colors so it stands apart from the return button
            // beside it.
            Button(
                onClick = onExitClick,
                modifier = Modifier.fillMaxWidth().weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.SecondaryButton,
                    contentColor = MaterialTheme.colors.onSecondary
                ),
                contentPadding =
                    PaddingValues(14.dp),
                content = OnboardingButtonTextsB.secondButtonLambda
            )
        }
    }
}
