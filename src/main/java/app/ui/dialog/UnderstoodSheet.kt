/*
 * Builds the body of a confirmation sheet: a circled icon, a heading, a centered message, a
 * scrollable list of item details and a full-width button. showSheet keeps no state of its own
 * apart from a remembered height cap. The caller supplies the items and decides through
 * onUnderstoodClick what dismissing does. The column is capped at 70% of the screen height, and
 * the list gets whatever height the fixed parts leave.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.chip.InputField
import app.ui.itemdetails.ItemDetail
import app.ui.itemdetails.showItemDetails
import ui.AppColors
import ui.messageText

/**
 * Sheet content
 *
 * Displays:
 * - An icon, a heading and a message
 * - The list of items
 * - Button to dismiss the sheet
 */
object  UnderstoodSheet {

    /**
     * Renders the sheet content with the list of items
     *
     * @param item List of items to display in the sheet
     * @param onUnderstoodClick Callback when user dismisses the sheet
     */
    @Composable
    fun showSheet(item: List<ItemDetail>, onUnderstoodClick: () -> Unit) {

        // Reading the configuration from the composition means the cap follows the current screen
        // size.
        val configuration = LocalConfiguration.current

        // Maximum height: 70% of the screen height
        val desiredHeight by remember(configuration.screenHeightDp) {
            // For example, a screen height of 800 gives a cap of 560.dp. Because the remember key
            // is screenHeightDp, the cap is recomputed when that height changes.
            mutableStateOf((configuration.screenHeightDp * 0.7f).dp)
        }

        // Padding is applied after heightIn, so the 40dp of vertical padding comes out of the
        // capped height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = desiredHeight)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.None draws the drawable at its own size, and the null description marks
            // it as decorative.
            InputField(
                R.drawable.ic_understood_circled,
                contentDescription = null,
                contentScale = ContentScale.None
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                stringResource(R.string.hi_great),
                color = AppColors.primaryText,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The extra 16dp horizontal inset keeps the centered message narrower than the
            // heading.
            Text(
                stringResource(R.string.hi_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.accent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.messageText
            )

            Spacer(modifier = Modifier.height(28.dp ))
            // weight(1f) gives the list only the space left inside the cap after the other
            // children are measured, so the header and button stay visible and the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each element becomes one showItemDetails entry. An empty list still shows the
                // header and the button.
                items(item) { eachitem ->
                    showItemDetails(eachitem)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Only the container color is overridden; the other colors come from ButtonDefaults.
            val btncolors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground)
            // The click is forwarded unchanged to the caller, and the label comes from
            // TextButtonComposables, which shows the understood string.
            Button(
                onClick = onUnderstoodClick,
                modifier = Modifier.fillMaxWidth(),
                colors = btncolors,
                contentPadding = PaddingValues(vertical = 12.dp),
                content = TextButtonComposables.textButtonContent ,
            )
        }
    }

}
