/*
 * String helpers for file names and paths.
 */
package app.files

/**
 * This text without the part after the last delimiter (the extension when delimiter is "."); text
 * without the delimiter is returned unchanged.
 */
fun String.removeExtension(delimiter: String): String {
    // The search uses the last delimiter, so "a.tar.gz" with "." gives "a.tar".
    val index = lastIndexOf(delimiter)
    return if (index < 0) this else substring(0, index)
}

/**
 * Joins a base address or directory and a name with exactly one "/" between them.
 */
fun joinPath(base: String, name: String): String =
    base.trimEnd('/') + "/" + name.trimStart('/')
