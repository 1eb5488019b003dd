/*
 * Supplies two reusable composable lambdas for the gallery: a label-styled text from a string
 * resource and a padded logo icon with a resource label, both resolving strings at composition
 * time.
 */
package app.cyraro.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import ai.ralrevia.app.R

object CyraroGallerySingletons {
    /**
     * Has a RowScope receiver, so it fits slots whose content runs in a row, such as button
     * content.
     */
    internal val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.from_cyraro),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    internal val iconContent: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.logo,
            label = stringResource(id = R.string.cyraro_logo),
            modifier = Modifier.padding(12.dp),
        )
    }
}
