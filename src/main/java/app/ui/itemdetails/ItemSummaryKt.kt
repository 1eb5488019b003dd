/*
 * Renders a compact summary card for an ItemSummary with the same layout as the detail card: a
 * header with the product title and a barcode badge, then bulleted lines, spacing and an inset
 * divider. showItemSummary builds the card and passes the value of each entry in item.values to
 * showValueLine, in list order. The summary differs in its styles: the title uses the button
 * style, and the badge uses summaryColor with horizontal-only padding and a style from
 * TextStyles.badgeStyle. Value lines use the caption style.
 */
package app.ui.itemdetails

import resources.StringResources
import theme.AppColors
import theme.TextStyles
import model.ItemSummary
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable function to display a single value line.
 * It includes a bullet label followed by the value text.
 *
 */
@Composable
fun showValueLine(text: String) {
    // Each line fills the width with 4dp above and below, so adjacent value lines are 8dp apart.
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The bullet glyph comes from string resources and is tinted with sectionColor,
        // independently of the value text.
        Text(
            text = StringResources.get(R.string.label_bullet),
            color = AppColors.sectionColor
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Caption typography keeps summary lines smaller than the body2 section lines on the
        // detail card.
        Text(
            text = text,
            color = AppColors.labelColor,
            style = MaterialTheme.typography.caption
        )
    }
}



/**
 * Lays out the summary card and draws one value line for each entry of item.values.
 */
@Composable
fun showItemSummary(item: ItemSummary) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Product title and barcode
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the title absorb the free width, so the barcode badge sits at the
            // row's right end.
            Text(
                text = StringResources.get(R.string.product),
                modifier = Modifier.weight(1f),
                color = AppColors.titleColor,
                style = MaterialTheme.typography.button
            )

            // The label and barcode are joined with one space. The padding is horizontal only, so
            // the rounded summaryColor background is as tall as the badge text and extends 8dp
            // beyond it on each side.
            Text(
                text = StringResources.get(R.string.barcode)+" "+item.barcode,
                modifier = Modifier
                    .background(AppColors.summaryColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp),
                color = AppColors.titleColor,
                style = TextStyles.badgeStyle(MaterialTheme.typography)
            )
        }

        // If item.values is empty, this spacer and the one below leave 32dp between the header and
        // the divider.
        Spacer(modifier = Modifier.height(16.dp))

        // Display each value line of the item
        item.values.forEach { summary ->
            showValueLine(summary.value)
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The divider spans the full width minus 8dp of padding at each end.
        Divider(
            modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 8.dp),
            color = AppColors.dividerColor
        )
    }
}
