/*
 * Pairs one input path with its list of output paths, and can be sent as an EditorEvent.
 */
package app.palette.filter

data class OpenResultState(
    val inputPath: String,
    val outputList: List<String>
) : EditorEvent
