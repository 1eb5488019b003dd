package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The label style of the app's buttons, taken from the given typography. */
fun buttonTextStyle(typography: Typography): TextStyle = typography.labelLarge
