package app.home

import androidx.compose.material.ScaffoldState as S1_2

class HomeRefreshContinuation(private val session: S1_2) {
    suspend operator fun invoke() {
        // Delegates straight to the session; nothing else happens on refresh.
        session.drawerState.close()
    }
}
