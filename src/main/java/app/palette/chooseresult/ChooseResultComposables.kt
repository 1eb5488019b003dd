/*
 * Holds reusable composable lambdas for the image-choice screen: a title, a show-more button
 * label, a shuffle icon and an info-style tooltip button label. Each is stored as a value rather
 * than declared as a function, so callers pass the same lambda instance into slot parameters. The
 * two lambdas with a RowScope receiver fit slots typed that way, such as Material button content.
 */
package app.palette.chooseresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.components.ResourceIcon
import app.theme.AppColors
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row

object ChooseResultComposables {

    /**
     * The string is resolved with stringResource inside the lambda, so it follows the
     * configuration current at composition time.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.which_is_prettier),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppColors.titleText,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.show_more_results),
            modifier = Modifier.padding(vertical = 4.dp),
            color = AppColors.buttonText,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * A real contentDescription is given here, so accessibility services announce the shuffle
     * icon.
     */
    val iconLambda: @Composable () -> Unit = {
        ResourceIcon(
            id = R.drawable.ic_shuffle,
            contentDescription = stringResource(R.string.random_images_request_description),
            modifier = Modifier.padding(12.dp)
        )
    }

    /**
     * The inner Row keeps the icon and label together, aligned to the start and centred
     * vertically, whatever arrangement the outer row uses.
     */
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description marks the icon as decorative, because the following text carries
            // the meaning.
            ResourceIcon(id = R.drawable.ic_info, contentDescription = null, tint = AppColors.infoContent)

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = stringResource(R.string.tooltip_btn),
                color = AppColors.infoContent,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

}
