/*
 * Used as a predicate over banner ids. The stored download time is checked first and the config's
 * change time second.
 */
package onboarding

import app.sections.HomeViewModel

/**
 * Whether a palette home banner must be downloaded again: true when the config changed the banner
 * (its lastChanged in [bannerDates]) after the time the file was last downloaded (stored under
 * "<bannerId>_downloadedAt"), or when it was never downloaded. [kind] 1 is the only check there is.
 */
class FreshnessCheck(
    private val viewModel: HomeViewModel,
    private val kind: Int,
    private val bannerDates: Map<String, Long>,
) : (String) -> Boolean {
    override fun invoke(bannerId: String): Boolean {
        val downloadedAt = viewModel.prefs.getLong(bannerId + "_downloadedAt", -1L)
        // The default -1 means the key is missing, and any negative value counts as never
        // downloaded.
        if (downloadedAt < 0) return true
        // A banner absent from bannerDates counts as fresh, so it is not downloaded again.
        val changedAt = bannerDates[bannerId] ?: return false
        // For example, downloaded at 100 and changed at 150 gives true; changed at 100 gives
        // false, because equal is not newer.
        return changedAt > downloadedAt
    }
}
