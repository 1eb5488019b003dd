package app.home

import androidx.compose.material.DrawerValue as E0_2
import androidx.compose.material.ScaffoldState as S1_2

class HomeOpenContinuation(private val session: S1_2) {
    suspend operator fun invoke() {
        // Reads the anchored state once so the same instance is passed both as target and as the
        // source of its current value.
        val anchoredState = session.drawerState
        anchoredState.open()
    }
}
