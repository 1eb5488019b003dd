package app.home

import androidx.compose.material.ScaffoldState as S1_2
import I0.g
import androidx.navigation.NavHostController as O_2
import androidx.navigation.NavController as k_2

class HomeSnackbarContinuation(private val session: S1_2, private val snackbarHost: O_2) {

    suspend operator fun invoke() {
        // Runs the session call before the snackbar, so the message only shows once that call
        // returns without throwing.
        session.drawerState.close()
        snackbarHost.navigate(g.a_2.b.a)
    }
}
