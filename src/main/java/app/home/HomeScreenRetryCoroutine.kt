/*
 * Closes the scaffold's drawer, suspending until the close animation completes.
 */
package app.home

import androidx.compose.material.ScaffoldState

internal class HomeScreenRetryCoroutine(private val screenState: ScaffoldState) {

    suspend operator fun invoke() {
        screenState.drawerState.close()
    }
}
