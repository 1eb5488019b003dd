/*
 * Keeps one shared snapshot-state map of Bundles by key, building each Bundle only on its first
 * lookup.
 */
package app.ui3

import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateMap

val bundleCache = SnapshotStateMap<String, Bundle>()

inline fun getOrPutBundle(key: String, block: () -> Bundle): Bundle = bundleCache.getOrPut(key, block)
