package app.utils.data

import app.di.BaseViraApplication
import com.squareup.moshi.Moshi

/**
 * Holds the application context and the Moshi instance to be shared as dependencies.
 */
class AppDependencies(
    val context: BaseViraApplication,
    val moshi: Moshi
)
