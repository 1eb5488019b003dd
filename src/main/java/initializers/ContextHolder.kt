/*
 * Pairs an Android Context with a mutable ready flag that starts false.
 */
package initializers

import android.content.Context

class ContextHolder(
    val context: Context,
) {
    var ready = false
}
