/*
 * Draws one list cell for items[index]: a centered square column that shows the image through
 * AsyncImage when its file exists on disk, and otherwise picks one placeholder by flag priority.
 * showLoading beats showEmpty, which beats showFallback. With the file missing and all three flags
 * false, the square stays empty.
 */
package app.palette.chooseresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.components.ResourceImage
import app.ui2.LoadingIndicator
import coil.compose.AsyncImage
import java.io.File

class ImageListItem(
    val items: List<ImagePathData>,
    val showLoading: Boolean,
    val listState: Any,
    val hasError: Boolean,
    val onRetry: (Int) -> Unit,
    val retryState: State<Int>,
    val showEmpty: Boolean,
    val showFallback: Boolean
) : Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The item runs as a composable lambda on the composer the list gave it.
        val content: @Composable () -> Unit = {
        val imageData = items[index]
        Box(Modifier.fillMaxSize()) {
        // aspectRatio(1f) on a full-width column makes its height equal its width, so every cell
        // is square.
        Column(
            Modifier.align(Alignment.Center).fillMaxWidth().aspectRatio(1f),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
        // Existence is checked on each composition, so a file that appears later is shown on the
        // next recomposition of this cell.
        if (File(imageData.imagePath).exists()) {
            AsyncImage(imageData.imagePath, null, Modifier.fillMaxSize())
        } else {
            if (showLoading) {
                // Keyed on onRetry and retryState, so ImageAction keeps the same RetryAction until
                // either input changes.
                val retryAction = remember(onRetry, retryState) {
                    RetryAction(onRetry, retryState)
                }
                ImageAction(listState, hasError, retryAction)
            } else {
                if (showEmpty) {
                    LoadingIndicator(Modifier.size(100.dp))
                } else {
                    if (showFallback) {
                        ResourceImage(R.drawable.ic_empty_state, null, Modifier.size(140.dp))
                    }
                }
            }
        }
        }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
