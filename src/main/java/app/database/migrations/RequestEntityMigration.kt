/*
 * Moves the Quanomex upload, tracking and processed-file tables into one request table and a new
 * processed table, then drops the three old tables. The schema statements run first so both target
 * tables exist before any copy. Each copy reads every row of an old table through a cursor, skips
 * a row when a required column comes back null, and inserts a new row under a fresh random UUID.
 * The migration also adds a requestId column to another table and rewrites stored Talravio speaker
 * codes.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.UUID

internal class RequestEntityMigration(startVersion: Int, endVersion: Int) :
  Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // The two speaker updates depend on their order. A row stored as '2' first gets the first
    // named value. The next statement then gives the second value to every row not already holding
    // the first, so a row stored as '1' ends with the second value.
    db.writeStrings(
      "ALTER TABLE `CyraroProcessedEntity` ADD COLUMN requestId TEXT",
      "UPDATE `TalravioUploadingFileEntity` SET speaker='shahriyar' WHERE speaker='2'",
      "UPDATE `TalravioUploadingFileEntity` SET speaker='sara' WHERE speaker!='shahriyar'",
      "CREATE TABLE IF NOT EXISTS `QuanomexRequestEntity` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, " +
        "`title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `trackId` TEXT, `requestId` TEXT, `processEstimation` INTEGER," +
        " `step` TEXT NOT NULL, `isEventSent` INTEGER NOT NULL, `trackInsertSystemTime` INTEGER, `trackInsertBootTime` INTEGER, `lastFailureSystemTime` INTEGER," +
        " `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))",
    )

     // This table must exist before the copy from QuanomexProcessedFileEntity further down inserts
     // into it.
     db.execSQL(
      "CREATE TABLE IF NOT EXISTS `QuanomexProcessedEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, " +
        "`text` TEXT NOT NULL, `originalText` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `filePath` TEXT NOT NULL, " +
        "`isSeen` INTEGER NOT NULL, `type` TEXT NOT NULL, `requestId` TEXT NOT NULL, `feedbackSent` INTEGER NOT NULL, " +
        "PRIMARY KEY(`id`))",
    )

    // Pending uploads become requests that start again from validation
    db.query("SELECT * FROM `QuanomexUploadingFileEntity`").use { cursor ->
      while (cursor.moveToNext()) {
        // A row missing createdAt, filePath or title is never copied, so it is lost when the old
        // table is dropped at the end.
        val createdAt = cursor.getLong("createdAt") ?: continue
        val filePath = cursor.getString("filePath") ?: continue
        val title = cursor.getString("title") ?: continue
        db.insertWithOnConflict(
          "QuanomexRequestEntity",
          null,
          ContentValues().apply {
            // The key is a new random id; nothing from the old row is kept as the key.
            put("id", UUID.randomUUID().toString())
            put("createdAt", createdAt)
            put("title", title)
            put("filePath", filePath)
            put("step", "ValidateRequest")
            // The Boolean is stored as 1, so migrated requests start with isEventSent set.
            put("isEventSent", true)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }

    // Files being tracked become requests in the tracking step
    db.query("SELECT * FROM `QuanomexTrackingFileEntity`").use { cursor ->
      while (cursor.moveToNext()) {
        val token = cursor.getString("token") ?: continue
        val requestId = cursor.getString("requestId") ?: continue
        // Unlike the other columns, a null processEstimation does not skip the row; it is written
        // as NULL below.
        val processEstimation = cursor.getInt("processEstimation")
        val filePath = cursor.getString("filePath") ?: continue
        val title = cursor.getString("title") ?: continue
        val insertSystemTime = cursor.getLong("insertSystemTime") ?: continue
        val insertBootTime = cursor.getLong("insertBootTime") ?: continue
        db.insertWithOnConflict(
          "QuanomexRequestEntity",
          null,
          ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            put("trackId", token)
            put("requestId", requestId)
            if (processEstimation != null) {
              put("processEstimation", processEstimation)
            } else {
              putNull("processEstimation")
            }
            put("title", title)
            put("filePath", filePath)
            // Both createdAt and trackInsertSystemTime take insertSystemTime, so a migrated
            // tracking request has the same value in the two columns.
            put("createdAt", insertSystemTime)
            put("trackInsertSystemTime", insertSystemTime)
            put("trackInsertBootTime", insertBootTime)
            // Failure times start empty because no failure data is read from the old row.
            putNull("lastFailureSystemTime")
            putNull("lastFailureBootTime")
            put("step", "Track")
            put("isEventSent", true)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }

    db.query("SELECT * FROM `QuanomexProcessedFileEntity`").use { cursor ->
      while (cursor.moveToNext()) {
        // Every column read here is required; a null in any of the eight skips that file, and it
        // is lost with its table.
        val filePath = cursor.getString("filePath") ?: continue
        val title = cursor.getString("title") ?: continue
        val text = cursor.getString("text") ?: continue
        val requestId = cursor.getString("requestId") ?: continue
        val originalText = cursor.getString("originalText") ?: continue
        val createdAt = cursor.getLong("createdAt") ?: continue
        val isSeen = cursor.getInt("isSeen") ?: continue
        val feedbackSent = cursor.getInt("feedbackSent") ?: continue
        db.insertWithOnConflict(
          "QuanomexProcessedEntity",
          null,
          ContentValues().apply {
            put("id", UUID.randomUUID().toString())
            put("title", title)
            put("text", text)
            put("originalText", originalText)
            put("createdAt", createdAt)
            put("filePath", filePath)
            put("isSeen", isSeen)
            // Every copied row gets type 'Finished', whatever its former state.
            put("type", "Finished")
            put("feedbackSent", feedbackSent)
            put("requestId", requestId)
          },
          SQLiteDatabase.CONFLICT_REPLACE,
        )
      }
    }

    // IF EXISTS keeps each drop from failing when that table is already gone.
    db.execSQL("DROP TABLE IF EXISTS `QuanomexUploadingFileEntity`")
    db.execSQL("DROP TABLE IF EXISTS `QuanomexTrackingFileEntity`")
    db.execSQL("DROP TABLE IF EXISTS `QuanomexProcessedFileEntity`")
  }
}
