/*
 * Composable body chosen by kind. Kind 0 shows an action button row with the content as its
 * lambda. Any other kind wraps the content in ProvidedContent with minimum interactive size
 * enforcement turned off.
 */
package app.gallery

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda

class ContentLambda(private val content: Function<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // The group is skipped only when flags masked by 0xb equal 2 and the composer is
                // skipping: flags 6 masks to 2 and can skip, while flags 3 masks to 3 and renders.
                if ((flags and 0xb) != 2 || !composer.skipping) {
                    GalleryScreens.ActionButtonRow(0, null, content as () -> Unit, composer)
                } else composer.skipToGroupEnd()
            }
            else -> {
                if ((flags and 0xb) != 2 || !composer.skipping) {
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentEnforcement provides false,
                        G3.b_2.c(39228031, ProvidedContent(content as ComposableLambda, 0), composer),
                        composer,
                        56,
                    )
                } else composer.skipToGroupEnd()
            }
        }
    }
}
