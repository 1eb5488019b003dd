/*
 * Declares a contract exposing an integer count and a floating-point scale.
 */
package app.lazy.compose

interface Sizing {
    val count: Int
    val scale: Float
}
