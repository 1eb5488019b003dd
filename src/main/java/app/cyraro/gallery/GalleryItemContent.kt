/*
 * Draws one square grid tile that shows a pencil icon. Tapping the tile runs an ItemClickAction
 * built from the context, the selected uri state and the result launcher.
 */
package app.cyraro.gallery

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose4.IconLabel
import app.theme.AppColors
import androidx.compose.foundation.clickable
import ai.ralrevia.app.R

class GalleryItemContent(
    private val context: Context,
    private val selectedUri: MutableState<Uri?>,
    private val onUriClick: ManagedActivityResultLauncher<Uri, Boolean>
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope) {
        val tint = AppColors.iconTint
        // Filling the cell and then forcing a 1:1 ratio keeps the tile square whatever the column
        // width.
        val clipShapeContainer = Modifier.fillMaxSize(1.0f).aspectRatio(1.0f)
        val borderApply = clipShapeContainer
            .background(AppColors.tileBackground, RectangleShape)
        val action = ItemClickAction(context, selectedUri, onUriClick, 0)
        // The click handler sits on the full tile modifier, before wrapContentSize, so the whole
        // square responds to taps and not just the icon.
        val borderApply2 = borderApply.clickable(onClick = action)
        // wrapContentSize lets the icon keep its own size, centred inside the full tile.
        val z = borderApply2.wrapContentSize()
        // The content description is null, so accessibility services get no label for this icon.
        IconLabel(R.drawable.ic_pencil_2, null, z, tint)
    }
}
