/*
 * Renders a height-capped, scrollable list of prompt history entries in which one entry is picked
 * like a radio group, plus a button that hands the picked prompt to a PromptSelectionHandler.
 * HistoryContent keeps the choice as the prompt text in saveable state, so it survives
 * configuration changes. Each ItemRow receives selected as whether that text equals its prompt,
 * and a click stores its prompt as the new choice. The button stays disabled until something is
 * picked and passes the stored text, not the entry, to onPromptSelected.
 */
package app.colorpicker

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
import androidx.compose.material.Button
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.history.PromptHistoryEntry
import app.selection.PromptSelectionHandler
import app.theme.DividerColor
import app.theme.HistoryBackground
import app.theme.HistoryDateColor
import app.theme.HistoryPromptColor
import app.theme.HistoryTitleColor
import app.theme.RadioButtonColor
import com.cvsm.app.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemRow(
    prompt: PromptHistoryEntry,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected row scrolls its prompt instead of cutting it off.
    val textModifier by remember(selected) {
        mutableStateOf(
            if (selected) Modifier.fillMaxWidth().basicMarquee() else Modifier.fillMaxWidth()
        )
    }
    // A selected row clips instead of drawing an ellipsis, so the scrolling text is not cut off by
    // an ellipsis; unselected rows end long prompts with an ellipsis.
    val textOverflow by remember(selected) {
        mutableStateOf(if (selected) TextOverflow.Clip else TextOverflow.Ellipsis)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Both the row and the radio button call onClick, so a tap on either one selects the
        // entry.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                colors = RadioButtonDefaults.colors(
                    selectedColor = RadioButtonColor,
                    unselectedColor = RadioButtonColor
                ),
                modifier = Modifier
                    .padding(start = 12.dp),
                onClick = { onClick() }
            )
            Spacer(modifier = Modifier.size(12.dp))
            Column {
                Text(
                    prompt.createdAt,
                    color = HistoryDateColor,
                    style = MaterialTheme.typography.caption
                )
                // maxLines = 1 keeps every row one line tall; a long prompt is shortened when
                // unselected and scrolled when selected.
                Text(
                    prompt.prompt,
                    modifier = textModifier,
                    color = HistoryPromptColor,
                    overflow = textOverflow,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = DividerColor
        )
    }
}

@Composable
fun HistoryContent(
    historyList: List<PromptHistoryEntry>,
    onSelect: PromptSelectionHandler
) {
    val configuration = LocalConfiguration.current
    val listState = rememberLazyListState()
    // Holds the selected prompt text; the empty string means nothing is picked, which also keeps
    // the button disabled.
    var query by rememberSaveable { mutableStateOf("") }
    // The panel takes at most half of the screen height.
    val screenHeight by remember(configuration.screenHeightDp) {
        // A screen 800 dp tall gives a 400 dp cap. The remember key is the screen height, so
        // rotating the device recomputes the cap.
        mutableStateOf((configuration.screenHeightDp * 0.5f).dp)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = screenHeight)
            .background(HistoryBackground)
            .padding(16.dp, 12.dp)
    ) {
        Text(
            stringResource(R.string.history_title),
            modifier = Modifier
                .padding(top = 12.dp),
            color = HistoryTitleColor,
            style = MaterialTheme.typography.h6
        )
        // weight(1f) gives the list the height left under the cap after the title, spacer and
        // button, so the button stays on screen however long the list is.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState
        ) {
            // Rows are matched by prompt text, so two entries with the same text show as selected
            // together and select each other.
            items(historyList) { item ->
                ItemRow(item, query == item.prompt, { query = item.prompt })
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Sends the stored text to onPromptSelected. query is not cleared afterwards, so the same
        // row stays selected.
        Button(
            modifier = Modifier
                .padding(bottom = 8.dp),
            onClick = { onSelect.onPromptSelected(query) },
            enabled = query.isNotEmpty(),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) { Text("") }
    }
}
