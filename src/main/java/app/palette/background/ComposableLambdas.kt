/*
 * Holds ready-made composable lambdas that draw icons and labels through IconLabel, to be passed
 * as content slots. Most add 12 dp padding; the icon-only lambda and the two text-button lambdas
 * do not. As vals of a singleton object, each lambda is created once, so callers pass the same
 * instance on every recomposition.
 */
package app.palette.background

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R.drawable
import app.R.string
import app.compose4.IconLabel
import app.designsystem.AppColors

object ComposableLambdas {
    /**
     * Typed with a RowScope receiver so it fits slots such as a button's content; it draws the
     * same output as textButtonIconLabelAlt.
     */
    val textButtonIconLabel: @Composable RowScope.() -> Unit = {
        TextButtonIconLabel()
    }
    val iconTextLambda: @Composable () -> Unit = {
        IconLabel(drawable.icon20, stringResource(string.createNewBackground), modifier = Modifier.padding(12.dp))
    }
    // Same icon as iconLambda, mirrored horizontally
    val spacedIconLambda: @Composable () -> Unit = {
        IconLabel(drawable.icon32, null, modifier = Modifier.padding(12.dp).scale(-1f, 1f))
    }
    val iconLambda: @Composable () -> Unit = {
        IconLabel(drawable.icon32, null, modifier = Modifier.padding(12.dp))
    }
    /**
     * White tint suits a dark or colored background behind the icon.
     */
    val tintedIconLambda: @Composable () -> Unit = {
        IconLabel(drawable.icon24, null, modifier = Modifier.padding(12.dp), tint = Color.White)
    }
    val labelLambda: @Composable () -> Unit = {
        IconLabel(drawable.editMarker20, stringResource(string.editBrushColorImage), modifier = Modifier.padding(12.dp), tint = Color.White)
    }
    val labelAltLambda: @Composable () -> Unit = {
        IconLabel(drawable.colorsAltA20, stringResource(string.createEmptyBackground), modifier = Modifier.padding(12.dp), tint = Color.White)
    }
    /**
     * Uses the smallest icon with no padding and the shared icon tint, so it can sit inline beside
     * other content.
     */
    val iconOnlyLambda: @Composable () -> Unit = {
        IconLabel(drawable.icon16, null, tint = AppColors.iconTint)
    }
    /**
     * Calls the same helper as textButtonIconLabel, so both render identically.
     */
    val textButtonIconLabelAlt: @Composable RowScope.() -> Unit = {
        TextButtonIconLabel()
    }

    /**
     * Declared as a RowScope extension so it can be called from the RowScope-typed lambdas above.
     */
    @Composable
    private fun RowScope.TextButtonIconLabel() {
        // The inner row centers the icon and text vertically whatever the outer row's alignment.
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconLabel(drawable.icon15, null, tint = AppColors.labelTint)
            Spacer(modifier = Modifier.size(8.dp))
            // Icon and text both use labelTint, so the pair reads as one colored label.
            Text(text = stringResource(string.AIText2colorA), color = AppColors.labelTint, style = MaterialTheme.typography.button, )
        }
    }
}
