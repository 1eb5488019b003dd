/*
 * Draws one download entry as a clickable card: a title row with a menu button, a line that
 * depends on status, and a footer with an icon and the item's label. Card clicks go through
 * DispatchingCallback branch 0, which forwards only finished items. The menu button always
 * forwards the whole item. Selection changes the border and the title color.
 */
package app.ui.download

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun RecordItem(
    item: DownloadItem,
    onItemClick: (itemId: String, prefix: String) -> Unit,
    onMenuClick: (item: DownloadItem) -> Unit
) {
    // The shown id is the first nameLength characters of name: name "abc123" with nameLength 3
    // gives "abc", and a nameLength past the end of name throws. Because remember is keyed on
    // item, the id is recomputed only when a different item arrives.
    val mediaId: String by remember(item) {
        derivedStateOf { item.name.substring(0, item.nameLength) }
    }
    // A selected card gets a zero-width border in the card's own surface color, while an
    // unselected card gets a thin outline in the primary color.
    val border =
        if (item.selected) BorderStroke(0.dp, DownloadColors.labelBorder)
        else BorderStroke(0.5.dp, MaterialTheme.colorScheme.primary)
    // Branch 0 passes item.name and item.title to onItemClick, and only when status is Finished.
    Surface(
        onClick = DispatchingCallback(item, 0, onItemClick),
        modifier = Modifier.heightIn(min = 108.dp),
        color = DownloadColors.labelBorder,
        border = border,
        tonalElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(start = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is cut to one line with an ellipsis and takes all the width left of
                // the menu button.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = if (item.selected) DownloadColors.active else MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                // Unlike the card click, the menu click is not filtered by status.
                IconButton(onClick = { onMenuClick(item) }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
            }
            // The branch follows the enum's position. Ordinal 0 shows the derived id, and ordinals
            // 1 and 2 share one fixed string shown on up to two lines. Any higher ordinal throws
            // NoWhenBranchMatchedException.
            when (item.status.ordinal) {
                0 ->
                    Text(
                        text = mediaId,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 8.dp),
                        color = DownloadColors.separator,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                1, 2 ->
                    Text(
                        text = stringResource(2131690048),
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(1f)
                            .padding(end = 8.dp),
                        color = DownloadColors.placeholder,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyLarge
                    )
                else -> throw NoWhenBranchMatchedException()
            }

            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp)
            ) {
                Icon(
                    painter = painterResource(2131165334),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = DownloadColors.iconTint
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The footer label is drawn at its natural width, with no line limit or ellipsis.
                Text(
                    text = item.label,
                    color = DownloadColors.separatorDisabled,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
