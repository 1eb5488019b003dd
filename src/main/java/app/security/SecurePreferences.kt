/*
 * Wraps an ordinary SharedPreferences file so that values are encrypted as they are put and
 * decrypted on every read. The editor turns each typed value into text, tags it with a one-letter
 * type and seals it under a fresh IV. The getters reverse this and return the caller's default
 * whenever an entry is missing, has another type or fails to decrypt. Listeners are wrapped so
 * they receive this object rather than the inner file. Old values can only be read back with the
 * same SecretKeyRef key.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * SharedPreferences whose values are stored encrypted with AES/GCM under a [SecretKeyRef] (the role of
 * security-crypto's EncryptedSharedPreferences). Each value is kept as "type|base64(iv + ciphertext)";
 * the names stay readable so that listeners see the names callers use.
 */
class SecurePreferences private constructor(
    private val prefs: SharedPreferences,
    private val keyRef: SecretKeyRef,
) : SharedPreferences {

    /**
     * Maps each caller's listener to the wrapper registered in its place, so unregistering can
     * give the inner file that very object; registering the same listener twice reuses its
     * wrapper.
     */
    private val listeners = HashMap<SharedPreferences.OnSharedPreferenceChangeListener?, SharedPreferences.OnSharedPreferenceChangeListener>()

    private fun encrypt(type: Char, value: String): String {
        // A fresh random 12-byte IV for every write, so the same value is sealed differently each
        // time; the IV is stored ahead of the ciphertext so decrypt can find it.
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keyRef.key, GCMParameterSpec(128, iv))
        // GCM appends a 16-byte tag: putInt(42) seals "42" into 2 + 16 bytes, which is 30 bytes
        // with the IV and 40 Base64 characters after "I|".
        val sealed = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return type + "|" + Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    /** Returns the type tag and the plain text, or null when the entry is missing or unreadable. */
    private fun decrypt(stored: String?): Pair<Char, String>? {
        // Anything not shaped as a tag character followed by '|' counts as missing, including
        // values put in the file without going through this class.
        if (stored == null || stored.length < 2 || stored[1] != '|') return null
        return try {
            val bytes = Base64.decode(stored.substring(2), Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The first 12 bytes are the IV and the rest is ciphertext plus tag; a wrong key,
            // altered bytes or malformed Base64 throws, and the catch turns that into null.
            cipher.init(Cipher.DECRYPT_MODE, keyRef.key, GCMParameterSpec(128, bytes, 0, 12))
            stored[0] to String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A stored value of another type reads as missing, so getInt on a string entry returns the
     * default instead of failing.
     */
    private fun read(key: String?, type: Char): String? =
        decrypt(prefs.getString(key, null))?.takeIf { it.first == type }?.second

    /**
     * Turns a decrypted entry back into its typed value for getAll. A 'T' entry is split on NUL,
     * so a set holding only the empty string was joined to "" and comes back as an empty set.
     */
    private fun decode(entry: Pair<Char, String>): Any? = when (entry.first) {
        'S' -> entry.second
        'I' -> entry.second.toInt()
        'L' -> entry.second.toLong()
        'F' -> entry.second.toFloat()
        'B' -> entry.second.toBoolean()
        'T' -> if (entry.second.isEmpty()) emptySet<String>() else entry.second.split('\u0000').toSet()
        else -> null
    }

    override fun getAll(): MutableMap<String, *> {
        val all = HashMap<String, Any?>()
        for ((name, stored) in prefs.all) {
            // Non-string entries and entries that fail to decrypt are left out, so getAll can
            // return fewer names than the file holds.
            val entry = decrypt(stored as? String) ?: continue
            all[name] = decode(entry)
        }
        return all
    }

    override fun getString(key: String?, defValue: String?): String? = read(key, 'S') ?: defValue

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        val text = read(key, 'T') ?: return defValues
        // Each call builds a new HashSet, so changing the returned set does not touch the stored
        // value.
        return if (text.isEmpty()) HashSet() else text.split('\u0000').toHashSet()
    }

    /**
     * Text that no longer parses as the requested type falls back to the default.
     */
    override fun getInt(key: String?, defValue: Int): Int = read(key, 'I')?.toIntOrNull() ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key, 'L')?.toLongOrNull() ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key, 'F')?.toFloatOrNull() ?: defValue

    /**
     * Only "true", in any letter case, reads as true.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key, 'B')?.toBoolean() ?: defValue

    /**
     * Checks the raw file, so it is true even for an entry that fails to decrypt or has another
     * type, while the getters return their defaults for it.
     */
    override fun contains(key: String?): Boolean = prefs.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        val wrapper = synchronized(listeners) {
            listeners.getOrPut(listener) {
                // The wrapper reports this object rather than the inner file, and it passes the
                // key through unchanged because names are stored in plain text.
                SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    listener?.onSharedPreferenceChanged(this@SecurePreferences, key)
                }
            }
        }
        // The map also keeps the wrapper strongly reachable; Android's preferences hold listeners
        // only weakly, so without the map it could be collected.
        prefs.registerOnSharedPreferenceChangeListener(wrapper)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // A listener that was never registered returns here without touching the inner file.
        val wrapper = synchronized(listeners) { listeners.remove(listener) } ?: return
        prefs.unregisterOnSharedPreferenceChangeListener(wrapper)
    }

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        /**
         * Values are encrypted as soon as they are put, so the inner editor only ever holds
         * ciphertext; a null string or null set removes the entry instead.
         */
        private fun put(key: String?, type: Char, value: String?): SharedPreferences.Editor {
            if (value == null) editor.remove(key) else editor.putString(key, encrypt(type, value))
            return this
        }

        override fun putString(key: String?, value: String?) = put(key, 'S', value)
        /**
         * Set items are joined with NUL separators, so an item that itself contains NUL splits
         * into several items when read back.
         */
        override fun putStringSet(key: String?, values: MutableSet<String>?) = put(key, 'T', values?.joinToString("\u0000"))
        /**
         * Numbers and booleans are stored as their toString text, for example 1.5f as "1.5", and
         * the getters parse them back.
         */
        override fun putInt(key: String?, value: Int) = put(key, 'I', value.toString())
        override fun putLong(key: String?, value: Long) = put(key, 'L', value.toString())
        override fun putFloat(key: String?, value: Float) = put(key, 'F', value.toString())
        override fun putBoolean(key: String?, value: Boolean) = put(key, 'B', value.toString())
        override fun remove(key: String?): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        /**
         * commit writes before returning and reports success; apply writes in the background.
         */
        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
    }

    companion object {
        /**
         * One SecureRandom supplies the IVs for every instance.
         */
        private val random = SecureRandom()

        /** Opens (or makes) the preferences file [fileName], encrypted with [keyRef]. */
        @JvmStatic
        fun create(context: Context, fileName: String, keyRef: SecretKeyRef): SharedPreferences =
            SecurePreferences(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), keyRef)
    }
}
