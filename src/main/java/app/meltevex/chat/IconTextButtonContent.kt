/*
 * Composable button content that lays out a tinted 24 dp icon, a 12 dp gap and a text label in a
 * row. The icon and text are resource ids and the two colors are given at construction. It is the
 * configurable form of BalloonComposables.textButtonLambda, except that its text auto-sizes and
 * uses font weight 500.
 */
package app.meltevex.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.withFactor
import app.theme.buttonTextStyle
import app.compose4.AutoSizeText
import app.compose4.IconLabel
import app.compose4.TextAutoSizeRange
import app.ui3.stringResource

internal class IconTextButtonContent(
    private val iconRes: Int,
    private val textRes: Int,
    private val iconTint: Color,
    private val textColor: Color,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The RowScope argument is not used. Padding comes from the inner Row, with 20 dp at the
        // start and 12 dp at the end.
        Row(
            modifier = Modifier.padding(start = 20.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconLabel(
                icon = iconRes,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )
            Spacer(Modifier.size(12.dp))
            // The style is buttonTextStyle with weight 500. The size starts at that style's font
            // size and may shrink to 8 sp when the label does not fit, so long translations stay
            // on the button.
            AutoSizeText(
                text = stringResource(textRes),
                style = buttonTextStyle(MaterialTheme.typography).copy(fontWeight = FontWeight(500)),
                range = TextAutoSizeRange(min = 8.sp, max = buttonTextStyle(MaterialTheme.typography).fontSize),
                modifier = Modifier.withFactor(1f),
                color = textColor,
            )
        }
    }
}
