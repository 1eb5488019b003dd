/*
 * Gathers the download and record list colours in one object; each is an alias of an AppColors
 * entry, read once when the object is first used.
 */
package app.ui.download

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of the download and record list rows, taken from the app palette: the error-row button,
 * placeholder text, the selected item's label and border, the separators and the row icon.
 */
object DownloadColors {
    val buttonBackground: Color = AppColors.secondaryButtonBackground
    val placeholder: Color = AppColors.hint
    val labelBorder: Color = AppColors.selectedBorder
    val active: Color = AppColors.accent
    val separator: Color = AppColors.divider
    val separatorDisabled: Color = AppColors.disabled
    val iconTint: Color = AppColors.iconTint
}
