/*
 * Draws each keyword as a rounded chip inside a FlowRow, so the chips wrap across lines.
 */
package app.cyraro.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cyraro.keywords.Keyword
import app.theme.AppColors

/**
 * Emits one Text per keyword, in list order. An empty list draws nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ItemLabelsContent(keywords: ArrayList<Keyword>) {
    for (item in keywords) {
        // Modifier order matters here. The first padding sits outside the background and spaces
        // the chips apart, while the second padding sits inside it and pads the text. Swapping
        // them would merge the gap into the chip.
        Text(
            text = item.text,
            modifier = Modifier
                .padding(end = 8.dp) // Spacing between items
                .background(AppColors.keywordBackground, RoundedCornerShape(8.dp)) // Background with corners
                .padding(horizontal = 12.dp, vertical = 4.dp), // Padding inside the background
            color = AppColors.keywordText,
            style = MaterialTheme.typography.button
        )
    }
}
