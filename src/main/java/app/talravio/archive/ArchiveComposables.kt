/*
 * Holds shared composable lambdas, each drawing an IconLabel from a drawable and an optional
 * string resource. The file and loading labels add 12 dp of padding and resolve their text when
 * composed.
 */
package app.talravio.archive

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

object ArchiveComposables {
    val fileIconComposable: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.iconamoon_file_light,
            label = stringResource(R.string.file),
            modifier = Modifier.padding(12.dp)
        )
    }

    val loadingIconComposable: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.loading_light,
            label = stringResource(R.string.loading),
            modifier = Modifier.padding(12.dp)
        )
    }

    /**
     * Has no text and uses the app's icon tint. AnimatedVisibilityContent passes it to
     * SuccessBalloon as the icon.
     */
    val emptyIconComposable: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.iconamoon_heart_light,
            label = null,
            color = AppColors.iconTint
        )
    }
}
