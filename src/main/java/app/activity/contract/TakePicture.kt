/*
 * Launches the camera to write a photo to a Uri that the caller supplies, and reports only whether
 * the capture succeeded.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.EXTRA_OUTPUT

class TakePicture : ActivityResultContract<Uri, Boolean>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent(ACTION_IMAGE_CAPTURE)
            .putExtra(EXTRA_OUTPUT, input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SynchronousResult<Boolean>? {
        // There is never a cached answer, so every call opens the camera.
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Boolean {
        // Any returned Intent is ignored; the image, if any, is already at the input Uri.
        return resultCode == Activity.RESULT_OK
    }

}
