package app.grid

import app.tracking.ArchiveFile
import toggle.ToggleState

// Mode 0 forwards the file id to a callback; mode 1 writes the flag into the target state, if one is set.
class ToggleCallback private constructor(
    private val mode: Int,
    var target: Any?
) : (Any) -> Unit {
    /**
     * Mode 0 stores the callback as the target; the no-argument form starts with no target, which
     * must be set before flags take effect.
     */
    constructor(callback: (String) -> Unit) : this(0, callback)
    constructor() : this(1, null)

    override fun invoke(value: Any) {
        when (mode) {
            0 -> (target as (String) -> Unit)((value as ArchiveFile).id)
            else -> {
                // A null target drops the flag silently.
                val enabled = value as Boolean
                (target as ToggleState?)?.enabled = enabled
            }
        }
    }
}
