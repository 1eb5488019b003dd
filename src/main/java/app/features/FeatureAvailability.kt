/*
 * Stores a per-feature on/off flag in shared preferences and reads it again on every isEnabled
 * access; enable and dismiss each write a single flag.
 */
package app.features

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit

/** The features whose use the user can be asked to turn on. */
enum class Feature {
    Quanomex,
}

/**
 * Whether [feature] is on, stored per feature (on unless turned off). A request the user turned
 * down is not asked again: it counts as settled.
 */
class FeatureAvailability(context: Context, feature: Feature) {
    private val prefs = context.getSharedPreferences("feature_availability", Context.MODE_PRIVATE)
    private val enabledKey = "enabled_" + feature.name
    private val dismissedKey = "dismissed_" + feature.name

    /**
     * Example: with nothing stored this is true. It is false only when the enabled key holds a
     * stored false and the dismissed key is unset or false.
     */
    val isEnabled: Boolean
        get() = prefs.getBoolean(enabledKey, true) || prefs.getBoolean(dismissedKey, false)

    fun enable() = prefs.edit { putBoolean(enabledKey, true) }

    fun dismiss() = prefs.edit { putBoolean(dismissedKey, true) }
}

@Composable
fun rememberFeatureAvailability(feature: Feature): FeatureAvailability {
    val context = LocalContext.current
    return remember(context, feature) { FeatureAvailability(context.applicationContext, feature) }
}
