package app.home.data

import android.content.SharedPreferences
import app.utils.data.AppDependencies
import app.webview.WebViewContentHolder

class VersionRepository(
    private val store: WebViewContentHolder,
    private val preferences: SharedPreferences,
    val dependencies: AppDependencies
) {
    /**
     * Read once at construction; later preference writes are not seen by this instance, and 0
     * keeps every entry.
     */
    val changelogVersion = preferences.getInt("currentChangelogVersionKey", 0)
}
