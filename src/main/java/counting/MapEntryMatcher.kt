/*
 * Tests whether a map holds a given key-value pair, so a key mapped to null differs from an absent
 * key.
 */
package counting

object MapEntryMatcher {
    /**
     * [entry]そのもののエントリを、自 [Map] が保持しているかどうか
     */
    fun <K, V> Map<out K?, V?>.entryMatches(
        entry: Map.Entry<K, V?>,
    ): Boolean {
        val value = this[entry.key]
        return if (value != null) {
            value == entry.value
        } else {
            // A null lookup can mean a missing key or a stored null; containsKey tells them apart,
            // so a missing key never matches a null-valued entry.
            entry.value == null && containsKey(entry.key)
        }
    }
}
