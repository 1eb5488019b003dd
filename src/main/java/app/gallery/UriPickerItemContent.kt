/*
 * Grid cell composable showing a search icon on a square, full-width background tile. Clicking the
 * tile runs UriPickerItemClick with the context, uri state and launcher. It skips recomposition
 * when flags masked by 0x51 equal 16 and the composer is skipping.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

class UriPickerItemContent(
    private val context: Context,
    private val uriState: MutableState<Uri?>,
    private val onPick: ManagedActivityResultLauncher<Uri, Boolean>,
) {
    @Composable
    operator fun invoke(scope: Any?, composer: Composer, flags: Int) {
        if ((flags and 0x51) != 16 || !composer.skipping) {
            val tint = IconColors.Tint
            IconLabel(
                icon = R.drawable.search_24,
                contentDescription = null,
                modifier = SafeClick.clickable(
                    7,
                    Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f).background(
                        color = IconColors.Background,
                        shape = RectangleShape,
                    ),
                    UriPickerItemClick(context, uriState, onPick, 0),
                    false,
                )
                    .wrapContentSize(),
                tint = tint,
                composer = composer,
                flags = 48,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
