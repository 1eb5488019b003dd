/*
 * Bundles an Android Context with a Moshi instance so both can be passed together.
 */
package app.utils.data

import android.content.Context
import com.squareup.moshi.Moshi

class AppDependencies(
    val context: Context,
    val moshi: Moshi
)
