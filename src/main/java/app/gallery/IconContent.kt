/*
 * Draws the ic_palette drawable and its matching string through IconLabel, padded by 12 dp. When
 * invoked, it skips if the composer allows it; otherwise it runs the stored content lambda.
 */
package app.gallery

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import kotlin.jvm.functions.Function2
import ai.ralrevia.app.R

internal object IconContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // There is no RowScope here, so the flags arrive as the second argument, are masked with
        // 11 and are compared with 2.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1, 0)
    }

    private val content: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_palette,
            stringResource(R.string.ic_palette),
            Modifier.padding(12.dp)
        )
    }
}
