/*
 * Carries a single image path with data-class equality and copy.
 */
package app.palette.changebackground

data class ChangeBackgroundResult(val imagePath: String)
