/*
 * Holds an image path with its brush paths and a Long date.
 */
package app.ui2

internal data class UndoRedoData(
    val imagePath: String,
    val brushes: List<BrushPath>,
    val date: Long
)
