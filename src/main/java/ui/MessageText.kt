package ui

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The body text of a message shown in a sheet or dialog. */
val Typography.messageText: TextStyle
    get() = bodyMedium
