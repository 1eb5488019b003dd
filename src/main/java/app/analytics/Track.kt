/*
 * Bridges a request's parameter spec to the analytics handler as one named event.
 */
package app.analytics

import app.request.params.ParamSpec

/**
 * Logs [spec] as an event under its name with its parameters; a spec without a name logs nothing.
 */
internal fun EventHandler.track(spec: ParamSpec) {
    val name = spec.name ?: return
    logEvent(name, *spec.params)
}
