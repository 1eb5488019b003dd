package app.home.data

import Ib.V_2

/**
 * Exposes the changelog stream with an unchecked element type.
 */
interface ChangelogSource {
    fun flow(): V_2<*>
}
