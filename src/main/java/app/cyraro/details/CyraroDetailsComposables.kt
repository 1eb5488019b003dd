/*
 * Holds fixed composable lambdas for the details screen, each drawing one IconLabel from a
 * drawable and, where given, a string resource. The first four pair an icon with a text label and
 * 12 dp padding. The last three pass no label and set a theme tint instead, so they show an icon
 * alone.
 */
package app.cyraro.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import ai.ralrevia.app.R
import app.theme.AppColors

object CyraroDetailsComposables {
    val backIconLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_10,
            stringResource(R.string.back),
            Modifier.padding(12.dp)
        )
    }
    val titleLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_28,
            stringResource(R.string.ajoure_details),
            Modifier.padding(12.dp)
        )
    }
    val menuLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_57,
            stringResource(R.string.more),
            Modifier.padding(12.dp)
        )
    }
    val imageLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_42,
            stringResource(R.string.error_image),
            Modifier.padding(12.dp)
        )
    }
    /**
     * The only slot that passes no modifier, so no padding is added here.
     */
    val dividerLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_29,
            label = null,
            color = AppColors.neutralTint
        )
    }
    /**
     * Same shape as the divider slot, but padded by 12 dp and tinted with the accent color.
     */
    val infoLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_67,
            label = null,
            modifier = Modifier.padding(12.dp),
            color = AppColors.accentTint
        )
    }
    val actionLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_details_action,
            label = null,
            modifier = Modifier.padding(12.dp),
            color = AppColors.secondaryTint
        )
    }
}
