/*
 * Renders a row for a file that is still converting: the status icon is fixed to Converting, and
 * the captions switch between a live remaining-time estimate and a fallback text. The estimate is
 * an Int held in remembered state, seeded from countdownProgress and handed to
 * DecreaseEstimateTime together with a setter, so every value written back redraws the row. Only
 * the trailing menu icon is clickable, and it passes the TrackingFileView to onMenuClick.
 */
package app.archive.ui

import app.files2.TrackingFileView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.melririx.archive.CountdownProgress
import app.ui3.safeClickableIndicated
import app.compose4.IconLabel
import app.theme.AppColors
import app.ui3.HelperFunction
import app.archive.ui.UploadItemStatus as ArchiveStatus

@Composable
fun TrackingArchiveItem(
    archiveTrackingView: TrackingFileView,
    brush: Brush,
    countdownProgress: CountdownProgress,
    onMenuClick: (TrackingFileView) -> Unit
) {

    val status = ArchiveStatus.Converting
    val context = LocalContext.current

    // seen holds lastFailure and is used only as a remember key, so a change in the failure flag
    // reseeds the countdown just as a new token does.
    val seen = archiveTrackingView.lastFailure
    val trackToken = archiveTrackingView.token

    // Countdown starts from the supplied progress and restarts when the tracked item changes
    val countdown = remember(trackToken, seen) {
        // countdownProgress is invoked only when a key changes, not on each recomposition. A
        // different value it would return is therefore not picked up until the token or failure
        // flag changes.
        mutableIntStateOf(countdownProgress.invoke())
    }
    // Receives the current value, the token and a setter that writes into the remembered state.
    // Any value written through the setter recomposes this row and decides which caption branch
    // below is shown.
    DecreaseEstimateTime(
        countdown.intValue,
        trackToken,
        { countdown.intValue = it }
    )

    // The height is fixed at 89 dp, so the title, the captions and the estimate row share that
    // space instead of growing the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(89.dp)
            .background(brush, RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusIcon(status = status)

        Column(
            Modifier.weight(1f)
        ) {
            Text(
                text = archiveTrackingView.title,
                color = AppColors.TitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.converting),
                color = AppColors.SecondaryText,
                style = MaterialTheme.typography.bodySmall,
            )
            // A positive countdown shows the formatted remaining time followed by its unit text.
            // Zero or a negative value, for example once the countdown reaches 0, falls back to a
            // caption chosen by lastFailure.
            if (countdown.intValue > 0) {
                Row(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = stringResource(R.string.estimate_time),
                        color = AppColors.SecondaryText,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.size(16.dp))
                    Text(
                        text = "${HelperFunction.formatRemainingTime(countdown.intValue)} ${HelperFunction.remainingTimeUnit(context, countdown.intValue)}",
                        color = AppColors.SecondaryText,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                // converting_plus is used when the last attempt did not fail, and converting_retry
                // when it did.
                Text(
                    text = stringResource(
                        if (!archiveTrackingView.lastFailure) R.string.converting_plus else R.string.converting_retry,
                    ),
                    modifier = Modifier.padding(8.dp),
                    color = AppColors.SecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        IconLabel(
            icon = R.drawable.ellipsis_vertical,
            label = stringResource(R.string.more),
            modifier = Modifier.padding(end = 10.dp).size(24.dp).safeClickableIndicated(
                onClick = {
                    onMenuClick(archiveTrackingView)
                },
            )
        )
    }
}
