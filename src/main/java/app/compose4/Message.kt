/*
 * Pairs a message text with a fixed color set and icon. Each subclass picks the error or warning
 * values from AppColors and R.drawable, so callers pass only the text.
 */
package app.compose4

import ai.ralrevia.app.R
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

abstract class Message(val backgroundColor: Color, val iconResId: Int, val message: String, val textColor: Color) {
    class ErrorMessage(message: String): Message(backgroundColor = AppColors.ErrorBackground, iconResId = R.drawable.ic_error_large, message = message, textColor = AppColors.ErrorText)
    class WarningMessage(message: String): Message(backgroundColor = AppColors.WarningBackground, iconResId = R.drawable.ic_warning_message, message = message, textColor = AppColors.WarningText)
}
