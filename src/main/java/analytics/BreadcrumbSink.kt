/*
 * A fun interface, so any lambda taking a name and a Bundle can implement it.
 */
package analytics

import android.os.Bundle

/**
 * Receives the analytics events that the crash reporter keeps as breadcrumbs: the event's name and
 * its parameters.
 */
fun interface BreadcrumbSink {
    fun record(name: String, params: Bundle)
}
