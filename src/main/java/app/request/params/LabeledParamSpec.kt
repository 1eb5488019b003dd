/*
 * Holds a name, a label and any number of string pairs.
 */
package app.request.params

internal class LabeledParamSpec(
    val name: String,
    val label: String,
    vararg val params: Pair<String, String>
)
