/*
 * Displays a fixed informational panel, with a title and body text both taken from string
 * resources, followed by one full-width button that calls onBackClick.
 */
package app.exitdialog

import ai.ralrevia.app.R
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun InfoScreen(onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Text(stringResource(R.string.info_title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        // Spacing here comes from fixed-size Spacers rather than bottom padding on the texts. Each
        // Spacer is square, but in a Column only its 16dp or 28dp height adds space.
        Spacer(modifier = Modifier.size(16.dp))
        // The body uses the secondary text colour, which sets it apart from the title.
        Text(stringResource(R.string.info_text), color = AppColors.textSecondary, style = MaterialTheme.typography.body2, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.size(28.dp))
        // No elevation argument is passed, so this button keeps the default Material button
        // elevation, unlike the flat buttons in the other exit panels.
        Button(
            onClick = onBackClick,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.buttonSecondary,
                contentColor = AppColors.onButtonSecondary
            ),
            contentPadding = PaddingValues(14.dp)
        ) {
            Text(stringResource(R.string.back))
        }
    }
}
