/*
 * Exposes the app theme's default and pressed colors under one gesture object.
 */
package ui

import app.theme.AppColors

object GestureDefaults {
    val defaultColor = AppColors.defaultColor
    val pressedColor = AppColors.pressedColor
}
