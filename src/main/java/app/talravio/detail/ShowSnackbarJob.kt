/*
 * Shows the track-queued string in the given snackbar host, and run suspends until that snackbar
 * is dismissed or times out.
 */
package app.talravio.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState

private class ShowSnackbarJob(
   private val snackbarHostState: SnackbarHostState,
   private val context: Context) {
   suspend fun run() {
      val message = context.getString(ai.ralrevia.app.R.string.v2_playlist_track_queued)
      snackbarHostState.showSnackbar(message)
   }
}
