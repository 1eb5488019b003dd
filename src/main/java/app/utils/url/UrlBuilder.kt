/*
 * Builds a URL from parts without doubled or missing slashes at the joins.
 */
package app.utils.url

/**
 * Joins URL parts with exactly one slash between each two of them.
 */
object UrlBuilder {
    /**
     * Empty parts are dropped before folding: "a/", "/b/" and "c" give "a/", then "a/b/", then
     * "a/b/c"; the first part's leading and the last part's trailing slashes stay.
     */
    fun join(vararg parts: String): String =
        parts.filter { it.isNotEmpty() }.foldIndexed("") { index, url, part ->
            if (index == 0) part else url.trimEnd('/') + "/" + part.trimStart('/')
        }
}
