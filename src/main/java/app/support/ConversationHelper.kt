package app.support

import android.content.Context
import app.quanomex.dao.QuanomexRepository

/**
 * Application-wide holder of the speech-to-text repository and the application context, built once
 * by the application component.
 */
class ConversationHelper(
    val repository: QuanomexRepository,
    val context: Context,
)
