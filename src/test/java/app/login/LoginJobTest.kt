package app.login

import app.testing.StandInServerRule
import app.network.result.Result
import app.testing.appComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login's error paths (J3), through the login repository the app's component builds, against the
 * stand-in auth server; signing in and out from the screens: ShellJobTest.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
    }

    @Test
    fun aWrongCodeOrANumberTheServerRefusesLogsNoOneIn() = runBlocking {
        val login = appComponent().loginRepository
        assertTrue(login.sendOtp("12345") is Result.ErrorResult)
        assertTrue(login.sendOtp("09121234567") is Result.SuccessResult)
        assertTrue(login.verifyOtp("09121234567", "wrong") is Result.ErrorResult)
        assertNull(login.getUserToken())
    }
}
