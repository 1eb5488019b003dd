/*
 * A single map shared by the whole process, keyed by string, holding Bundles.
 */
package util

import android.os.Bundle

/** Results one screen leaves for another, each under its key (e.g. "v2v.store"). */
object ResultStore {
    val bundles: MutableMap<String, Bundle> = mutableMapOf()
}
