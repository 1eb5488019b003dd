/*
 * Draws the inside of the OTP submit button: the verify label normally, and a dots animation while
 * progress is shown. The caller passes in a textHeight holder that both branches use. The label
 * writes its measured height into it, and the animation reads it back. This only works if the
 * holder outlives recompositions, so the caller has to remember it.
 */
package app.login.otp

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.compose4.DotsContent as DotsAnimation
import app.theme.AppColors

@Composable
internal fun RowScope.OtpSubmitButtonContent(
    showProgress: Boolean,
    density: Density,
    textHeight: MutableIntState,
) {
    if (showProgress) {
        // Keeps the button height equal to the measured label height
        DotsAnimation(
            modifier = Modifier.height(with(density) { textHeight.intValue.toDp() }),
            color = AppColors.buttonProgress,
        )
    } else {
        // onSizeChanged stores the height in pixels, and the animation converts it back to dp
        // through density. If progress shows before the label was ever measured, the animation
        // uses whatever value textHeight held to begin with.
        Text(
            text = stringResource(R.string.screen_otp_text_button_verify_code),
            modifier = Modifier.onSizeChanged { textHeight.intValue = it.height },
            color = AppColors.buttonText,
            style = MaterialTheme.typography.button,
        )
    }
}
