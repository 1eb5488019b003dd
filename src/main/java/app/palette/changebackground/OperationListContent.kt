/*
 * Draws a horizontal row of round, equally sized items for picking a color, one per entry in
 * items. Plain colors become filled circles that report themselves through onItemSelected. The
 * color selector entry becomes a button that calls onRetry, and the picker entry calls
 * onSecondaryAction. The disabled flag dims the color circles to half alpha and drops their click
 * handlers and the selector's. The picker stays clickable and only receives the flag.
 */
package app.palette.changebackground

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
fun OperationListContent(
    modifier: Modifier = Modifier,
    items: List<ColorSelection>,
    selectedItem: ColorSelection.ActualColor,
    disabled: Boolean,
    itemSize: Float,
    onItemSelected: (ColorSelection.ActualColor) -> Unit,
    onRetry: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEach { item ->

            when (item) {
                is ColorSelection.ActualColor -> {
                    // Selection is decided by equality with selectedItem, so only the circle equal
                    // to it gets the selected border color.
                    val selected = selectedItem == item
                    // The clip keeps the fill round, and the 2 dp border is drawn with the same
                    // circle shape.
                    Box(
                        modifier = Modifier
                            .size(itemSize.dp)
                            .clip(CircleShape)
                            .background(
                                item.color.copy(alpha = if (!disabled) 1.0f else 0.5f)
                            )
                            .border(
                                2.dp,
                                if (selected) AppColors.selectedBorder else AppColors.itemBorder,
                                CircleShape
                            )
                            .then(
                                if (!disabled) {
                                    // Adding clickable only when enabled removes both the tap
                                    // handling and its ripple while disabled, rather than ignoring
                                    // taps inside the callback.
                                    Modifier.clickable {
                                        onItemSelected(
                                            item
                                        )
                                    }
                                } else {
                                    Modifier
                                }
                            )
                    )
                }

                ColorSelection.ColorSelector -> {
                    // Half the item size, in pixels.
                    val radius = with(LocalDensity.current) { (itemSize / 2).dp.toPx() }
                    // For example, an itemSize of 48 gives a 24 dp radius, which is 48 px at a
                    // density of 2, and the button receives it in pixels.
                    ColorSelectorButton(
                        radius,
                        !disabled,
                        Modifier
                            .size(itemSize.dp)
                            .clip(CircleShape)
                            .border(2.dp, AppColors.itemBorder, CircleShape)
                            .then(
                                if (!disabled) {
                                    Modifier.clickable { onRetry() }
                                } else {
                                    Modifier
                                }
                            )
                    )
                }

                // This clickable is not conditional, so onSecondaryAction still fires while
                // disabled; disabled only reaches the button itself.
                ColorSelection.ColorPicker -> ColorPickerButton(
                    disabled,
                    Modifier
                        .size(itemSize.dp)
                        .clip(CircleShape)
                        .border(2.dp, AppColors.itemBorder, CircleShape)
                        .clickable { onSecondaryAction() }
                )
            }
        }
    }
}
