package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The small text under a title, e.g. a home tile's one-line description. */
val Typography.descriptionStyle: TextStyle
    get() = caption
