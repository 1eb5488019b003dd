/*
 * Each role holds the AppColors value read when this file's class first loads; later reads do not
 * consult AppColors again.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// Colour roles of the full-screen web pages (ticketing): the icons and text drawn on the page
// background, and the background of the header's close button.

val ContentColor: Color = AppColors.icon
val HeaderButtonColor: Color = AppColors.buttonBackground
