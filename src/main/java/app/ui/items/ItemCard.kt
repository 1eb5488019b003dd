package app.ui.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.actions.UploadAction
import app.compose4.IconLabel
import ui.AppColors

/**
 * Reusable composable that displays individual item cards
 * showing name, description and a short label.
 */
object ItemCard {

    /**
     * Displays a single item card with name, description, icon and label.
     * A focused card uses the accent color for its name and has no visible outline.
     *
     * @param item The item to display
     * @param onItemClick Callback when item is clicked
     */
    @Composable
    fun showItem(item: UploadAction, onItemClick: (String, String) -> Unit) {
        // Border: zero width in the card color if focused, thin outline if not
        val border = if (item.isFocused) {
            // A zero-width stroke in the card's own background color draws nothing, so a focused
            // card shows no outline while the Surface still receives a BorderStroke value.
            BorderStroke(0.dp, AppColors.cardBackground)
        } else {
            // Unfocused cards get a half-dp outline in the theme's outline color; this is the only
            // visual frame around an unfocused card.
            BorderStroke(0.5.dp, MaterialTheme.colorScheme.outline)
        }

        // The card is a fixed 156 by 156 dp square, so long names and descriptions are truncated
        // by the maxLines and ellipsis settings below rather than growing the card.
        Surface(
            onClick = { onItemClick(item.name, item.description) },
            modifier = Modifier.size(156.dp),
            color = AppColors.cardBackground,
            border = border,
            tonalElevation = 0.dp
        ) {
            // Padding is applied only at the start and bottom; the inner rows add their own top
            // and end padding, so the 8 dp end inset lives on each child.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // Top row: item name (accent if focused, outline color if not)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name is limited to one line with an ellipsis, and weight(1f) makes it
                    // take the whole row width before truncating.
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        color = if (item.isFocused) AppColors.accent else MaterialTheme.colorScheme.outline,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // Item description, takes the remaining height of the card
                Text(
                    text = item.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 16.dp, end = 8.dp, bottom = 16.dp),
                    color = AppColors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )

                // Bottom row: file icon and short label
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // alignByBaseline lines the icon up with the label text's baseline; the Row's
                    // Top alignment applies only to children without a baseline modifier.
                    IconLabel(
                        icon = R.drawable.ic_file,
                        contentDescription = null,
                        modifier = Modifier.alignByBaseline(),
                        tint = AppColors.iconTint,
                    )
                    // Fixed 4 dp gap between the icon and the label.
                    Spacer(modifier = Modifier.width(4.dp))
                    // The label has no maxLines or overflow setting, so a long label wraps and can
                    // push past the card's fixed height.
                    Text(
                        text = item.label,
                        modifier = Modifier.weight(1f),
                        color = AppColors.labelText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
