package app.ui3

import app.theme.AppColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Small helper composable to render the button label with correct color
@Composable
fun RowScope.ButtonLabel(labelResId: Int) {
    // The label uses onPrimary so it stays readable on the primary button background.
    Text(
        text = stringResource(labelResId),
        color = AppColors.onPrimary
    )
}
