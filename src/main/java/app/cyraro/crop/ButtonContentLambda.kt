package app.cyraro.crop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.theme.AppColors

/**
 * Button label: the continue string in the theme's button text style and the app's button text color.
 */
internal val ButtonContentLambda: @Composable RowScope.() -> Unit = {
    val continueText = stringResource(R.string.continue_title)
    val captionStyle = MaterialTheme.typography.button
    Text(
        text = continueText,
        color = AppColors.buttonText,
        style = captionStyle,
    )
}
