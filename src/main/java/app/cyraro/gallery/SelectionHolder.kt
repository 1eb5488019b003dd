package app.cyraro.gallery

import app.gallery.RangeBounds

/**
 * Holds the size restriction that selected images have to meet.
 */
class SelectionHolder {
    /**
     * Defaults to the no-argument minimum bound.
     */
    val selection = RangeBounds.Min()
}
