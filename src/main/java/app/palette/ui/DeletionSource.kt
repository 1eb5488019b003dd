/*
 * Tells the delete confirmation which screen opened it.
 */
package app.palette.ui

/**
 * Where a delete confirmation was opened from: the back action of the background screen or the
 * gallery. Saved by name ("Back", "Gallery") with the sheet state, so the order and the names are
 * fixed.
 */
enum class DeletionSource {
    Back,
    Gallery,
}
