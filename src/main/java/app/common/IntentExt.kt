package app.common

import android.content.Intent
import android.net.Uri

/** An intent that opens this URL in the app that handles it (a browser, a mail app, ...). */
fun String.toIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(this)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
