package ai.ralrevia.app.utils.common.di

import com.squareup.moshi.Moshi

import app.network.result.ResultCallAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    private external fun bu(): String

    /** The base URL from the native library, for callers that build URLs outside Retrofit. */
    fun baseUrl(): String = bu()

    init {
        // The native library must be loaded before bu() is called; it loads once, on first access
        // to this object.
        System.loadLibrary("vira")
    }

    /**
     * A function that builds a Retrofit instance with the provided OkHttpClient and Moshi objects.
     *
     * @param okHttpClient OkHttpClient to use for network requests
     * @param moshi Moshi to use for Json deserialization
     * @return Retrofit instance
     */
    fun buildRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit's baseUrl throws if the string from bu() is not a valid HTTP or HTTPS URL, and
        // a base URL with a path must end in a slash.
        return Retrofit.Builder()
            // The base URL is provided by the native library.
            .baseUrl(bu())
            // Register the call adapter factory.
            .addCallAdapterFactory(ResultCallAdapterFactory())
            // Add the MoshiConverterFactory for handling JSON responses.
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            // Set the provided OkHttpClient for network requests.
            .client(okHttpClient)
            .build()
    }

}
