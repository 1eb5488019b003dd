/*
 * Decides whether a feature's archive should prompt the user to turn the feature on, and stores
 * the answer in shared preferences under keys made from the feature's name. Preferences are read
 * again on every shouldShow access, so a stored answer takes effect at once.
 */
package app.feature

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit
import ai.ralrevia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The features whose archive asks the user once to turn them on. */
enum class Feature {
    Melririx,
}

/**
 * Whether the archive of [feature] should ask the user to turn it on (it is on unless turned off,
 * and a request the user answered or turned down is not shown again), and what the answer does.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FeatureState(context: Context, feature: Feature, private val scope: CoroutineScope) {
    private val prefs = context.getSharedPreferences("feature_availability", Context.MODE_PRIVATE)
    private val enabledKey = "enabled_" + feature.name
    private val dismissedKey = "dismissed_" + feature.name

    /**
     * This is true only when the enabled key holds a stored false and the dismissed key is not
     * true. With empty preferences the enabled default of true makes it false.
     */
    val shouldShow: Boolean
        get() = !prefs.getBoolean(enabledKey, true) && !prefs.getBoolean(dismissedKey, false)

    /** The user's answer: true turns the feature on and says so; either way the sheet closes. */
    fun onResult(
        enabled: Boolean,
        sheetState: SheetState,
        snackbarHostState: SnackbarHostState,
        coroutineScope: CoroutineScope,
        context: Context,
    ) {
        // Each answer writes only one key, so after a refusal the enabled flag stays false and
        // only the dismissed flag keeps the prompt away.
        prefs.edit { if (enabled) putBoolean(enabledKey, true) else putBoolean(dismissedKey, true) }
        coroutineScope.launch {
            sheetState.hide()
            if (enabled) snackbarHostState.showSnackbar(context.getString(R.string.action_enable))
        }
    }

    /** Closes the sheet without an answer. */
    fun dismiss(sheetState: SheetState) {
        // This runs in the scope remembered with this state and writes no preference, so the
        // prompt can show again.
        scope.launch { sheetState.hide() }
    }
}

@Composable
fun rememberFeatureState(feature: Feature): FeatureState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(context, feature) { FeatureState(context.applicationContext, feature, scope) }
}
