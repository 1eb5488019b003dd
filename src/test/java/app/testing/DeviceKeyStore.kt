/*
 * Registers a security provider named AndroidKeyStore whose key store and AES key generator share
 * one synchronized in-memory map from alias to secret key. A caller initialises the generator with
 * a spec that exposes getKeystoreAlias and getKeySize. generateKey then makes a plain JDK AES key
 * of that size and files it under the alias. The store serves lookups, listing and deletion from
 * the same map. Keys cannot be imported or persisted: load does nothing and store throws.
 */
package app.testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's key store, the "AndroidKeyStore" provider that Robolectric lacks: AES keys that
 * a KeyGenParameterSpec asks for, kept in memory by alias for the test JVM's run. The JVM loads it from
 * src/test/resources/device-keystore.security (surefire's argLine), before any sandbox starts, so the spec
 * from the sandbox is read by its getters, not cast.
 */
class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "test stand-in for the device key store") {
    /**
     * Each "Type.Algorithm" entry maps to a class name that the security framework instantiates
     * through its no-arg constructor when getInstance asks for this provider.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        /**
         * Copies the aliases into a list, so later adds or deletes do not change an enumeration
         * already handed out.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Keys live only in the map, so there is nothing to read, yet callers must still call load
         * because KeyStore rejects use before it.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        /**
         * Only secret keys are held, so every certificate query reports none.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            throw UnsupportedOperationException("keys are made by the key store's own generator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException("keys are made by the key store's own generator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Stays null until a spec-based init, and generateKey then fails with
         * IllegalStateException from checkNotNull.
         */
        private var alias: String? = null
        private var size = 256

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The getters are looked up by name, so a spec class from any class loader works,
            // while one lacking them throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec names the key")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec names the key")
        /**
         * Storing under an alias already present replaces the earlier key.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(size) }.generateKey().also { keys[checkNotNull(alias)] = it }
    }

    companion object {
        /**
         * Shared by every Store and Generator instance, so a key generated through one is visible
         * to any KeyStore obtained later in the same JVM.
         */
        private val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())
    }
}
