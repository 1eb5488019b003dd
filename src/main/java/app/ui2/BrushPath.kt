/*
 * Pairs a drawn path with its style so that two entries compare equal, hash alike and print by
 * value when both parts match.
 */
package app.ui2

import androidx.compose.ui.graphics.Path
import ui.PathStyle

/**
 * Internal class to keep track of [Path] with its [PathStyle] properties.
 */
internal class BrushPath(
    val path: Path,
    val pathProperties: PathStyle
) {
    override fun equals(other: Any?): Boolean = when (other) {
        is BrushPath -> path == other.path && pathProperties == other.pathProperties
        else -> false
    }

    /**
     * Combines both fields with the usual 31 multiplier, which matches equals so equal instances
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + pathProperties.hashCode()
        return result
    }

    override fun toString(): String = "BrushPath(path=$path, pathProperties=$pathProperties)"
}
