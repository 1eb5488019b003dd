package app.home

import androidx.compose.material.ScaffoldState as S1_2

class HomeRetryContinuation(private val session: S1_2) {
    suspend operator fun invoke() {
        // Retry reuses the same session call, so it has no separate retry logic.
        session.drawerState.close()
    }
}
