/*
 * Opens the scaffold's drawer each time it is invoked, suspending until done.
 */
package app.home

import androidx.compose.material.ScaffoldState

class HomeOpenContinuation(private val session: ScaffoldState) {
    suspend operator fun invoke() {
        val anchoredState = session.drawerState
        anchoredState.open()
    }
}
