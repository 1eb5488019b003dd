/*
 * Holds a reusable row body that centers a shopping-cart icon next to the localized ticketing
 * label. Both are tinted with the button content color.
 */
package app.ticketing.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.compose4.IconLabel
import app.theme.AppColors

object TicketingScreenContent {
    /**
     * Typed as a RowScope extension so it can be handed to any slot that expects row content.
     */
    val content: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is null, so only the icon is drawn, at 18 dp.
            IconLabel(
                icon = R.drawable.ic_shopping_cart,
                label = null,
                modifier = Modifier.size(18.dp),
                color = AppColors.buttonContent
            )
            // An 8 dp gap separates the icon from the text.
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.ticketing),
                color = AppColors.buttonContent,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
