package app.botstatus

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The text style of a chat message bubble: the theme's large body text. */
fun Typography.messageTextStyle(): TextStyle = bodyLarge
