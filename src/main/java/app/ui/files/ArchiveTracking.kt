/*
 * Renders one row for a tracked archive: a status button, the archive name and status lines, and a
 * menu icon, all drawn over a progress border. A counter is seeded from countProvider and held in
 * state keyed on the archive id and processing flag. CountdownEffect receives the current count
 * and writes new values back into that state through its callback. While the counter is above zero
 * the row shows an estimated-remaining label with the formatted count; otherwise it shows a paused
 * or processing message chosen by pauseReason.
 */
package app.ui.files

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import archive.ArchiveTrackingView
import image.ResourceImage
import progress.CountProvider
import theme.TextPrimary
import theme.TextSecondary
import time.formatTimeAmount
import time.timeUnitLabel
import timer.CountdownEffect

@Composable
fun ArchiveTrackingItem(archiveTrackingView: ArchiveTrackingView, progress: Float,
                        countProvider: CountProvider, onMenuClick: (ArchiveTrackingView) -> Unit) {

    val uploadAction = UploadAction.Converting

    val context = LocalContext.current
    // The countdown starts over whenever the tracked archive or its processing flag changes
    val counter = remember(archiveTrackingView.id, archiveTrackingView.isProcessing) {
        // countProvider is called only when a remember key changes, not on every recomposition,
        // and its result is narrowed with toInt before being stored.
        mutableIntStateOf(countProvider.invoke().toInt())
    }
    val count = counter.intValue
    // Each value CountdownEffect passes to the lambda replaces the counter, which recomposes the
    // row so the remaining-time text and the branch below follow it.
    CountdownEffect(count, archiveTrackingView.id) { counter.intValue = it }
    // The border object is rebuilt only when progress changes, so drawBehind reuses the same
    // instance across other recompositions.
    val progressBorder = remember(progress) { ProgressBorder(progress) }
    val density = LocalDensity.current
    // The 16dp radius is converted with the current density, so a density of 2.0 gives 32px on
    // both axes; it is recomputed only when density changes.
    val cornerRadius = remember(density) {
        val radius = with(density) { 16.dp.toPx() }
        CornerRadius(radius, radius)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(89.dp)
            .drawBehind { progressBorder.draw(this, cornerRadius) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        DownloadButton(uploadAction)
        // Weight 1f gives the text column all width left between the button and the menu icon, so
        // a long name is ellipsized instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                archiveTrackingView.name,
                color = TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                stringResource(R.string.archive_tracking_error),
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            // A count of zero or below falls through to the else branch, so an expired countdown
            // switches the row to the paused or processing text.
            if (counter.intValue > 0)
                Row(Modifier.padding(8.dp)) {
                    Text(
                        stringResource(R.string.archive_tracking_estimated_remaining),
                        color = TextSecondary,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.size(16.dp))
                    // The amount and its unit label both come from the same counter value, so they
                    // always describe the same number.
                    Text(
                        formatTimeAmount(counter.intValue) + " " + timeUnitLabel(context, counter.intValue),
                        color = TextSecondary,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            else {
                // Only whether pauseReason is null matters here; its value is never read.
                val text = stringResource(if (archiveTrackingView.pauseReason != null) R.string.archive_tracking_paused else R.string.archive_tracking_processing_status)
                Text(
                    text,
                    Modifier.padding(8.dp),
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        val menuModifier = Modifier.padding(end = 10.dp).size(24.dp)
        // clickable is applied after padding and size, so the touch target is the 24dp icon area
        // and excludes the end padding.
        ResourceImage(2131165365, null, menuModifier.clickable { onMenuClick(archiveTrackingView) })
    }
}
