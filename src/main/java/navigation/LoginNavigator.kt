/*
 * A single-method fun interface, so callers can pass a lambda.
 */
package navigation

/** What the mobile-login screen's sign-in button asks for: the number is checked and a code requested. */
fun interface LoginNavigator {
    fun navigateToLogin()
}
