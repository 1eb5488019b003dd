package app.ui.screen

import android.content.SharedPreferences

/** The stored int under [key], 0 when none is stored. */
internal fun SharedPreferences.getIntValue(key: String): Int = getInt(key, 0)
