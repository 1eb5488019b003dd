package app.home

import androidx.compose.material.ScaffoldState as S1_2

class HomeSyncContinuation(private val session: S1_2) {
    suspend operator fun invoke() {
        // Same session call as refresh and retry; sync adds no behaviour of its own.
        session.drawerState.close()
    }
}
