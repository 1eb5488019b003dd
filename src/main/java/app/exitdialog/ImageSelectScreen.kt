/*
 * Renders the same icon-and-title header as the description panel, but takes its message as a
 * string resource ID and offers two actions side by side: choosing a new picture and exiting. Both
 * actions are plain callbacks, so the caller owns all navigation and the panel keeps no state of
 * its own.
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

/**
 * messageRes must name an existing string resource, because stringResource throws
 * Resources.NotFoundException for an unknown ID and the composition fails.
 */
@Composable
fun ImageSelectScreen(
    messageRes: Int,
    onExitClick: () -> Unit,
    onSelectNewImage: () -> Unit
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
            // The icon has no content description, so screen readers announce only the title
            // beside it.
            Image(
                painter = painterResource(R.drawable.ic_exit_dialog),
                contentDescription = null
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(stringResource(R.string.exit_confirm_title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        }

        Text(stringResource(messageRes), color = AppColors.textPrimary, style = MaterialTheme.typography.body2, modifier = Modifier.padding(bottom = 28.dp))

        // Both buttons carry weight 1f, so after the 8dp spacer they split the row evenly. For
        // example, 280dp of row width gives each button (280 - 8) / 2 = 136dp.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The primary-coloured left button calls onSelectNewImage.
            Button(
                onClick = onSelectNewImage,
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
                Text(stringResource(R.string.exit_select_picture))
            }

            Spacer(modifier = Modifier.size(8.dp))

            // The right button calls onExitClick. Its text colour comes from the theme's
            // onPrimary, and its background comes from AppColors.buttonSecondary.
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
