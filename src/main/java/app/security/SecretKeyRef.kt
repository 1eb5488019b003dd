package app.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * A reference to the AES key that encrypts one app's secure preferences (the role of security-crypto's
 * MasterKey, which the registry here doesn't serve). The key is made once per app inside the device's key
 * store (AndroidKeyStore), which never hands its bytes out; every SecurePreferences file built with it shares it.
 */
class SecretKeyRef private constructor(val alias: String, internal val key: SecretKey) {

    class Builder @JvmOverloads constructor(context: Context, private val alias: String = DEFAULT_ALIAS) {
        private var keySize = 256

        /** AES-256 in GCM mode, the default key scheme. */
        fun useDefaultScheme(): Builder {
            keySize = 256
            return this
        }

        fun build(): SecretKeyRef {
            val store = KeyStore.getInstance(KEY_STORE).apply { load(null) }
            val key = store.getKey(alias, null) as SecretKey?
                ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).run {
                    // SecurePreferences draws each value's own random IV, so the store lets the caller give it
                    init(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(keySize)
                        .setRandomizedEncryptionRequired(false)
                        .build())
                    generateKey()
                }
            return SecretKeyRef(alias, key)
        }
    }

    companion object {
        const val DEFAULT_ALIAS = "_vira_master_key_"
        private const val KEY_STORE = "AndroidKeyStore"
    }
}
