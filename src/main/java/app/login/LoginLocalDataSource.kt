/*
 * Wipes a signed-in user's local data and watches the encrypted preferences. Each collector of
 * tokenFlow gets its own listener on encryptedPrefs, which is removed when collection ends.
 * cleanAllUserData runs in a fixed order: it deletes files under set folders of filesDir, empties
 * set Room tables in one transaction, resets palette state, runs the edit pipeline, then removes
 * counter keys from prefs.
 */
package app.login

import androidx.room.RoomDatabase
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.withTransaction
import app.editing.pipeline.EditPipeline
import app.editing.pipeline.PaletteActiveStateManager
import app.files.FileCache
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LoginLocalDataSource(
   val encryptedPrefs : SharedPreferences,
   private val prefs: SharedPreferences,
   private val fileCache : FileCache,
   private val db : RoomDatabase,
   private val activeStateManager: PaletteActiveStateManager,
   private val paletteStoreHolder: EditPipeline
) {
  /**
   * The listener gets both the producer scope and this data source; awaitClose keeps the flow open
   * until the collector cancels, then unregisters it so no callback outlives collection.
   */
  val tokenFlow = callbackFlow {
      val listener = TokenChangeListener(this,this@LoginLocalDataSource)

      encryptedPrefs.registerOnSharedPreferenceChangeListener(listener)

      awaitClose {
          encryptedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
      }
  }


    suspend fun cleanAllUserData() {
        withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Unit> { continuation ->
            var cancelled = false
            // Cancellation only sets a flag, so deletion stops at the next directory or file check
            // rather than at once.
            continuation.invokeOnCancellation { cancelled = true }
            // Delete file cache directories
            val cacheDir = fileCache.context.filesDir
            if (cacheDir.exists()) {
                for (dir in listOf(
                    File(cacheDir, "quanomex"),
                    File(cacheDir, "talravio"),
                    File(cacheDir, "cyraro"),
                    File(cacheDir, "melririx"),
                    File(cacheDir, "palette/tmp")
                )) {
                    if (cancelled || !dir.exists()) continue
                    // Bottom-up order deletes children before their folder, so each folder is
                    // empty by its turn and is removed too; failed deletes are ignored.
                    for (file in dir.walkBottomUp()) {
                        if (cancelled) break
                        runCatching { if (file.exists()) file.delete() }
                    }
                }
            }
            // Resumes only after the walk ends, so the database step never starts while files are
            // still being removed.
            continuation.resume(Unit)
        }
        }

        // Delete database data
        withContext(Dispatchers.IO) {
            // The outer runCatching swallows a failed transaction, so the state reset and pipeline
            // run below still happen.
            runCatching {
                db.withTransaction {
                    // Delete all tables
                    for (table in listOf(
                        "QuanomexProcessedFileEntity", "QuanomexTrackingFileEntity",
                        "QuanomexUploadingFileEntity", "TalravioProcessedFileEntity",
                        "TalravioTrackingFileEntity", "TalravioUploadingFileEntity", "CyraroHistoryEntity",
                        "CyraroRequestEntity", "CyraroProcessedEntity", "MelririxUploadingFileEntity",
                        "MelririxTrackingFileEntity", "MelririxProcessedFileEntity",
                        "MelririxCheckingFileEntity", "MeltevexConversationEntity",
                        "MeltevexUserMessageEntity", "MeltevexBotMessageEntity", "MeltevexSyncEntity",
                        "PaletteEnhancementProcessedEntity", "PaletteEnhancementTrackingEntity",
                        "PaletteEnhancementUploadingEntity", "PaletteStylizationProcessedEntity",
                        "PaletteStylizationTrackingEntity", "PaletteStylizationUploadingEntity"
                    )) {
                        // Per-table runCatching lets a failing statement be skipped without
                        // stopping the remaining deletes.
                        runCatching {
                            // Deletes every row but keeps the table; backticks quote the name.
                            db.openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
                        }
                    }
                }
            }

            // Clear active states
            activeStateManager.resetActiveState()

            paletteStoreHolder.run()
        }

        // Reset counters in SharedPreferences

        prefs.edit {
            // Runs on the caller's dispatcher after both IO blocks; core-ktx edit applies changes
            // asynchronously by default.
            remove("defaultNameCounter")
            remove("defaultVoiceNameCounter")
            remove("melririxDefaultCounter")
            remove("MeltevexConversationCounter")
        }
    }


}
