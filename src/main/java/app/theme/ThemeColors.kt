/*
 * Fixes named theme colours as top-level vals, each copied from an AppColors alias when the file's
 * class loads. Because the aliases are vals, the copies always equal them. Several names share one
 * token; TitleText and HistoryTitleColor both take titleText.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// Named colours imported by role from app.theme; each one takes its value from the app palette in
// AppColors.

val BubbleBackground: Color = AppColors.SnackbarBackground
val BubbleText: Color = AppColors.SnackbarText
val CardBackground: Color = AppColors.cardBackground
val CardBorder: Color = AppColors.border
val TitleText: Color = AppColors.titleText
val SubtitleText: Color = AppColors.SubtitleText
val DividerColor: Color = AppColors.divider
val RadioButtonColor: Color = AppColors.accent
val DetailsButtonBackground: Color = AppColors.secondaryButtonBackground
val DetailsButtonContent: Color = AppColors.buttonContent
val DetailsAccentButtonBackground: Color = AppColors.primaryButtonBackground
val HistoryBackground: Color = AppColors.panelBackground
val HistoryTitleColor: Color = AppColors.titleText
val HistoryPromptColor: Color = AppColors.secondaryText
val HistoryDateColor: Color = AppColors.dateText
// One-time-code digit boxes: the border of the box being typed in, a filled box, an empty box and
// a wrong code.
val OtpActiveColor: Color = AppColors.accent
/**
 * A filled box uses the primary text colour while an empty box uses the 20% border, so boxes that
 * hold a digit stand out.
 */
val OtpFilledColor: Color = AppColors.textPrimary
val OtpIdleColor: Color = AppColors.border
val OtpErrorColor: Color = AppColors.error
// Loading placeholders shimmer from the base colour to the highlight and back.
val ShimmerBaseColor: Color = AppColors.surface
/**
 * The step from the surface, 0xFF1B1F29, to the field background, 0xFF272C39, is small, so the
 * shimmer stays subtle.
 */
val ShimmerHighlightColor: Color = AppColors.fieldBackground
