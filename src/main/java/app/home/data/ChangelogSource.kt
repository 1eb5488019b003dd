/*
 * Declares a source exposing a flow with an unspecified element type.
 */
package app.home.data

import kotlinx.coroutines.flow.Flow

interface ChangelogSource {
    fun flow(): Flow<*>
}
