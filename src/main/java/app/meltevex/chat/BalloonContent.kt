/*
 * Renders a 48 dp circular button in a balloon scope. The button's content animates its icon by
 * the checked state, and the balloon is closed whenever a composition sees the button both checked
 * and enabled.
 */
package app.meltevex.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.balloon.MeltevexBalloonScope

@Composable
private fun MeltevexBalloonScope.BalloonContent(
    enabled: Boolean,
    focus: P3.j_2,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    checked: State<Boolean>,
    labelRes: Int,
) {
    val contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp)
    // The click handler is a BalloonClickAction built from focus, both callbacks and checked, and
    // the Button receives only that object.
    Button(
        onClick = BalloonClickAction(focus, onClick, onLongClick, checked),
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape),
        contentPadding = contentPadding,
        content = {
            ToggleButtonContent(
                checked = checked,
                labelRes = labelRes,
            )
        },
    )

    // This runs during composition, so close() is called again on every recomposition while
    // checked and enabled both hold.
    if (checked.value && enabled) {
        close()
    }
}
