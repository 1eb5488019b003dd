package app.login

import app.testing.StandInServerRule
import app.network.result.Result
import app.testing.appComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Logging in with a mobile number and the SMS code, and logging out (J3, J4), through the login
 * repository the app's component builds, against the stand-in auth server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private fun loginRepository(): LoginRepository = appComponent().loginRepository

    @Test
    fun theSentCodeLogsInAWrongCodeDoesNotAndLogoutEndsTheSession() = runBlocking {
        val login = loginRepository()
        val mobile = "09121234567"

        assertTrue(login.sendOtp(mobile) is Result.SuccessResult)
        assertTrue(login.verifyOtp(mobile, "wrong") is Result.ErrorResult)
        assertNull(login.getUserToken())

        assertTrue(login.verifyOtp(mobile, server.otpFor(mobile)) is Result.SuccessResult)
        assertTrue(login.getUserToken() != null)
        assertEquals(mobile, login.getUserMobileNo())

        assertTrue(login.logout() is Result.SuccessResult)
        assertNull(login.getUserToken())
        assertTrue(login.loginRequiredIsShown())
    }

    @Test
    fun aNumberTheServerRefusesIsAnError() = runBlocking {
        assertTrue(loginRepository().sendOtp("12345") is Result.ErrorResult)
    }
}
