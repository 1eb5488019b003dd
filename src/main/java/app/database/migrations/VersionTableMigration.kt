/*
 * Adds two tables for version data: one keyed by versionNumber, and a release-note table whose
 * rows get an auto-incremented id and carry a versionNumber. IF NOT EXISTS keeps either statement
 * from failing when its table already exists.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class VersionTableMigration(startVersion: Int, endVersion: Int) :
  Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS `VersionEntity` (`versionNumber` INTEGER NOT NULL, `name` TEXT NOT NULL," +
        " `isForce` INTEGER NOT NULL, `versionName` TEXT NOT NULL, PRIMARY KEY(`versionNumber`))",
    )
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS `ReleaseNoteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
        " `versionNumber` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL)",
    )
  }
}
