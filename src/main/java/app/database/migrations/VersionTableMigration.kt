package app.database.migrations

import J5.a_2
import O5.c_2

/**
 * Creates the version and release-note tables.
 */
internal class VersionTableMigration(startVersion: Int, endVersion: Int) :
  a_2(startVersion, endVersion) {
  override fun a(db: c_2) {
    db.E(
      "CREATE TABLE IF NOT EXISTS `VersionEntity` (`versionNumber` INTEGER NOT NULL, `name` TEXT NOT NULL," +
        " `isForce` INTEGER NOT NULL, `versionName` TEXT NOT NULL, PRIMARY KEY(`versionNumber`))",
    )
    // AUTOINCREMENT makes SQLite never reuse ids of deleted release notes.
    db.E(
      "CREATE TABLE IF NOT EXISTS `ReleaseNoteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
        " `versionNumber` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL)",
    )
  }
}
