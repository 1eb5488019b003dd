/*
 * Declares a string id that implementing types, such as TrackState, expose.
 */
package app.tracking

interface Identifiable {
    val id: String
}
