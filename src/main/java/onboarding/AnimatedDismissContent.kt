/*
 * Renders a full-width button with 14 dp vertical padding and the get-started label, and calls
 * onDismiss when tapped. As an extension on AnimatedVisibilityScope it can only be called inside
 * animated-visibility content, though it uses no member of that scope.
 */
package onboarding

import ai.ralrevia.app.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun AnimatedVisibilityScope.AnimatedDismissContent(onDismiss: () -> Unit) {
    Button(
        onClick = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 14.dp),
    ) {
        Text(
            text = stringResource(R.string.onboarding_get_started_btn),
            color = AppColors.buttonContent, style = MaterialTheme.typography.bodyMedium
        )
    }
}
