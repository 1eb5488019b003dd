/*
 * Calls the login endpoints through LoginApi and turns their results into ApiResponse values for
 * callers. Each call builds its URL by appending an endpoint name to a string returned by native
 * code, so the native library must be loaded before any request runs. For sendOtp and verifyOtp,
 * HTTP failures go through parseErrorResponse, so the message carries the server's meta code.
 * Other error kinds pass through unchanged.
 */
package ai.ralrevia.app.features.login.data

import app.network.result.ApiError
import app.network.result.ApiResponse
import com.squareup.moshi.Moshi
import app.login.LoginApi

class LoginRemoteDataSource(
	private val api: LoginApi,
	private val moshi: Moshi
) {
	/**
	 * Runs on every construction, but the JVM loads a given library only once. A failed load
	 * throws UnsatisfiedLinkError from the constructor, and the external functions below cannot
	 * run without the library.
	 */
	init {
	    System.loadLibrary("vira")
	}

	suspend fun logout(): ApiResponse<Unit> {
	        // Errors are returned as they arrive, so an HttpError here keeps its original message.
	        // A success drops its payload and returns Unit.
	        return when (val res = api.getStatus(url = lbu() + "logout", type = ls()))
	        {
	            is ApiResponse.ErrorResponse ->  ApiResponse.ErrorResponse(res.error)
	            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
	        }
	    }
	/**
	 * Keeps the HTTP status code and replaces the message with meta.code from the body, or an
	 * empty string when the parse result is null. A body that cannot be parsed also yields an
	 * empty string.
	 */
	fun parseErrorResponse(httpError: ApiError.HttpError): ApiError.HttpError {
	        val code = httpError.code
	
	        val message =
	            try {
	                // For a body of {"meta":{"code":"INVALID_OTP"}} the message becomes
	                // INVALID_OTP. A body without meta, or with a null code, makes the adapter
	                // throw, and the catch turns that into null.
	                moshi.adapter(ErrorResponse::class.java).fromJson(httpError.body)?.meta?.code
	            } catch (e: Exception) {
	                null
	            } ?: ""
	        return ApiError.HttpError(code, message)
	    }
	suspend fun sendOtp(verifyOtpNetworkRequest: SendOtpRequestNetwork): ApiResponse<Unit> {
	        return when (val res = api.sendOtp(url = lbu() + "sendOtp", type = ls(), mobile = verifyOtpNetworkRequest))
	        {
	            is ApiResponse.ErrorResponse -> {
	
	                // Only HttpError is rewritten. The four other kinds are returned as received.
	                return when (res.error) {
	                    is ApiError.IOError,
	                    is ApiError.EmptyBodyError,
	                    is ApiError.UnknownApiError,
	                    is ApiError.JsonParseException,
	                    -> {
	                        ApiResponse.ErrorResponse(error = res.error)
	                    }
	
	                    is ApiError.HttpError -> {
	                        ApiResponse.ErrorResponse(
	                            error = parseErrorResponse(res.error)
	                        )
	                    }
	
	                }
	            }
	
	            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(Unit)
	        }
	    }
	private external fun lbu(): String
	private external fun ls(): String
	suspend fun verifyOtp(verifyOtpNetworkRequest: VerifyOtpNetworkRequest): ApiResponse<VerifyOtpNetworkResponse> {
	        // Splits errors the same way as sendOtp. On success, the response wrapper is unwrapped
	        // one level further.
	        return when (val res = api.verifyOtp(url = lbu() + "verifyOtp", type = ls(), body = verifyOtpNetworkRequest))
	        {
	            is ApiResponse.ErrorResponse -> {
	
	                return when (res.error) {
	                    is ApiError.IOError,
	                    is ApiError.EmptyBodyError,
	                    is ApiError.UnknownApiError,
	                    is ApiError.JsonParseException,
	                    -> {
	                        ApiResponse.ErrorResponse(res.error)
	                    }
	
	                    is ApiError.HttpError -> {
	                        ApiResponse.ErrorResponse(
	                            error = parseErrorResponse(res.error)
	                        )
	                    }
	
	                }
	            }
	
	            is ApiResponse.SuccessResponse -> {
	                // Only the ViraNetwork's inner data is returned.
	                ApiResponse.SuccessResponse(res.data.data)
	            }
	        }
	    }
}
