/*
 * Draws the detail screen as a box. A dimmed overlay, switched by whether the player is playing,
 * sits beneath a centred column holding the speaker image, the file stats and the playback
 * summary. An instance is called like a composable with the scaffold padding. Playback toggling
 * and seeking go straight to the VoicePlayer, while the loading flag and the share and open inputs
 * are bundled into a DetailActionHandler for the stats.
 */
package melririx.detail

import alignment.Alignments
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brush.ui.ActionSwitch
import app.circleanimation.dimmedOverlay
import app.compose4.InputField
import app.files2.ProcessedFileView
import app.state.ScreenScope
import app.ui.screen.VoicePlayer
import drawing.clipShape
import layout.Arrangements
import material.ImageLoader
import modifiers.zOrder
import shapes.RoundShapes
import sizing.heightFraction
import java.io.File

class MelririxDetailContent(
    private val detailViewModel: VoicePlayer,
    private val downloadItem: ProcessedFileView,
    private val isLoading: Boolean,
    private val imageLoader: ImageLoader,
    private val onShare: ScreenScope,
    private val context: Context,
    private val onOpen: ScreenScope,
    private val scaffoldState: ActionSwitch
) {
    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        Box(
            modifier = Modifier
                .c(1f),
            contentAlignment = Alignments.AlignmentCompanion.topStart
        ) {
            // Drawn behind the content column
            dimmedOverlay(
                detailViewModel.isPlaying(),
                Modifier
                    .padding(paddingValue)
                    .c(1f)
                    .zOrder(-1f)
            )

            Column(
                modifier = Modifier
                    .c(1f)
                    .padding(paddingValue)
                    .zOrder(1f),
                verticalArrangement = Arrangements.center,
                horizontalAlignment = Alignments.AlignmentCompanion.centerHorizontally
            ) {
                // Remembered per download item, so the File object is rebuilt only when the item
                // changes.
                val file = remember(downloadItem) { File(downloadItem.filePath) }
                // A null label leaves only the speaker image, clipped to a circle. Its 0.5 height
                // fraction plus the two 0.25 rows below add up to 1.
                InputField(
                    icon = downloadItem.speaker.imageRes,
                    label = null,
                    modifier = Modifier
                        .padding(40.dp)
                        .d(1f)
                        .heightFraction(0.5f)
                        .a(1f)
                        .clipShape(RoundShapes.circle)
                )
                // Read on every recomposition. File.length returns 0 for a missing file, so the
                // stats then receive 0.0.
                val fileSize = file.length().toDouble()
                // A fresh DetailActionHandler is built on each recomposition from the current
                // loading flag and callbacks.
                DetailStat(
                    downloadItem.title, fileSize, downloadItem.createdAt,
                    DetailActionHandler(isLoading, imageLoader, onShare, context, downloadItem, onOpen, scaffoldState),
                    Modifier.d(1f).heightFraction(0.25f)
                )
                DetailSummary(
                    detailViewModel,
                    { detailViewModel.togglePlayback() },
                    { position -> detailViewModel.seekTo(position) },
                    Modifier.heightFraction(0.25f)
                )
            }
        }
    }

}
