package app.ui3

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import ai.ralrevia.app.R
import app.di.HiltBaseActivity
import app.files.getMimeType
import java.io.File
import timber.log.Timber

class FileShareHelper(private val context: HiltBaseActivity) {

    /**
     * The boolean result of sharing is discarded here.
     */
    fun shareFilePath(filePath: String){
        val file = File(filePath)
        shareFile(file)
    }

    fun shareFile(file: File): Boolean {
        if (!file.exists()) return false

        // The authority must match the provider declared as package name plus ".provider", or this
        // call throws.
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )

        // Without a MIME type the file cannot be shared
        val mimeType = file.getMimeType() ?: return false

        // Prepare the share intent
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // Assignment replaces all flags, so the read grant must be added afterwards.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the receiving app read the content URI without broader storage access.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        var isShareSuccess = false
        // A failure to start the chooser shows a toast and logs instead of propagating.
        try {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_file)
                )
            )
            // Success means only that the chooser started, not that the file was sent.
            isShareSuccess = true
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.action_cannot_be_performed),
                Toast.LENGTH_SHORT
            ).show()
            Timber.e(context.getString(R.string.action_cannot_be_performed))
            Timber.e(e.message)
        }
        return isShareSuccess
    }

    fun shareText(text: String) {
        // Return early if text is empty
        if (text.isEmpty()) return

        // Create intent for sharing text
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            // No URI grant is needed since the text travels inside the intent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Start activity to share text
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.share_file)
            )
        )
    }
}
