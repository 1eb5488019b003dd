/*
 * Draws the selected-tab marker for the chip group tab row. The default Material indicator is
 * moved to the tab at pagerState's index, inset 16dp on each side, and given rounded top corners
 * in the accent color.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun TabIndicator(
    pagerState: MutableIntState,
    tabPositions: List<TabPosition>,
) {
    // The with block brings Indicator and the tabIndicatorOffset extension into scope.
    with(TabRowDefaults) {
        // The index is used directly on tabPositions, so it must be a valid position there.
        Indicator(
            modifier = Modifier
                .tabIndicatorOffset(tabPositions[pagerState.intValue])
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            color = AppColors.accent
        )
    }
}
