/*
 * Turns every Bundle entry into a string inside a JSON parameters object, then passes the prefixed
 * line to logBreadcrumb. A null value drops its key, because JSONObject.put removes the mapping
 * for null.
 */
package analytics

import android.os.Bundle
import org.json.JSONObject

/**
 * Keeps each app event as a breadcrumb line `$A$:{"name":…,"parameters":{…}}` and hands it to
 * [logBreadcrumb].
 */
class DefaultBreadcrumbSink(
    private val logBreadcrumb: (String) -> Unit,
) : BreadcrumbSink {
    override fun record(name: String, params: Bundle) {
        val parameters = JSONObject()
        for (key in params.keySet()) {
            parameters.put(key, params.get(key)?.toString())
        }
        val event = JSONObject().put("name", name).put("parameters", parameters)
        logBreadcrumb("\$A\$:$event")
    }
}
