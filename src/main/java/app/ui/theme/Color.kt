/*
 * Top-level colour values that alias AppColors entries, each read once when this file's class is
 * loaded. Several names share one source. ButtonBackground and ButtonBackgroundColor both take
 * buttonBackground, and HomeCardBackgroundColor and CardBackground both take cardBackground.
 * HomeCardTitleColor and TitleTextColor take titleText, and TextPrimary and EnabledTextColor take
 * textPrimary. Changing a palette entry changes every alias of it.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// Named colours the screens import by role; each one takes its value from the app palette in
// AppColors so that every screen draws from the same colours.

val BackgroundColor: Color = AppColors.background
/**
 * BackgroundColor and ScreenBackgroundColor come from two different entries, background and
 * ScreenBackground.
 */
val ScreenBackgroundColor: Color = AppColors.ScreenBackground
val DrawerBackgroundColor: Color = AppColors.MenuBackground
val CropBackgroundColor: Color = AppColors.CanvasBackground
val ResultImageBackground: Color = AppColors.imageBackground
val HomeCardBackgroundColor: Color = AppColors.cardBackground
val HomeCardTitleColor: Color = AppColors.titleText
val ButtonBackground: Color = AppColors.buttonBackground
val ButtonLabelColor: Color = AppColors.buttonText
val ButtonTextColor: Color = AppColors.buttonTextColor
val ButtonBackgroundColor: Color = AppColors.buttonBackground
val ConfirmButtonBackground: Color = AppColors.confirmButtonBackground
val ConfirmButtonContent: Color = AppColors.confirmButtonContent
val CancelButtonBackground: Color = AppColors.cancelButtonBackground
val CancelButtonContent: Color = AppColors.cancelButtonContent
val DeleteButtonBackground: Color = AppColors.deleteButton
val CardBackground: Color = AppColors.cardBackground
val PrimaryTextColor: Color = AppColors.primaryText
val SecondaryTextColor: Color = AppColors.secondaryText
val TitleTextColor: Color = AppColors.titleText
val StatusTextColor: Color = AppColors.statusText
val TextColor: Color = AppColors.textColor
val TextPrimary: Color = AppColors.textPrimary
val TextSecondary: Color = AppColors.textSecondary
val TextHighlight: Color = AppColors.highlight
val EnabledTextColor: Color = AppColors.textPrimary
val DisabledTextColor: Color = AppColors.disabled
val HintColor: Color = AppColors.hint
val IconColor: Color = AppColors.iconColor
val LabelColor: Color = AppColors.labelColor
