package ai.ralrevia.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController

/**
 * Fills the window with a scaffold painted in the theme background colour, then hands the padding
 * it computes to the content.
 */
@Composable
fun AppThemeContent(
    content: NavHostController
) {
    Scaffold(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background, RectangleShape)
    ) { innerPadding ->
        InnerPaddingContent(content, innerPadding)
    }
}
