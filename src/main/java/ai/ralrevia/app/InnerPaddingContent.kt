/*
 * Wraps ScreenContent for the given nav controller in a Box padded by the scaffold's inner
 * padding.
 */
package ai.ralrevia.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.ScreenContent
import androidx.navigation.NavHostController

@Composable
fun InnerPaddingContent(
    content: NavHostController,
    innerPadding: PaddingValues
) {
    // The padding sits on the Box, so ScreenContent lays out inside the padded area.
    Box(modifier = Modifier.padding(innerPadding)) {
        ScreenContent(content)
    }
}
