/*
 * Draws one archive row for either kind of list item, switching on the item's runtime type: a
 * stored entity shows a text preview and opens on click, and a pending upload shows its status or
 * a retry button. The row holds no state. What it shows follows only the item and isGridView it is
 * given, and every action goes out through the callbacks.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.state4.QuanomexItemEntity
import app.ui.theme.PrimaryTextColor
import app.ui.theme.SecondaryTextColor

/**
 * One archive row: a stored item (title and the start of its text; a click opens its details) or
 * a file being uploaded (a failed one offers a retry). Both have the menu button.
 */
@Composable
fun ArchiveFileItem(
    item: Any,
    isGridView: Boolean,
    brush: Brush,
    onItemClick: (String, String) -> Unit,
    onMenuClick: (Any) -> Unit,
    onRetry: (Any) -> Unit,
) {
    // Anything that is neither kind gets an empty title, and later gets no second line at all.
    val title = when (item) {
        is QuanomexItemEntity -> item.title
        is ArchiveViewModel.ArchiveFile -> item.title
        else -> ""
    }
    // Clicks are enabled for stored entities only, since a pending upload has no details to open;
    // the as? cast inside repeats that check.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush, RoundedCornerShape(12.dp))
            .clickable(enabled = item is QuanomexItemEntity) {
                (item as? QuanomexItemEntity)?.let { onItemClick(it.id, it.title) }
            }
            .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the width left beside the menu button, so a long title is
            // cut to one ellipsized line instead of pushing the button out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = PrimaryTextColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle2,
            )
            IconButton(onClick = { onMenuClick(item) }) {
                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
            }
        }
        // isGridView only changes the preview's line limit: four lines in the grid and two in the
        // list. The when has no else, so other types end after the title row.
        when (item) {
            is QuanomexItemEntity -> Text(
                text = item.text,
                color = SecondaryTextColor,
                maxLines = if (isGridView) 4 else 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.caption,
            )
            is ArchiveViewModel.ArchiveFile -> if (item.failed) {
                // A failed upload shows a retry button; an unfinished one shows the upload caption
                // as its status.
                TextButton(onClick = { onRetry(item) }) { Text(text = stringResource(R.string.try_again_to_upload)) }
            } else {
                Text(text = stringResource(R.string.upload_files), color = SecondaryTextColor, style = MaterialTheme.typography.caption)
            }
        }
    }
}
