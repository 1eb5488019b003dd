package app.notification2

import ai.ralrevia.app.utils.common.di.NetworkModule

/**
 * The gateway base URL, read from the native library (the same base Retrofit uses).
 */
object ApiConfig{
    val BASE_URL: String
        get() = NetworkModule.baseUrl()
}
