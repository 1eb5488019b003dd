package prefs

import android.content.SharedPreferences

/**
 * The activity's handle on the plain "vira" preferences.
 */
class SharedPreferencesStore(val preferences: SharedPreferences)
