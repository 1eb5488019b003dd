/*
 * Loads the native library "vira" on each construction and returns the strings produced by two
 * native functions.
 */
package ai.ralrevia.app.features.home.data

class VersionDataHelper {
    init {
        System.loadLibrary("vira")
    }

    fun getPrimaryToken(): String = cgwu()

    fun getSecondaryToken(): String = cup()

    private external fun cgwu(): String

    private external fun cup(): String
}
