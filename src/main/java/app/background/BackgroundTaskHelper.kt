package app.background

import android.content.Context

/**
 * Application-wide holder of the application context for background work, built once by the
 * application component.
 */
class BackgroundTaskHelper(
    val context: Context,
)
