package app.home

import androidx.compose.material.ScaffoldState as S1_2

internal class HomeScreenSyncCoroutine(private val screenState: S1_2) {

    /**
     * Suspends until the call on the screen state's a returns; nothing else runs here.
     */
    suspend operator fun invoke() {
        screenState.drawerState.close()
    }
}
