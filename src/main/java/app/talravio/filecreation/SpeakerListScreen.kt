/*
 * Renders a speaker picker: a titled lazy list of speaker tiles followed by a full-width upload
 * button. SpeakerListContent holds no state of its own; the caller supplies the status map, the
 * selected speaker and callbacks, and each tile reports clicks back through them. SpeakerItem
 * highlights only the selected tile, darkens its picture and overlays a spinner or a play control
 * chosen from that speaker's status. Leaving the composition calls resetPlayer.
 */
package app.talravio.filecreation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose4.InputField
import app.theme.AppColors.itemBackground
import app.theme.AppColors.primary
import app.theme.AppColors.selectedItemBackground
import app.theme.AppColors.text
import ai.ralrevia.app.R
import app.files2.Speaker

/**
 * Tiles appear in the iteration order of the keys in statuses, so a selectedSpeaker missing from
 * the map highlights no tile.
 */
@Composable
fun SpeakerListContent(
    statuses: Map<Speaker, SpeakerStatus>,
    selectedSpeaker: Speaker,
    onItemClick: (Speaker) -> Unit,
    onPlayClick: () -> Unit,
    resetPlayer: () -> Unit,
    onUploadClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Stop playback when the list leaves the composition
    DisposableEffect(Unit) {
        // Keyed on Unit, the effect starts once and is not restarted on recomposition, so
        // onDispose calls the resetPlayer captured at first composition.
        onDispose { resetPlayer() }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Text(
            text = stringResource(R.string.choose_speaker),
            modifier = Modifier.padding(bottom = 20.dp),
            style = MaterialTheme.typography.h6
        )

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Items carry no key, so tile identity follows list position; the IDLE fallback covers
            // a null lookup.
            items(statuses.keys.toList()) { speaker: Speaker ->
            SpeakerItem(
                        speaker = speaker,
                        selected = speaker == selectedSpeaker,
                        status = statuses[speaker] ?: SpeakerStatus.IDLE,
                        onClick = onItemClick,
                        onPlayClick = onPlayClick
                    )
            }
        }

        Spacer(Modifier.height(24.dp))

        /* Upload Button */
        Button(
            onClick = onUploadClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(14.dp),
            content = ButtonComposables.buttonLabelLambda
            )

        }
    }


/**
 * The opt-in is needed for basicMarquee on the selected name.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SpeakerItem(
    speaker: Speaker,
    selected: Boolean,
    status: SpeakerStatus,
    onClick: (Speaker) -> Unit,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One remembered shape feeds the background, border and clip so their corners line up.
    val shape = remember { RoundedCornerShape(8.dp) }
    // Unselected tiles get an empty Modifier, which leaves the chain unchanged.
    val borderModifier = if (selected) {
        Modifier.border(
            BorderStroke(1.dp, primary),
            shape
        )
    } else Modifier

    // Order matters: background and border are drawn first, clip comes before clickable so the
    // ripple stays inside the rounded corners, and padding after clickable keeps the 4dp margin
    // within the touch area.
    Column(
        modifier = modifier
            .background(if (selected) selectedItemBackground else itemBackground, shape)
            .then(borderModifier)
            .clip(shape)
            .clickable(onClick = { onClick(speaker) })
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The speaker picture fills the 60dp box with no label.
            InputField(
                icon = speaker.imageRes,
                label = null,
                modifier = Modifier.matchParentSize(),
                colors = ContentScale.Crop
            )
            // Darken the picture of the selected speaker
            if (selected) {
                // Declared after the picture, this half-transparent black layer is drawn on top of
                // it.
                Box(Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.5f), RectangleShape))
            }
            // Only the selected tile shows a control. LOADING shows a spinner; PLAYING uses
            // buttonIconAltLambda; IDLE and every other status fall through to buttonIconLambda.
            // Both buttons call the same onPlayClick, so the caller decides what a press does from
            // its own state.
            if (selected) {
                when (status) {
                    SpeakerStatus.LOADING -> {
                        // fillMaxSize(0.5f) gives 30dp inside the 60dp box, and the buttons use
                        // the same size.
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize(0.5f))
                    }
                    SpeakerStatus.PLAYING -> {
                        IconButton(
                            onClick = { onPlayClick() },
                            modifier = Modifier.fillMaxSize(0.5f),
                            content = ButtonComposables.buttonIconAltLambda
                        )
                    }

                    else -> {
                        IconButton(
                            onClick = { onPlayClick() },
                            modifier = Modifier.fillMaxSize(0.5f),
                            content = ButtonComposables.buttonIconLambda
                        )
                    }
                }
            }
        }
        // fillMaxWidth followed by wrapContentWidth centres the one-line name across the tile. A
        // selected name scrolls by marquee and is clipped rather than ellipsized; other names end
        // in an ellipsis when too long.
        Text(
            text = speaker.displayName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .then(if (selected) Modifier.basicMarquee() else Modifier),
            color = if (selected) primary else text,
            textAlign = TextAlign.Center,
            overflow = if (selected) TextOverflow.Clip else TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}
