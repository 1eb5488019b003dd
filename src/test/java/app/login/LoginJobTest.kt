package app.login

import ai.ralrevia.app.features.login.data.LoginRemoteDataSource
import app.network.result.ApiError
import app.testing.StandInServerRule
import app.network.result.Result
import app.testing.appComponent
import app.testing.logIn
import android.content.Context
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    @Test
    fun noFileOfTheAppHoldsTheKeyThatOpensItsSecurePreferences() {
        appComponent().logIn(standIn.server)
        val context: Context = RuntimeEnvironment.getApplication()
        // The directory holding the preference file "any" is the shared-preferences folder, so
        // every file in it is opened, and its string values are collected.
        val values = context.getSharedPreferencesPath("any").parentFile!!.list().orEmpty()
            .flatMap { context.getSharedPreferences(it.removeSuffix(".xml"), Context.MODE_PRIVATE).all.values }.filterIsInstance<String>()
        // A sealed value is taken as any string whose second character is '|'. After those two
        // characters comes Base64 of a 12-byte IV followed by the ciphertext and tag.
        val sealed = values.filter { it.length > 2 && it[1] == '|' }.map { Base64.decode(it.substring(2), Base64.NO_WRAP) }
        assertTrue(sealed.isNotEmpty())
        // Any string that decodes to exactly 32 bytes could be an AES-256 key.
        val keys = values.mapNotNull { runCatching { Base64.decode(it, Base64.NO_WRAP) }.getOrNull() }.filter { it.size == 32 }
        // A key counts if it decrypts any sealed value with AES/GCM and a 128-bit tag. A wrong key
        // fails the tag check.
        assertEquals(0, keys.count { key -> sealed.any { runCatching { Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, it, 0, 12)) }.doFinal(it, 12, it.size - 12) }.isSuccess } })
    }

    @Test
    fun anErrorPageThatIsNoJsonIsAnErrorWithoutACode() {
        val component = appComponent()
        val remote = LoginRemoteDataSource((component.retrofitProvider.get() as retrofit2.Retrofit).create(LoginApi::class.java), component.moshiProvider.get())
        // An HTML body keeps the status 502 but becomes an empty error body.
        assertEquals(ApiError.HttpError(502, ""), remote.parseErrorResponse(ApiError.HttpError(502, "<html>Bad Gateway</html>")))
    }
}
