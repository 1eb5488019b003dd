package theme

import androidx.compose.ui.graphics.Color

/** Background of the archive detail screen's copy/share bar. */
val ColorBottomBar = Color(0xFFFFFFFF)

/** Background of the like/dislike panel on the archive detail screen. */
val ColorFeedbackBackground = Color(0xFFF1F3F6)

/** Toolbar and player header colour once the transcript is scrolled. */
val ColorToolbarScrolled = Color(0xFFF5F6F8)

/** Placeholder text of the search fields. */
val PlaceholderColor = Color(0xFF9AA0A6)
