package app.compose4

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Each subtype fixes colours and icon; only the text varies.
 */
abstract class Message(val backgroundColor: Color, val iconResId: Int, val message: String, val textColor: Color) {
    /**
     * The icon is a raw resource id and must match a drawable in the packaged app.
     */
    class ErrorMessage(message: String): Message(backgroundColor = AppColors.ErrorBackground, iconResId = 2131165376, message = message, textColor = AppColors.ErrorText)
    class WarningMessage(message: String): Message(backgroundColor = AppColors.WarningBackground, iconResId = 2131165476, message = message, textColor = AppColors.WarningText)
}
