/*
 * Asks for a set of runtime permissions in one request and returns a map from each permission name
 * to whether it was granted. Before launching, getSynchronousResult can answer with no UI at all.
 * Otherwise the result Intent's parallel name and grant arrays are paired up in parseResult.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map, so nothing is launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        for (

            s

        in input) {
            val result =
                ContextCompat.checkSelfPermission(context, s)
            // A single permission that is not yet granted means the whole request must be
            // launched, which null signals.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }
        // Every permission is already granted, so each one maps to true; a name listed twice still
        // yields one key.
        val permissionsToGrantResults = input.associateWith { true }
        return SynchronousResult(permissionsToGrantResults)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        // A missing names or grant array yields an empty map rather than a partial one.
        val permissions = intent?.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        ) ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        ) ?: return emptyMap()
        val values = grantResults.map { toResult ->
            toResult == PackageManager.PERMISSION_GRANTED
        }
        // The two arrays are paired by position, and zip stops at the shorter one: names [A, B]
        // with results [GRANTED, DENIED] give {A=true, B=false}.
        return permissions.toList().zip(values).toMap()
    }
}
