/*
 * Zero-argument action that calls navigateUp on the held NavController. ArchiveListContent passes
 * it to ArchiveTopBar.
 */
package app.grid

import androidx.navigation.NavController

class NavigateUpReference(private val receiver: NavController) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
