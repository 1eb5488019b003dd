package melririx.detail

import androidx.compose.ui.Alignment
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import coil3.ImageLoader
import androidx.compose.ui.zIndex
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxHeight
import java.io.File

/**
 * Detail layout: a dimmed backdrop under a column holding the speaker image, stats and playback
 * controls.
 */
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
        // Both children share one Box so zIndex can stack the overlay below the column.
        Box(
            modifier = Modifier
                .fillMaxSize(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn behind the content column
            dimmedOverlay(
                detailViewModel.isPlaying(),
                Modifier
                    .padding(paddingValue)
                    .fillMaxSize(1f)
                    .zIndex(-1f)
            )

            // The fractions below split the column height 0.5 / 0.25 / 0.25, so the three parts
            // fill it exactly; changing one means adjusting the others.
            Column(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(paddingValue)
                    .zIndex(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembered per item so recomposition does not build a new File unless
                // downloadItem changes.
                val file = remember(downloadItem) { File(downloadItem.filePath) }
                InputField(
                    icon = downloadItem.speaker.imageRes,
                    label = null,
                    modifier = Modifier
                        .padding(40.dp)
                        .fillMaxWidth(1f)
                        .fillMaxHeight(0.5f)
                        .aspectRatio(1f)
                        .clip(CircleShape)
                )
                // Read on every recomposition; length() returns 0 when the file is missing, so the
                // size shown is then zero.
                val fileSize = file.length().toDouble()
                DetailStat(
                    downloadItem.title, fileSize, downloadItem.createdAt,
                    DetailActionHandler(isLoading, imageLoader, onShare, context, downloadItem, onOpen, scaffoldState),
                    Modifier.fillMaxWidth(1f).fillMaxHeight(0.25f)
                )
                // Playback toggle and seek go straight to the player, so the overlay follows
                // isPlaying on the next recomposition.
                DetailSummary(
                    detailViewModel,
                    { detailViewModel.togglePlayback() },
                    { position -> detailViewModel.seekTo(position) },
                    Modifier.fillMaxHeight(0.25f)
                )
            }
        }
    }

}
