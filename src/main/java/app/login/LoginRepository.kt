/*
 * Runs phone login through the remote data source and keeps the session in storage.encryptedPrefs
 * under the keys "userToken" and "mobile". verifyOtp writes both keys and logout removes only the
 * token. The getters and loginRequiredIsShown read that state back. Every network method checks
 * networkHandler first and maps ApiResponse errors to Result.ErrorResult through
 * toDataSourceException.
 */
package app.login

import ai.ralrevia.app.features.login.data.LoginRemoteDataSource
import ai.ralrevia.app.features.login.data.SendOtpRequestNetwork
import ai.ralrevia.app.features.login.data.VerifyOtpNetworkRequest
import androidx.core.content.edit
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.utils.data.NetworkHandler

class LoginRepository
    constructor(
        val storage: LoginLocalDataSource,
        private val remoteDataSource: LoginRemoteDataSource,
        private val networkHandler: NetworkHandler,
    ) {
        /**
         * Initializes a new user session in the app
         * It removes all user data from the app
         * */

        suspend fun initSession(): Result<Unit> {
            // This always returns success; an exception thrown by cleanAllUserData reaches the
            // caller instead of becoming an ErrorResult.
            storage.cleanAllUserData()
           return Result.SuccessResult(Unit)
        }

        // This is null until a verifyOtp succeeds, and null again after a successful logout.
        fun getUserToken(): String? =
           storage.encryptedPrefs.getString("userToken", null)

        // The number of the last successful verifyOtp; logout leaves it in place.
        fun getUserMobileNo(): String? =
           storage.encryptedPrefs.getString("mobile", null)

        // A returning user whose session ended (a number is stored but no token) is told that login
        // is required again.
        fun loginRequiredIsShown(): Boolean =
           getUserMobileNo() != null && getUserToken() == null

        suspend fun logout(): Result<Unit> {
            // When offline, no request is made and the stored token stays untouched.
            if (!networkHandler.isConnected()) {
                return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
            }
            return when (val response = remoteDataSource.logout()) {
                is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
                is ApiResponse.SuccessResponse -> {
                    // The token is dropped only after the server confirms logout, so a failed call
                    // leaves the user logged in locally.
                    Result.SuccessResult(Unit).also {
                        storage.encryptedPrefs.edit {
                            // A null putString removes the key, so getUserToken then returns null
                            // while "mobile" stays, which makes loginRequiredIsShown true. edit
                            // writes to disk asynchronously but updates the in-memory values at
                            // once.
                            putString("userToken", null)
                        }
                    }
                }
            }
        }

        suspend fun sendOtp(phone: String): Result<Unit> {
            if (!networkHandler.isConnected()) {
                return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
            }
           // Success carries no data and nothing is stored; only verifyOtp changes storage.
           return when (
                val response =
                    remoteDataSource.sendOtp(SendOtpRequestNetwork(phone))
            ) {
                is ApiResponse.SuccessResponse -> Result.SuccessResult(Unit)
                is ApiResponse.ErrorResponse -> Result.ErrorResult(response.error.toDataSourceException())
        }}

        suspend fun verifyOtp(phone: String, code: String): Result<Unit> {
            if (!networkHandler.isConnected()) {
                return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
            }
             remoteDataSource.verifyOtp(           VerifyOtpNetworkRequest(
                        mobile = phone,
                        otp = code,
                    ),
            ).run {
                 return when (this) {
                     is ApiResponse.ErrorResponse -> {
                         Result.ErrorResult(this.error.toDataSourceException())
                     }

                     is ApiResponse.SuccessResponse -> {
                         val token = this.data.token

                         // The token and the number are written in one edit so they are saved
                         // together. The phone is stored exactly as passed, and a later verifyOtp
                         // with another number overwrites both.
                         storage.encryptedPrefs.edit {
                             putString("userToken", token)
                             putString("mobile", phone)

                         }
                         Result.SuccessResult(Unit)
                     }
                 }

             }
        }
    }
