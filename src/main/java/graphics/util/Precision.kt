/*
 * Three precision modes: default, none, or an explicit width and height.
 */
package graphics.util

import app.geometry.Dimension

sealed interface Precision {
    data object Default: Precision
    data object None: Precision
    data class Value(val width: Dimension, val height: Dimension): Precision
}
