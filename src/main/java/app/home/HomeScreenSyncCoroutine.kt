/*
 * Suspends while closing the scaffold's drawer, so it must run in a coroutine.
 */
package app.home

import androidx.compose.material.ScaffoldState

internal class HomeScreenSyncCoroutine(private val screenState: ScaffoldState) {

    suspend operator fun invoke() {
        screenState.drawerState.close()
    }
}
