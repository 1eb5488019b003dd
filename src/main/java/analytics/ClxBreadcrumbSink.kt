/*
 * Writes a debug line only when the FirebaseCrashlytics tag is loggable at DEBUG. params is
 * ignored and nothing is recorded.
 */
package analytics

import android.os.Bundle
import android.util.Log

/**
 * Receives the events the crash reporter itself sent (origin "clx"): they are only logged, never
 * kept as breadcrumbs.
 */
class ClxBreadcrumbSink : BreadcrumbSink {
    override fun record(name: String, params: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics origin event received: $name")
        }
    }
}
