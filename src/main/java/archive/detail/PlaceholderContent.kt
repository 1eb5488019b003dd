/*
 * Holds a fixed set of composable lambdas, each rendering one IconLabel from a chosen drawable
 * with an optional tint, padding and caption. Callers invoke a lambda inside composition.
 * stringResource resolves the caption at that moment, so the text follows the current
 * configuration.
 */
package archive.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors

object PlaceholderContent {

    /**
     * This is the only entry that passes no modifier, so IconLabel's default modifier applies.
     */
    val logoImage = @Composable {
        IconLabel(
            id = R.drawable.ic_layers_cleaning,
            tintId = AppColors.iconTint,
        )
    }

    val paddedIcon = @Composable {
        IconLabel(
            id = R.drawable.ic_image,
            modifier = Modifier.padding(12.dp),
            tintId = AppColors.accentTint,
        )
    }

    val largePaddedIcon = @Composable {
        IconLabel(
            id = R.drawable.ic_bookmark2,
            tintId = AppColors.mutedTint,
            modifier = Modifier.padding(12.dp),
        )
    }

    /**
     * Uses 8 dp padding, where the other padded entries use 12 dp. Like the captioned entries
     * below, it passes no tintId, so IconLabel's default tint is used.
     */
    val paddedTitledIcon = @Composable {
        IconLabel(
            id = R.drawable.ic_error,
            text = stringResource(R.string.please_wait),
            modifier = Modifier.padding(8.dp),
        )
    }

    val titledIcon = @Composable {
        IconLabel(
            id = R.drawable.ic_page_not_found,
            text = stringResource(R.string.title_query_no_results),
            modifier = Modifier.padding(12.dp),
        )
    }

    val subtitledIcon = @Composable {
        IconLabel(
            id = R.drawable.ic_wifi_off,
            text = stringResource(R.string.network_error),
            modifier = Modifier.padding(12.dp),
        )
    }

    val warningIcon = @Composable {
        IconLabel(
            id = R.drawable.ic_warning,
            text = stringResource(R.string.title_unstable_feature),
            modifier = Modifier.padding(12.dp),
        )
    }
}
