/*
 * Builds the details layout for one CyraroItem. A padded column stacks the card and the optional
 * sections, and a top-end info row is overlaid on it inside a Box. The row's clicks go to the view
 * model, which receives the context, coroutine scope and snackbar host so it can report results.
 */
package app.cyraro.details

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cyraro.model.CyraroItem
import kotlinx.coroutines.CoroutineScope
import java.io.File

@Composable
private fun AnimatedVisibilityScope.CyraroDetailsContent(
    context: Context,
    vm: CyraroDetailsViewModel,
    item: CyraroItem,
    file: File,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope
) {
    // The Box lets the info row align to the top-end corner over the column instead of taking its
    // own space.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // imgPath receives the file's size in bytes as a Double. File.length() gives 0 when
            // the file does not exist.
            DetailsCard(
                title = item.title,
                subtitle = item.subtitle,
                imgPath = file.length().toDouble()
            )

            // Category, tags and description are each skipped when empty, so no blank header is
            // drawn. InfoSection is always shown.
            if (item.category.isNotEmpty()) {
                ItemTitle(item.category)
            }

            if (item.tags.isNotEmpty()) {
                TagsSection(item.tags)
            }

            if (item.description.isNotEmpty()) {
                DescriptionSection(item.description)
            }

            InfoSection(item.info)
        }

        // The row shows only when hideInfo is false and url is non-null and not blank. For
        // example, a url of "  " hides it.
        if (!item.hideInfo && item.url != null && !(item.url!!).isBlank()) {
            DetailsInfoRow(
                modifier = Modifier.align(Alignment.TopEnd),
                onFavoriteClick = { vm.saveProgress(item, context, scope, snackbarHostState) },
                onTagClick = {
                    vm.checkPermissionAcquired(
                        item = item,
                        context = context,
                        scope = scope,
                        snackbarHostState = snackbarHostState
                    )
                },
                onRemoveClick = {
                    vm.removeProgress(item)
                }
            )
        }

    }
}
