/*
 * Draws a confirmation dialog body as a column: a header row with a question icon and a title, a
 * message, an extra line shown only when flag is true, and a row of two equal-width buttons.
 * submitAction and cancelAction go straight to the buttons' onClick handlers. The only state held
 * here is the remembered label resource for the first button, which is chosen from flag.
 */
package app.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import ai.ralrevia.app.R
import app.theme.AppColors

@Composable
fun ImageDialog(
    flag: Boolean,
    cancelAction: () -> Unit,
    submitAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // string resource of the submit button's label, kept across recreation
    val buttonLabelRes = rememberSaveable(flag) {
        // The block is keyed on flag, so it reruns whenever flag changes. For example, true picks
        // R.string.save and false picks R.string.cancel, in which case both buttons show the
        // cancel text.
        if (flag) R.string.save else R.string.cancel
    }
    // fillMaxWidth(1F) takes the full width the dialog offers, and the 20dp padding insets every
    // child from the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(20.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This draws a 24dp accent-tinted question icon with a null label. The 8dp end padding
            // spaces it from the title beside it.
            IconLabel(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                icon = R.drawable.question,
                label = null,
                color = AppColors.accent,
            )
            Text(
                text = stringResource(R.string.item_upscale),
                color = AppColors.primaryText,
                style = MaterialTheme.typography.h6,
            )
        }
        // The 16dp top padding sets the gap between the header row and this message.
        Text(
            text = stringResource(R.string.clear_bookmarks),
            modifier = Modifier
                .padding(top = 16.dp),
            color = AppColors.secondaryText,
        )
        // This line appears only when flag is true. It sits directly under the message with no
        // padding of its own.
        if (flag)
            Text(
                text = stringResource(R.string.no_selected_images),
                color = AppColors.secondaryText,
            )
        // The 28dp top padding separates the buttons from the text above.
        Row(
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(top = 28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight(1F), so they split the row width equally. The 16dp end
            // padding is applied inside this button's share and acts as the gap between the two.
            Button(
                modifier = Modifier
                    .weight(1F)
                    .padding(end = 16.dp),
                onClick = submitAction,
                shape = RoundedCornerShape(8.dp),
                content = {
                    Text(
                        text = stringResource(buttonLabelRes),
                        color = AppColors.primaryText,
                    )
                },
            )
            // The background and content colors are overridden, but the Text sets primaryText
            // explicitly, so that color wins over the accent contentColor for the label.
            Button(
                modifier = Modifier
                    .weight(1F),
                onClick = cancelAction,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.buttonBackground,
                    contentColor = AppColors.accent,
                ),
                content = {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = AppColors.primaryText,
                    )
                },
            )
        }
    }
}
