/*
 * Function object that does nothing when invoked, used as the tap handler.
 */
package app.botstatus

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
