/*
 * A two-case failure type, so a when over it needs only these branches.
 */
package failure

/** Why a request failed, as a screen tells it: no network, or anything else. */
sealed interface Failure {
    data object Network : Failure
    data object Other : Failure
}
