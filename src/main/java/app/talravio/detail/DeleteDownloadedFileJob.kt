/*
 * Prepares the item's file on the view model's shared player and, unless keepFile is set, stops
 * and resets the player once preparation succeeded.
 */
package app.talravio.detail

import java.io.File

private class DeleteDownloadedFileJob(
   private val item: TalravioItem,
   private val viewModel: TalravioDetailsBottomSheetViewModel,
   private val keepFile: Boolean) {
   fun run() {
      val file = File(item.filePath)
      val isPrepared = viewModel.playback.prepare(file, true, true)

      if (isPrepared && !keepFile) {
         viewModel.playback.stop()
         viewModel.playback.reset()
      }
   }
}
