/*
 * Fixes the player's colours by role as top-level values, each read once from AppColors. The drag
 * handle and the button bar's divider both take the divider token, so they always match.
 */
package app.talravio.detail

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// The player's colours by role, from the app palette.
val ActionButtonBackgroundColor: Color = AppColors.buttonBackground
val ActionButtonContentColor: Color = AppColors.buttonText
val TimeTextColor: Color = AppColors.secondaryText
val PlayButtonBackgroundColor: Color = AppColors.playButtonBackground
val TitleIconColor: Color = AppColors.iconTint
val DragHandleColor: Color = AppColors.divider
val ButtonBarBackgroundColor: Color = AppColors.cardBackground
val ButtonBarDividerColor: Color = AppColors.divider
