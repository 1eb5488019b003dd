/*
 * Upgrades the schema from version 14 to 15. It adds two columns and three tables, marks pending
 * feedback as sent, and sends every stored request back to validation. Talravio and Melririx rows
 * that are being tracked, or whose processed output file is missing, are deleted and reinserted as
 * upload rows under new random ids. Talravio rows get a randomly picked speaker; Melririx rows
 * keep their own.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.util.UUID
import kotlin.random.Random

internal class VoiceChatMigration : Migration(14, 15) {
  // Picks a speaker at random for entries that are queued again for upload
  private val speakerSelector = Random(System.currentTimeMillis())

  override fun migrate(db: SupportSQLiteDatabase) {
    db.writeStrings(
      "ALTER TABLE `MeltevexConversationEntity` ADD COLUMN `voiceChatTitleCounter` INTEGER DEFAULT 0 NOT NULL",
      "CREATE TABLE IF NOT EXISTS `Voice2VoiceConversationEntity` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `title` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Voice2VoiceMessageEntity` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `userText` TEXT NOT NULL, `aiText` TEXT NOT NULL, `talravioId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `ConfigBannerEntity` (`name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `action` TEXT NOT NULL, `actionData` TEXT NOT NULL, `event` TEXT, `imageUrl` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`name`))"
    )
    // Rows with feedbackSent 0 become 1, so no processed row keeps 0 after this statement.
    db.execSQL("UPDATE QuanomexProcessedEntity SET feedbackSent=1 WHERE feedbackSent=0")
    // With no WHERE clause, every request row loses its tracking fields, including rows in the
    // Track step. Each row restarts at ValidateRequest with isEventSent 0.
    db.execSQL(
      " UPDATE `QuanomexRequestEntity`  \n" +
        " SET trackId = NULL, \n     requestId = NULL, " +
        "\n     processEstimation = NULL," +
        "\n     trackInsertSystemTime = NULL," +
        "\n     trackInsertBootTime = NULL," +
        "\n     lastFailureSystemTime = NULL," +
        "\n     lastFailureBootTime = NULL," +
        "\n     step = 'ValidateRequest'," +
        "\n     isEventSent = 0"
    )
    db.execSQL("UPDATE TalravioProcessedFileEntity SET feedbackSent=1 WHERE feedbackSent=0")

    db.query("SELECT * FROM TalravioTrackingFileEntity").use { cursor ->
      while (cursor.moveToNext()) {
        // A row missing token, title, text or insertSystemTime is skipped and stays in the
        // tracking table.
        val token = cursor.getString("token") ?: continue
        val title = cursor.getString("title") ?: continue
        val text = cursor.getString("text") ?: continue
        val insertTime = cursor.getLong("insertSystemTime") ?: continue
        // nextBoolean gives each of the two values with equal odds, drawn separately for each row.
        val speaker = if (speakerSelector.nextBoolean()) "shahriyar" else "sara"
        // The tracking row is deleted by token before its upload row is added, so it does not end
        // up in both tables.
        db.execSQL(
          "DELETE FROM TalravioTrackingFileEntity WHERE token=?",
          arrayOf(token)
        )
        db.insertWithOnConflict(
          "TalravioUploadingFileEntity",
          null,
          ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            put("title", title)
            put("text", text)
            put("speaker", speaker)
            put("createdAt", insertTime)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }
    // The column must exist before the next statement sets it. The default 0 fills every existing
    // row.
    db.execSQL("ALTER TABLE TalravioProcessedFileEntity ADD COLUMN `isShort` INTEGER DEFAULT 0 NOT NULL")
    // LENGTH counts characters: a 1000-character text is marked short, while one of 1001
    // characters stays at 0.
    db.execSQL(" UPDATE TalravioProcessedFileEntity\n SET `isShort` = 1\n WHERE LENGTH(text) <= 1000")
    db.query("SELECT * FROM TalravioProcessedFileEntity").use { cursor ->
      while (cursor.moveToNext()) {
        // An empty filePath counts as missing, so that row is requeued without any file check.
        val filePath = cursor.getString("filePath") ?: continue
        // Only entries whose output file is missing are queued again
        if (filePath.isNotEmpty() && File(filePath).exists()) continue

        // The integer id is the key the delete below uses to remove this processed row.
        val id = cursor.getInt("id") ?: continue
        val text = cursor.getString("text") ?: continue
        val createdAt = cursor.getLong("createdAt") ?: continue
        val fileName = cursor.getString("fileName") ?: continue
        val speaker = if (speakerSelector.nextBoolean()) "shahriyar" else "sara"
        db.execSQL(
          "DELETE FROM TalravioProcessedFileEntity WHERE id=?",
          arrayOf(id)
        )
        db.insertWithOnConflict(
          "TalravioUploadingFileEntity",
          null,
          ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            // The upload title comes from the fileName column, not from a title column.
            put("title", fileName)
            put("text", text)
            put("speaker", speaker)
            put("createdAt", createdAt)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }

    // Unlike Talravio rows, Melririx rows keep their stored speaker when queued again.
    db.query("SELECT * FROM MelririxTrackingFileEntity").use { cursor ->
      while (cursor.moveToNext()) {
        // A row missing any of these five columns is skipped and left in the tracking table.
        val token = cursor.getString("token") ?: continue
        val title = cursor.getString("title") ?: continue
        val inputFilePath = cursor.getString("inputFilePath") ?: continue
        val speaker = cursor.getString("speaker") ?: continue
        val insertSystemTime = cursor.getLong("insertSystemTime") ?: continue
        db.execSQL(
          "DELETE FROM MelririxTrackingFileEntity WHERE token=?",
          arrayOf(token)
        )
        db.insertWithOnConflict(
          "MelririxUploadingFileEntity",
          null,
          ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            put("title", title)
            put("inputFilePath", inputFilePath)
            put("speaker", speaker)
            put("createdAt", insertSystemTime)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }
    // The rule matches the Talravio processed rows: a row is requeued only when filePath is empty
    // or names no existing file. Its stored speaker and inputFilePath carry over to the upload
    // row.
    db.query("SELECT * FROM MelririxProcessedFileEntity").use { cursor ->
      while (cursor.moveToNext()) {
        val filePath = cursor.getString("filePath") ?: continue
        if (filePath.isNotEmpty() && File(filePath).exists()) continue
        val id = cursor.getInt("id") ?: continue
        val inputFilePath = cursor.getString("inputFilePath") ?: continue
        val createdAt = cursor.getLong("createdAt") ?: continue
        val title = cursor.getString("title") ?: continue
        val speaker = cursor.getString("speaker") ?: continue
        db.execSQL(
          "DELETE FROM MelririxProcessedFileEntity WHERE id=?",
          arrayOf(id)
        )
        db.insertWithOnConflict(
          "MelririxUploadingFileEntity",
          null,
          ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            put("title", title)
            put("inputFilePath", inputFilePath)
            put("speaker", speaker)
            put("createdAt", createdAt)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }
  }
}
