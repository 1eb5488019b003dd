/*
 * Emits one tab per group, in the map's iteration order. Tapping a tab writes that group name into
 * the shared selectedKey, which the tab row and chip list then read.
 */
package app.ui.dialog2

import androidx.compose.foundation.background
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.cyraro.keywords.Keyword
import app.theme.AppColors

/**
 * 分组标签面板：每个分组名对应一个 [Tab]。
 */
@Composable
fun ChipGroupPanel(
    chipGroups: Map<String, Set<Keyword>>,
    selectedKey: MutableState<String>,
) {
    // Only the keys are used, and their iteration order sets the tab order that ChipGroups relies
    // on when it derives the selected index.
    chipGroups.forEach { (groupName, _) ->
        val selected = selectedKey.value == groupName
        Tab(
            selected = selected,
            onClick = { selectedKey.value = groupName },
            modifier = Modifier.background(AppColors.background, RectangleShape),
            text = { Text(groupName) },
            selectedContentColor = AppColors.accent,
            unselectedContentColor = AppColors.unselected
        )
    }
}
