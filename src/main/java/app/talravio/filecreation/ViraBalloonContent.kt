/*
 * Draws a voice icon button inside a balloon scope that calls onDismiss when tapped, and calls the
 * scope's show only while showButton is true.
 */
package app.talravio.filecreation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardVoice
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.balloon.ViraBalloonScope
import app.theme.AppColors

@Composable
fun ViraBalloonScope.ViraBalloonContent(
    onDismiss: () -> Unit,
    showButton: Boolean
) {
    IconButton(
        onClick = onDismiss
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardVoice,
            tint = AppColors.TextSecondary,
            contentDescription = "speaker"
        )
    }
    // show runs during composition, so it is called again on every recomposition while showButton
    // stays true.
    if(showButton) {
        show()
    }
}
