/*
 * Builds a half-screen sheet with a title, tabbed chip groups and a confirm button.
 * ChipSelectionSheet keeps the working selection as a saveable list of keywords, turns it into
 * names for display, and updates it from toggle callbacks. ChipGroups owns the current group key
 * and derives the tab index from it. It feeds both to ChipGroupPanel, TabIndicator and
 * ChipFlowRow. The selection leaves the sheet only when the button is clicked.
 */
package app.ui.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.cyraro.keywords.Keyword
import theme.AppColors

/**
 * 分组后的 Chip 选择面板。
 *
 * @param map 分组名到 Chip 集合的映射。
 * @param selectedChips 初始选中的列表；随后以内部状态为准。
 * @param onAcceptClick 用户点击确定时的回调。
 */
@Composable
fun ChipSelectionSheet(
    map: Map<String, Set<Keyword>>,
    selectedChips: List<Keyword>,
    onAcceptClick: (List<Keyword>) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // The height is half the screen height in dp and is recomputed when screenHeightDp changes;
    // for example, an 800dp screen gives a 400dp sheet.
    val screenHeight = remember(configuration.screenHeightDp) {
        mutableStateOf((configuration.screenHeightDp * 0.5f).dp)
    }
    // selectedChips only seeds this state when it is first created, so later changes to that
    // parameter do not reset the user's picks.
    val selectedChip = rememberSaveable(
        stateSaver = Saver<List<Keyword>, List<Keyword>>(save = { it }, restore = { it })
    ) {
        mutableStateOf(selectedChips)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight.value)
            .background(AppColors.background, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.sheet_book_chip_select_title),
            modifier = Modifier.padding(top = 12.dp),
            color = AppColors.title,
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The names are rebuilt on each recomposition, because ChipFlowRow compares chips by name
        // only.
        val selectedNames = selectedChip.value.mapTo(arrayListOf()) { it.name }
        // weight(1f) lets the groups take whatever height is left in the fixed-height column
        // between the title and the button.
        ChipGroups(
            map = map,
            selectedChips = selectedNames,
            onChipToggle = { chip, shouldSelect ->
                if (!shouldSelect) {
                    // Deselecting removes every entry with that name.
                    selectedChip.value = selectedChip.value.filterNot { it.name == chip.name }
                } else if (selectedChip.value.none { it.name == chip.name }) {
                    selectedChip.value = selectedChip.value + chip
                }
            },
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Hands over the current working list, not the initial selectedChips.
        Button(
            onClick = {
                onAcceptClick(selectedChip.value)
            },
            modifier = Modifier,
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {

        }
    }
}

/**
 * 将映射按分组以标签页展示，并在下方流式排列当前分组的 Chip。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipGroups(
    map: Map<String, Set<Keyword>>,
    selectedChips: ArrayList<String>,
    onChipToggle: (Keyword, Boolean) -> Unit,
    modifier: Modifier,
) {
    // The early return is needed because keys.first() below would throw on an empty map. The sheet
    // then shows no tabs or chips.
    if (map.isEmpty()) {
        return
    }
    // The first group is selected by default, and the choice is saved across recreation.
    val selectedKey = rememberSaveable {
        mutableStateOf(map.keys.first())
    }
    // The index is recomputed whenever the key changes, as its position in the keys' iteration
    // order. With keys A, B, C and key B, the index is 1.
    val selectedIndex = remember(selectedKey.value) {
        mutableIntStateOf(map.keys.indexOf(selectedKey.value))
    }
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val backgroundColor = AppColors.background
        // With edgePadding 0dp, the first tab starts flush with the column's content edge.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex.intValue,
            backgroundColor = backgroundColor,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabIndicator(
                    pagerState = selectedIndex,
                    tabPositions = tabPositions
                )
            },
            tabs = {
                ChipGroupPanel(
                    chipGroups = map,
                    selectedKey = selectedKey
                )
            }
        )
        // The chip area scrolls vertically within the space left under the tabs, with the 16dp
        // padding inside the scroll.
        FlowRow(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(vertical = 16.dp)
        ) {
            ChipFlowRow(
                chipGroups = map,
                selectedKey = selectedKey,
                selectedChips = selectedChips,
                onChipToggle = onChipToggle
            )
        }
    }
}
