/*
 * A callback type run after a request reset; as a fun interface it lets callers pass a lambda.
 */
package app.ui.actions

/** Run once the request manager's current request is cancelled and the manager reset. */
fun interface RemoveRequestCoroutine {
    operator fun invoke()
}
