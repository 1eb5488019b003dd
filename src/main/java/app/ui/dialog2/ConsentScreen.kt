/*
 * Shows a height-capped list of PromptEvent choices from the AppStore, lets the user pick one
 * through radio rows, and passes the picked event to the caller from a button. ConsentScreen holds
 * the single selection and gives each ConsentOption its selected flag plus a callback that
 * replaces the selection. ConsentOption only draws a row and reports taps. The selected row's body
 * scrolls as a marquee, while the other rows end in an ellipsis.
 */
package app.ui.dialog2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.model.PromptEvent
import app.ui.theme.AppColors
import app.viewmodel.AppStore
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun ConsentScreen(
    store: AppStore = androidx.lifecycle.viewmodel.compose.viewModel(),
    onAcceptClick: (PromptEvent) -> Unit
) {
    // Starts as an event with all fields empty and survives recreation through rememberSaveable.
    // Only one event is held, so picking a row replaces the earlier choice.
    var selectedId by rememberSaveable { mutableStateOf(PromptEvent("", "", "")) }

    val configuration = LocalConfiguration.current
    val listState = rememberLazyListState()
    // The dialog takes at most half of the screen height
    val height by remember(configuration.screenHeightDp) {
        mutableStateOf(
            (configuration.screenHeightDp * 0.5f).dp
        )
    }
    // The height cap is recomputed only when screenHeightDp changes. For example, an 800 dp screen
    // gives a 400 dp maximum for the whole column, title and button included.
    val columnModifier = Modifier
        .fillMaxWidth()
        .heightIn(max = height)
        .background(AppColors.Surface, RectangleShape)
        .padding(horizontal = 16.dp, vertical = 12.dp)
    Column(modifier = columnModifier) {
        Text(text = stringResource(R.string.app_name), modifier = Modifier
            .padding(top = 12.dp),
            color = AppColors.Title,
            style = MaterialTheme.typography.h6)
        // weight(1f) gives the list only the height left after the title, spacer and button. A
        // long list then scrolls inside the cap instead of pushing the button off screen.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
            state = listState) {
            // A row counts as selected when its event equals the stored one by ==. Tapping a row
            // stores that event.
            items(store.consentEvents) { event ->
                ConsentOption(
                    event = event,
                    selected = selectedId == event,
                    onSelect = { selectedId = event }
                )
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The button is enabled only while the stored event's body is non-empty. A click passes
        // that event to onAcceptClick and leaves the selection as it is.
        Button(onClick = {
            onAcceptClick(selectedId)
        },
            enabled = selectedId.body.isNotEmpty(),
            modifier = Modifier.padding(bottom = 8.dp),
            colors = ButtonDefaults.buttonColors(),
            contentPadding = PaddingValues(vertical = 12.dp)
            ) {
            Text("")
        }
    }
}

/**
 * Draws one choice: a radio button, an optional round image, the type as a caption, the body on
 * one line, and a divider below. Selection isn't kept here; tapping the row or the radio button
 * calls onSelect.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun ConsentOption(
    event: PromptEvent,
    selected: Boolean,
    onSelect: () -> Unit
) {
    // The selected option scrolls its text, the others are cut with an ellipsis
    val scrollModifier by remember(selected) {
        // Keyed on selected, so the modifier is rebuilt when the row gains or loses selection.
        // basicMarquee scrolls text wider than the row.
        mutableStateOf(if(selected) {
            Modifier
                .fillMaxWidth()
                .basicMarquee()
        } else {
            Modifier.fillMaxWidth()
        })
    }
    // Clip keeps the scrolling text from ending in an ellipsis. With maxLines = 1, unselected rows
    // show one truncated line.
    var contentVisibility by remember(selected) { mutableStateOf(if(selected) {TextOverflow.Clip} else {TextOverflow.Ellipsis}) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .clickable { onSelect() }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = { onSelect() },
                modifier = Modifier.padding(start = 12.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppColors.Accent,
                    unselectedColor = AppColors.Accent
                )
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Drawn only for a non-blank title, which Glide loads as its model into a 40 dp
            // circular crop.
            if(event.title.isNotBlank()) {
                GlideImage(
                    model = event.title,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            Column(modifier = Modifier
                .padding(start = 8.dp)) {
                Text(event.type, color = AppColors.Caption, style = MaterialTheme.typography.caption)
                Text(event.body, modifier = scrollModifier,
                    color = AppColors.Body,
                    overflow = contentVisibility,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1)
            }
        }
        // Each row gets a 1 dp divider below it, the last row included.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = AppColors.Divider
        )
    }
}
