@file:JvmName("AndroidVersions")

package app.ui3

import android.os.Build

/**
 * Check if the device is running Android 13 (Tiramisu) or higher
 */
fun isAndroid13OrHigher(): Boolean {
    // True on API 33 and above.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/**
 * Check if the device is running Android 9 (Pie) or lower
 */
fun isAndroid9OrLower(): Boolean {
    // True on API 28 and below.
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
}
