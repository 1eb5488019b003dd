/*
 * Decides, separately for each RatingType, when to ask the user for a rating, keeping counters and
 * flags in the injected SharedPreferences. Each completed process calls recordSuccessfulProcess,
 * postpone pushes the prompt back, and submitRating ends prompting for good by setting a flag. A
 * Hilt assisted factory supplies the source and context for each instance, and the entry point
 * lets code outside injection reach that factory.
 */
package app.rating

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.net.toUri
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Named

class RatingPreferences @AssistedInject constructor(
    @Assisted source: RatingType,
    @Assisted val context: Context,
    @Named("user_rated_details") val isUserRated: SharedPreferences
) {

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface FactoryProvider {
        fun factory2(): Factory
    }

    @AssistedFactory
    interface Factory {
        fun create(source: RatingType, context: Context): RatingPreferences
    }

    /**
     * Every key is prefixed with the source name, so each RatingType keeps its own counters. The
     * "isUserRated" flag is not prefixed and applies to all sources.
     */
    val successfulProcessKey = "${source.name}_successfulProcess"
    val postponeRating = "${source.name}_showRatingLaterCount"
    val isUserRatedBellowThreeKey = "${source.name}_isUserRatedBellowThree"

    /**
     * Evaluated once at construction, so later writes through this same instance are not reflected
     * here. With 5 successes and 1 postpone it is true; after a second postpone it stays false.
     */
    val shouldShowRating = !isUserRatedOrBellowThree() &&
            isUserRated.getInt(postponeRating, 0) < 2 && // ask until 2 times
            isUserRated.getInt(successfulProcessKey, 0) >= 5 // show after 5 successful process

    fun recordSuccessfulProcess() {
        // Once the user has rated, or rated low for this source, the counter stops growing.
        if (isUserRatedOrBellowThree()) return
        isUserRated.edit {
            val savedCount = isUserRated.getInt(successfulProcessKey, 0)
            putInt(successfulProcessKey, savedCount + 1)
        }
    }

    fun isUserRatedOrBellowThree() =
        isUserRated.getBoolean("isUserRated", false) ||
            isUserRated.getBoolean(isUserRatedBellowThreeKey, false)

    fun submitRating(rating: Int, onFeedback: () -> Unit) {
        if (rating >= 4) {
            try {
                // If starting the store intent throws, for instance when nothing handles the
                // market scheme, a web store page is opened instead.
                context.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${context.packageName}".toUri()))
            } catch (e: Exception) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://myket.ir/app/com.example.mobile".toUri()
                    )
                )
            }
            // This key is unprefixed, so a rating of 4 or more stops prompting for every source,
            // not just this one.
            isUserRated.edit { putBoolean("isUserRated", true) }
        } else {
            onFeedback()
            // A low rating only silences this source, since the key carries the source prefix.
            isUserRated.edit { putBoolean(isUserRatedBellowThreeKey, true) }
        }
    }

    fun postpone() {
        if (isUserRatedOrBellowThree()) return
        val ratedCount = isUserRated.getInt(postponeRating, 0)
        isUserRated.edit {
            putInt(postponeRating, ratedCount + 1)
            // Resetting the success count means another 5 processes are needed before
            // shouldShowRating can be true again.
            putInt(successfulProcessKey, 0)
        }
    }
}
