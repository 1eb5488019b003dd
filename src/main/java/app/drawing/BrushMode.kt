/*
 * Only two modes exist, so a when over BrushMode needs no else branch.
 */
package app.drawing

/** What a stroke on the mask canvas does: paint the mask, or erase it. */
enum class BrushMode {
    Draw,
    Erase
}
