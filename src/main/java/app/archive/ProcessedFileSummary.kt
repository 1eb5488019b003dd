/*
 * Renders one processed-file entry as a clickable card and defines the value type that the card
 * displays. A click on the card reports only the entry's integer fileId. The card shows a
 * play-style download button, the title on a single line, and a calendar icon beside the creation
 * date. ProcessedFileSummary compares and hashes on all three of its fields, so two entries with
 * the same id but a different title or date are unequal.
 */
package app.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.talravio.model.TitledItem
import app.ui.files.DownloadButton
import app.ui.files.IconKind
import app.compose4.IconLabel
import app.theme.AppColors
import ai.ralrevia.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProcessedFileRow(
    archiveViewProcessed: ProcessedFileSummary,
    onItemClick: (Int) -> Unit
) {
    Card(
        onClick = { onItemClick(archiveViewProcessed.fileId) },
        modifier = Modifier.heightIn(min = 89.dp),
        backgroundColor = AppColors.itemBackground,
        border = null,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DownloadButton(IconKind.Play)
            // This column fills the row's height beside the button and stacks its content from the
            // top.
            Column(
                modifier = Modifier.fillMaxHeight(1f)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A long title is cut to one line with an ellipsis, so it cannot push the date
                // line further down.
                Text(
                    text = archiveViewProcessed.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The icon has no label and is aligned by baseline, so it sits level with
                        // the date text next to it.
                        IconLabel(
                            icon = R.drawable.calendar,
                            label = null,
                            modifier = Modifier.alignByBaseline(),
                            color = AppColors.iconTint)
                        Spacer(Modifier.width(4.dp))
                        Text(text = archiveViewProcessed.createdAt,
                            color = AppColors.dateText,
                            style = MaterialTheme.typography.caption
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }
}

/**
 * The title property satisfies TitledItem, and fileId is the value that a row reports on click.
 */
class ProcessedFileSummary (
    override val title: String,
    val fileId: Int,
    val createdAt: String)  : TitledItem {

    /**
     * Identical references return true at once; otherwise every field must match, which agrees
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (other is ProcessedFileSummary
            && this.fileId == other.fileId
            && this.title == other.title
            && this.createdAt == other.createdAt)


    /**
     * The fields are folded with multiplier 31; for example, fileId 2 gives 31*(62 + title hash) +
     * createdAt hash, and Int overflow wraps.
     */
    override fun hashCode(): Int = 31*(31*(this.fileId) + this.title.hashCode()) + this.createdAt.hashCode()


    /**
     * The prefix is a fixed literal rather than the class name, followed by id, title and
     * createdAt in that order.
     */
    override fun toString(): String = "TalravioProcessedFileSearchView(" +
            "id=" + this.fileId + ", " +
            "title=" + this.title + ", " +
            "createdAt=" + this.createdAt + ")"
}
