/*
 * Draws the tab row's underline indicator under the selected tab, inset 16 dp on each side with
 * rounded top corners.
 */
package app.palette.changebackground

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun TabIndicatorContent(
    tabPositions: List<TabPosition>,
    selectedTab: State<Int>,
) {
    // The one inset value sets both the horizontal padding and the top corner radius.
    // selectedTab.value must be a valid index into tabPositions, or the lookup throws.
    val indicatorInset = 16
    TabRowDefaults.Indicator(
        modifier = with(TabRowDefaults) {
            Modifier.tabIndicatorOffset(
                tabPositions[selectedTab.value]
            )
        }
            .padding(
                horizontal = indicatorInset.dp
            )
            .clip(
                RoundedCornerShape(
                    topStart = indicatorInset.dp,
                    topEnd = indicatorInset.dp
                )
            ),
        color = AppColors.tabIndicator
    )
}
