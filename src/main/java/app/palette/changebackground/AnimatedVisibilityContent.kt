/*
 * Supplies the body of an AnimatedVisibility block. Each call shows an end-aligned ViraBalloon
 * with a resource string as its text. The balloon's content is a ViraBalloonContent made from the
 * stored click action and visibility flag.
 */
package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.gallery.CommonActions
import components.ViraBalloon

internal class AnimatedVisibilityContent(
    private val modifier: CommonActions,
    private val content: () -> Unit,
    private val visible: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val text = stringResource(2131689971, composer)
        val alignment = Alignment.End
        // Under a fixed key, rememberComposableLambda keeps one lambda instance across
        // recompositions and swaps in the newest ViraBalloonContent.
        val balloonContent = rememberComposableLambda(-752872221, ViraBalloonContent(content, visible), composer)
        ViraBalloon(text, modifier, null, 16, 0, alignment, null, null, 0.0f, 0, balloonContent, composer, 199680, 6, 980)
    }
}
