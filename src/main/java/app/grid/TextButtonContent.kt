/*
 * Lays out a text button's content as a vertically centred row: an 18 dp icon with no label, an 8
 * dp gap, then the grid_build_archive string, both tinted with the shared text-button colour.
 */
package app.grid

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors
import ai.ralrevia.app.R

@Composable
fun TextButtonContent(textStyle: TextStyle) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

        IconLabel(
            icon = R.drawable.ic_dig,
            label = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(18.dp),
            color = AppColors.textButton,

        )

        // Only the text style comes from the caller; the colour and content are fixed here.
        Text(
            text = stringResource(id = R.string.grid_build_archive),
            color = AppColors.textButton,
            style = textStyle
        )

    }
}
