/*
 * Joins a fixed service path onto a prefix from native code; the key also comes from native code.
 */
package ai.ralrevia.app.features.config.data

class ConfigDataHelper {
    fun baseUrl(): String = cap() + "/service/barjavand@3/data/vira/2.0.0"
    fun apiKey(): String = cgp()

    private external fun cap(): String
    private external fun cgp(): String
}
