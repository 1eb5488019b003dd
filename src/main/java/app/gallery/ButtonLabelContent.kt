/*
 * Draws the ok string resource as label-large text inside a button row. When invoked, it either
 * skips the body, if the composer allows it, or runs the stored content lambda with the caller's
 * composer. The RowScope argument is never read.
 */
package app.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function3
import ai.ralrevia.app.R

internal object ButtonLabelContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The body is skipped only when p3 masked with 81 equals 16 and the composer reports
        // skipping; otherwise the text is composed again.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The cast lets the composable lambda be called directly with this composer and 0 as its
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2, 0)
    }

    private val content: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.ok),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
