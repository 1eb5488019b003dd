/*
 * Draws a dialog body with the same icon-and-title header, a message chosen by resource id, and
 * two equal-width buttons that forward clicks to onReturnToCurrent and onSelectNewImage. It holds
 * no state. Its layout matches ExitConfirmContent step for step. The only differences are the
 * second callback and that the labels come from OnboardingButtonTextsA.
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

@Composable
fun ImagePickerContent(
    messageResId: Int,
    onReturnToCurrent: () -> Unit,
    onSelectNewImage: () -> Unit,
) {
    // The 20dp padding applies on all four sides, so the header, the message and the buttons keep
    // clear of the dialog edge.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer puts 8dp between the icon and the title. CenterVertically keeps both on
            // one centre line when their heights differ.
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

        // stringResource throws if messageResId is not a string resource. The 28dp bottom padding
        // is the only gap between the message and the buttons.
        Text(
            text = stringResource(messageResId),
            modifier = Modifier.padding(bottom = 28.dp),
            color = AppColors.TextColor,
            style = MaterialTheme.typography.body2
        )
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A weight of 1f on each button divides the row after the spacer: a 300dp row gives
            // (300 - 8) / 2 = 146dp per button. Zero elevation keeps the button flat.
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
                content = OnboardingButtonTextsA.firstButtonLambda
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Secondary colors and the end slot set the new-image action apart from the
            // primary-colored return button.
            Button(
                onClick = onSelectNewImage,
                modifier = Modifier.fillMaxWidth().weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.SecondaryButton,
                    contentColor = MaterialTheme.colors.onSecondary
                ),
                contentPadding =
                    PaddingValues(14.dp),
                content = OnboardingButtonTextsA.secondButtonLambda
            )
        }
    }
}
