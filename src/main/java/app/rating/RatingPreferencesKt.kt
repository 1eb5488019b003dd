/*
 * Builds a RatingPreferences for a source inside composition, looking up the Hilt factory from the
 * application context.
 */
package app.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints

@Composable
fun rememberRatingPreferences(source: RatingType) : RatingPreferences {
    val context = LocalContext.current
    val factoryProvider = remember(context) {
        EntryPoints.get(context.applicationContext, RatingPreferences.FactoryProvider::class.java)
    }
    // Recreated only when the source or the looked-up provider changes.
    return remember(source, factoryProvider) {
        factoryProvider.factory2().create(source, context)
    }
}
