/*
 * Shows either loading dots or a text label for a color selector item, chosen by isSelected.
 * colorState links the two branches: the label branch passes it to its layout callback, and the
 * dots branch takes its size from colorSpec.k0 applied to colorState.o().
 */
package app.colorpicker

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.loading.DotsContent
import app.measure.SizeStateUpdater
import app.theme.AppColors
import w3.f4_2
import app.state3.m0_2
import E4.b_2

@Composable
private fun ColorSelectorItemContent(
    isSelected: Boolean,
    colorSpec: b_2,
    colorState: m0_2
) {
    if (isSelected) {
        // Dots use the loading indicator color, while the label uses the button text color.
        val dotColor = AppColors.loadingIndicator
        val color = colorState.o()
        val sizeDp = colorSpec.k0(color)
        val dotsContentComponentModifier = Modifier.size(sizeDp)

        DotsContent(
            modifier = dotsContentComponentModifier,
            color = dotColor
        )
    } else {
        val contentString = stringResource(R.string.check_the_color)
        val contentStyle = f4_2.b.current.k
        val contentColor = AppColors.buttonText
        // Metnin ölçüsünü colorState'e yazar
        val layoutCallback = remember(colorState) {
            SizeStateUpdater(1, colorState)
        }
        Text(
            text = contentString,
            modifier = androidx.compose.ui.layout.c_2.a(Modifier, layoutCallback),
            color = contentColor,
            style = contentStyle
        )
    }
}
