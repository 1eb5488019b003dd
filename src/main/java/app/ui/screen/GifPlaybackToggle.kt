/*
 * Used as a callback on a GifImageView: starts its GIF animation when visible, otherwise stops it.
 */
package app.ui.screen

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class GifPlaybackToggle(val visible: Boolean) : (GifImageView) -> Unit {
    override fun invoke(view: GifImageView) {
        if (visible) (view.drawable as GifDrawable).start() else (view.drawable as GifDrawable).stop()
    }
}
