/*
 * Gives CollectorLambda's kind 0 a result whose a() does nothing.
 */
package app.navigation5

class NoOpListener : app.state3.M_2 {
    override fun a() { /* intentional no-op */ }
}
