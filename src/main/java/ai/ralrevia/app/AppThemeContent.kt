package ai.ralrevia.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.darkColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import app.theme.AppColors

/**
 * Fills the window with a scaffold painted in the theme background colour (the app's dark palette),
 * then hands the padding it computes to the content. Material 3 composables get the same palette.
 */
@Composable
fun AppThemeContent(
    content: NavHostController
) {
    MaterialTheme(
        colors = darkColors(
            background = AppColors.background,
            surface = AppColors.surface,
            primary = AppColors.primary,
            onBackground = AppColors.textPrimary,
            onSurface = AppColors.onSurface
        )
    ) {
        // the Material 3 pieces (the chat's bubbles, dialogs) read the same dark palette
        androidx.compose.material3.MaterialTheme(
            colorScheme = darkColorScheme(
                background = AppColors.background,
                surface = AppColors.surface,
                primary = AppColors.primary,
                onBackground = AppColors.textPrimary,
                onSurface = AppColors.onSurface
            )
        ) {
            Scaffold(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background, RectangleShape)
            ) { innerPadding ->
                InnerPaddingContent(content, innerPadding)
            }
        }
    }
}
