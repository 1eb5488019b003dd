/*
 * Draws a pill-shaped, bordered text button for use inside an AnimatedVisibility block, sending
 * clicks to onClick and taking its label from ButtonLambdas.textButtonLambda.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun AnimatedVisibilityScope.OnboardingButtonContent(onClick: () -> Unit) {
    val contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp)
    val border = BorderStroke(1.dp, AppColors.ButtonBorder)
    val shape = RoundedCornerShape(32.dp)
    // Padding comes before background, so the 12dp top and 20dp end margin stays unfilled, and the
    // background reuses the 32dp radius so its fill matches the rounded border.
    TextButton(
        onClick = { onClick() },
        modifier = Modifier.Companion
            .padding(top = 12.dp, end = 20.dp)
            .background(AppColors.ButtonBackground, RoundedCornerShape(32.dp)),
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        content = ButtonLambdas.textButtonLambda
    )
}
