/*
 * Holds an optional name and any number of string pairs.
 */
package app.request.params

internal class ParamSpec(
    val name: String?,
    vararg val params: Pair<String, String>
)
