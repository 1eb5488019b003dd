/*
 * Turns data-source exceptions into user-facing strings from app resources, logging each exception
 * at debug level first.
 */
package app.ui3

import ai.ralrevia.app.R
import android.content.Context
import androidx.annotation.StringRes
import app.network.result.DataSourceException
import timber.log.Timber

class UiExceptionMapper(val context: Context) {

    fun toMessage(appException: DataSourceException): String {
        Timber.tag("UiException").d(appException.toString())


        // Remote errors are matched on their body text. Any body other than the four known keys
        // falls back to the general error string. Because the when has no else branch, the three
        // subtypes must cover every case.
        return when (appException) {
            is DataSourceException.RemoteDataSourceException -> when (appException.body) {
                "invalidInputData" -> context.getString(R.string.invalidInputData)
                "invalidToken" -> context.getString(R.string.invalidTokenError)
                "otpAlreadyExists" -> context.getString(R.string.otpAlreadyExists)
                "invalidOtpError" -> context.getString(R.string.invalidOtpError)
                else -> context.getString(R.string.generalError)
            }
            is DataSourceException.IoDataSourceException -> context.getString(R.string.invalidBodyError)
            is DataSourceException.NetworkDataSourceException -> getNoConnectionMessage()
        }
    }

    fun getUnknownErrorMessage() = context.getString(R.string.unknownDataSourceError)

    /**
     * Network failures also resolve to this no-connection string.
     */
    fun getNoConnectionMessage() = context.getString(R.string.noConnection)

    fun getString(@StringRes id: Int): String = context.getString(id)

}
