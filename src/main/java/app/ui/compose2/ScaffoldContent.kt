/*
 * Fills the Scaffold body with a single image loaded from the given string, inset by the Scaffold
 * padding so it stays clear of the top bar.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.ResultImageBackground
import coil.compose.AsyncImage

@Composable
fun ScaffoldContent(text: String, padding: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
    ) {
        // Coil receives text as the model to load, and weight 1f gives the image all remaining
        // height over ResultImageBackground.
        AsyncImage(
            model = text,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(ResultImageBackground, RectangleShape),
        )
    }
}
