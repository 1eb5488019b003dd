/*
 * When invoked, calls session.a.b() first, then k_2.q with the snackbar host and fixed arguments.
 */
package app.home

import w3.S1_2
import I0.g
import F5.O_2
import F5.k_2

class HomeSnackbarContinuation(private val session: S1_2, private val snackbarHost: O_2) {

    suspend operator fun invoke() {
        session.a.b()
        k_2.q(snackbarHost, g.a_2.b.a, null, 6)
    }
}
