/*
 * Gives each alias one lasting AES key. The builder reads that key's Base64 text from a private
 * preferences file, or, on first use, generates a key and saves it there before returning it.
 * Every later build with the same alias returns the same bytes, and that is what lets
 * SecurePreferences read back values it wrote earlier.
 */
package app.security

import android.content.Context
import android.util.Base64
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * A reference to the AES key that encrypts one app's secure preferences (the role of security-crypto's
 * MasterKey, which the registry here doesn't serve). The key is made once per app and kept in the app's
 * private key file; every SecurePreferences file built with it shares it.
 */
class SecretKeyRef private constructor(val alias: String, internal val key: SecretKey) {

    class Builder @JvmOverloads constructor(context: Context, private val alias: String = DEFAULT_ALIAS) {
        /**
         * Holding the application context keeps a builder made from an activity from keeping that
         * activity alive.
         */
        private val appContext = context.applicationContext ?: context
        private var keySize = 256

        /** AES-256 in GCM mode, the default key scheme. */
        fun useDefaultScheme(): Builder {
            keySize = 256
            return this
        }

        fun build(): SecretKeyRef {
            val store = appContext.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE)
            val stored = store.getString(alias, null)
            val key = if (stored != null) {
                // A stored key is used as it is, so keySize only matters when a new key is
                // generated; a 256-bit key is 32 bytes, which is 44 Base64 characters.
                SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
            } else {
                val generator = KeyGenerator.getInstance("AES")
                generator.init(keySize)
                generator.generateKey().also {
                    // commit writes synchronously, so the key is on disk before any value is
                    // encrypted with it.
                    store.edit().putString(alias, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).commit()
                }
            }
            return SecretKeyRef(alias, key)
        }
    }

    /**
     * Changing either name makes build find no key and generate a new one; SecurePreferences then
     * cannot decrypt older values and returns the defaults.
     */
    companion object {
        const val DEFAULT_ALIAS = "_vira_master_key_"
        private const val KEY_FILE = "__vira_secret_keys__"
    }
}
