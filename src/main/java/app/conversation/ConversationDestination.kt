/*
 * Serves as the composable content of a navigation destination. It ignores the scope and back
 * stack entry, and shows ViewModelEntry with the NavHostController passed in at construction.
 */
package app.conversation

import androidx.compose.runtime.Composer
import app.meltevex.chat.ViewModelEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ConversationDestination(
    private val callback: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer?, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { ViewModelEntry(callback) }
        // The composable lambda runs directly with the caller's composer.
        @Suppress("UNCHECKED_CAST") (content as (Composer?, Int) -> Unit)(composer, 8)
    }
}
