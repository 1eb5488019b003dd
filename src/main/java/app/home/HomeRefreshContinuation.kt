/*
 * Closes the scaffold's drawer when invoked, suspending until the close completes.
 */
package app.home

import androidx.compose.material.ScaffoldState

class HomeRefreshContinuation(private val session: ScaffoldState) {
    suspend operator fun invoke() {
        session.drawerState.close()
    }
}
