/*
 * Renders an item detail card: a header row with a localized product title and a barcode badge,
 * then one bulleted line per entry of item.sections, then spacing and an inset divider.
 * showItemDetails lays out the card and calls showSectionText once for each section, in list
 * order. showSectionText draws a bullet taken from string resources, followed by the section text.
 * Colors come from AppColors, and text styles come from the ambient MaterialTheme typography.
 */
package app.ui.itemdetails

import resources.StringResources
import theme.AppColors
import model.ItemDetail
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
 * Composable function to display the details of an item.
 * It includes a product title, the item's barcode, and its sections.
 *
 */
@Composable
fun showItemDetails(item: ItemDetail) {
    // Children stack top to bottom in call order, so the header, sections, spacers and divider
    // appear exactly as written.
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
            // weight(1f) gives the title all the row width left after the badge is measured, which
            // pushes the badge to the right edge of the full-width row.
            Text(
                text = StringResources.get(R.string.product),
                modifier = Modifier.weight(1f),
                color = AppColors.titleColor,
                style = MaterialTheme.typography.subtitle1
            )

            // The label and the barcode are joined by a single space. The background is applied
            // before the padding, so the rounded surface covers the 20dp by 4dp padding as well as
            // the text.
            Text(
                text = StringResources.get(R.string.barcode)+" "+item.barcode,
                modifier = Modifier
                    .background(AppColors.surfaceColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = 20.dp, vertical = 4.dp),
                color = AppColors.titleColor,
                style = MaterialTheme.typography.button
            )
        }

        // With an empty sections list nothing is drawn between the two spacers, so 32dp of space
        // separates the header from the divider.
        Spacer(modifier = Modifier.height(16.dp))

        // Display each section of the item
        item.sections.forEach { section ->
            showSectionText(section)
        }

        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 8.dp),
            color = AppColors.dividerColor
        )
    }
}



/**
 * Each call draws one full-width row with 4dp above and below, so consecutive section lines sit
 * 8dp apart.
 */
@Composable
fun showSectionText(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The bullet uses sectionColor, which lets it be colored separately from the section text.
        Text(
            text = StringResources.get(R.string.label_bullet),
            color = AppColors.sectionColor
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = text,
            color = AppColors.labelColor,
            style = MaterialTheme.typography.body2
        )

    }
}
