/*
 * Both roles take their AppColors value once, when this file's class loads, and keep it
 * afterwards.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// Colour roles of the text-to-image prompt screen: the fill of its chips (keywords, the style and
// image option buttons, the picked reference image), and the generate button's disabled fill.

val ChipBackground: Color = AppColors.itemBackground
val ButtonDisabledBackground: Color = AppColors.buttonSecondary
