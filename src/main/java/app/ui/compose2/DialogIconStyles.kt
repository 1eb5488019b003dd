/*
 * Provides four dialog icon contents, each an IconLabel that pairs a drawable with its localized
 * label inside 12 dp padding. Because they are composable lambdas, a dialog can take them directly
 * as content.
 */
package app.ui.compose2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object DialogIconStyles {
    /**
     * The labels are looked up through stringResource during composition, so they follow the
     * current locale.
     */
    val firstIcon: @Composable () -> Unit = {
        IconLabel(R.drawable.gallery, stringResource(R.string.icon_image), Modifier.padding(12.dp))
    }

    val secondIcon: @Composable () -> Unit = {
        IconLabel(R.drawable.layers, stringResource(R.string.icon_emulators), Modifier.padding(12.dp))
    }

    val thirdIcon: @Composable () -> Unit = {
        IconLabel(R.drawable.palette, stringResource(R.string.icon_palette), Modifier.padding(12.dp))
    }

    val fourthIcon: @Composable () -> Unit = {
        IconLabel(R.drawable.image_png, stringResource(R.string.icon_saveImage), Modifier.padding(12.dp))
    }

    private val emptyDialogContent: @Composable () -> Unit = {}
}
