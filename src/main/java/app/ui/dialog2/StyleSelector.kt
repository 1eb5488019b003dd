/*
 * Shows a scrollable set of style chips inside a column whose height is capped, and reports the
 * chosen style only when the confirm button is pressed. Tapping a chip changes a local selection
 * held in saveable state. The caller's selectedStyle seeds that selection and resets it whenever
 * it changes. The chip area takes whatever height the heading and button leave, so the button
 * stays reachable however many styles there are.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.cyraro.data.ImageStyle
import app.ui.chip.ChipSurface
import theme.ConfirmButtonBackground
import theme.ConfirmButtonContent

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showStyleSelector(
    styles: List<ImageStyle>,
    selectedStyle: ImageStyle,
    confirmSelectionCallBack: (ImageStyle) -> Unit
) {
    // Keyed on selectedStyle, so a new value from the caller discards the local pick and starts
    // again from that value. Taps made in between survive recomposition.
    var selected by rememberSaveable(selectedStyle) { mutableStateOf(selectedStyle) }
    val configuration = LocalConfiguration.current
    // The dialog content may take at most 72% of the screen height
    val maxContentHeight by remember(configuration.screenHeightDp) {
        // The cap is recomputed only when the screen height changes; for example, an 800dp tall
        // screen gives a 576dp cap.
        mutableStateOf((configuration.screenHeightDp * 0.72f).dp)
    }
    // The two padding calls add up to 32dp at the top, 20dp at the bottom and 12dp on each side.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(max = maxContentHeight)
            .padding(
                top = 32.dp,
                bottom = 20.dp
            )
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.select_style),
            modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.h6
        )
        // weight(1f) gives the flow row the height left under the cap, and verticalScroll lets
        // chips beyond that height scroll instead of pushing the button out of view.
        FlowRow(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    top = 12.dp,
                    bottom = 16.dp
                )
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A chip is marked selected when its style equals the current pick, so equal entries
            // in styles all show as selected. A tap only updates the local state.
            styles.forEach { style ->
                ChipSurface.Surface(
                    style = style,
                    selected = style == selected,
                    isDialogContext = true,
                    { selected = style },
                    null
                )
            }
        }
        // Sends the current local pick, even when it is unchanged from selectedStyle.
        Button(
            onClick = { confirmSelectionCallBack(selected) },
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ConfirmButtonBackground,
                contentColor = ConfirmButtonContent
            ),
            contentPadding = PaddingValues(14.dp),
            shape = RoundedCornerShape(size = 8.dp),
            content = confirmButtonLambda
        )
    }
}
