/*
 * Builds a full-width banner inviting the user to update, with a title, a 200dp illustration, body
 * text and a full-width button. A fixed gap separates each of these parts. The caller's modifier
 * is applied first and the banner's own width and background after it, and the button press is
 * passed out through onUpdateClick.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.theme.AppColors

@Composable
fun UpdateBanner(
    modifier: Modifier = Modifier,
    onUpdateClick: () -> Unit
) {
    // The caller's modifier comes before the fill and background in the chain. Padding passed in
    // therefore sits outside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1.0f)
            .background(color = AppColors.BannerBackground),
        verticalArrangement = Arrangement.spacedBy(27.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 16dp top padding is the only space between the banner's top edge and the title,
        // because spacedBy adds none there.
        Text(
            text = stringResource(R.string.update_banner_title),
            modifier = Modifier
                .padding(top = 16.dp),
            color = AppColors.TitleText,
            style = MaterialTheme.typography.subtitle1
        )

        // FillWidth scales the drawable to the 200dp width and keeps its aspect ratio inside the
        // 200dp square.
        Image(
            painter = painterResource(R.drawable.img_update),
            contentDescription = null,
            modifier = Modifier.size(size = 200.dp),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = stringResource(R.string.v2_update_banner_body),
            modifier = Modifier
                .padding(horizontal = 33.dp),
            color = AppColors.BodyText,
            style = MaterialTheme.typography.body2
        )

        // The button fills the width minus 16dp on each side. The 38dp bottom padding is the only
        // margin below it.
        Button(
            onClick = { onUpdateClick() },
            modifier = Modifier
                .fillMaxWidth(fraction = 1.0f)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 38.dp
                ),
            contentPadding = PaddingValues(16.dp)
        ) {
            Text(text = stringResource(R.string.update))
        }
    }
}
