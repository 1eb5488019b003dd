package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The small figure style of character counters. */
val Typography.counterText: TextStyle
    get() = caption.copy(fontWeight = FontWeight.Medium)
