/*
 * Update callback for a GifImageView that starts its GIF when this item's banner equals the
 * focused one and stops it otherwise.
 */
package app.sections

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class GifPlaybackToggle(
    private val focusedIndex: Int,
    private val index: Int,
    private val banners: List<PaletteHomeBannerItem>
) : Function1<GifImageView, Unit> {
    override fun invoke(it: GifImageView) {
        // Compared by data-class equality, so identical entries would both play.
        if (banners[focusedIndex] == banners[index]) {
            (it.drawable as GifDrawable).start()
        } else {
            (it.drawable as GifDrawable).stop()
        }
    }
}
