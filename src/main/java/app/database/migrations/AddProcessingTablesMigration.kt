/*
 * Upgrades the Room schema by adding two flag columns, moving tile rate-limit settings into a new
 * ConfigRateLimitEntity table, and rebuilding ConfigTileEntity without its rate-limit columns. It
 * then creates a banner table and three tables each for palette enhancement and stylization jobs.
 * The order of steps matters: the rate-limit values are read from the tile table before that table
 * is dropped, so moving the copy after the drop would lose them. Every statement runs on the
 * single database handle passed to migrate.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddProcessingTablesMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing rows receive 0 from the DEFAULT, which SQLite requires when a NOT NULL column
        // is added to a table that may already hold rows.
        db.execSQL("ALTER TABLE `CyraroProcessedFileEntity` ADD COLUMN `isProcessNotFound` INTEGER DEFAULT 0 NOT NULL")
        db.execSQL("ALTER TABLE `MeltevexBotMessageEntity` ADD COLUMN  `isRated` INTEGER DEFAULT 0 NOT NULL")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `ConfigRateLimitEntity` (`name` TEXT NOT NULL, `status` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `count` INTEGER NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`name`))",
        )

        // SQLite table names are case-insensitive, so configTileEntity is the same table that is
        // rebuilt below. The aliases rename the old columns to the new table's column names, so
        // one set of keys serves both the cursor reads and the ContentValues.
        db.query("SELECT name, rateLimitDuration AS duration, rateLimitCount AS count FROM `configTileEntity`")
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val duration = cursor.readLong("duration")
                    val count = cursor.readInt("count")
                    val name = cursor.readString("name")

                    // Rows missing either rate-limit value are skipped, as are rows whose name
                    // reads as the text "null". For example, a tile with count 5 and a NULL
                    // duration gets no rate-limit row.
                    if (count != null && duration != null && name != "null") {
                        val values = ContentValues()
                        values.put("name", name)
                        values.put("duration", duration)
                        values.put("count", count)
                        // A Boolean in ContentValues is stored as 1 in the INTEGER column, so
                        // every copied limit starts enabled and is marked as coming from Tiles.
                        values.put("status", true)
                        values.put("source", "Tiles")
                        // With CONFLICT_REPLACE, a repeated name overwrites the earlier row
                        // instead of failing the migration.
                        db.insert(
                            "ConfigRateLimitEntity",
                            CONFLICT_REPLACE,
                            values,
                        )
                    }
                }
            }

        // The create-copy-drop-rename sequence keeps only name, message, status and minVersion, so
        // rateLimitDuration and rateLimitCount are discarded.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `ConfigTileEntityNew` (`name` TEXT NOT NULL, `message` TEXT NOT NULL, `status` INTEGER NOT NULL, `minVersion` INTEGER, PRIMARY KEY(`name`))",
        )
        // INSERT ... SELECT copies every existing tile row, and the leading spaces and newline
        // inside the string have no effect on the SQL.
        db.execSQL(
            "                        INSERT INTO `ConfigTileEntityNew` (name, message, status, minVersion)\n                        SELECT name, message, status, minVersion FROM `ConfigTileEntity`",
        )
        db.execSQL(
            "DROP TABLE IF EXISTS `ConfigTileEntity`",
        )
        // After the rename, the rebuilt table carries the original name again.
        db.execSQL(
            "ALTER TABLE `ConfigTileEntityNew` RENAME TO `ConfigTileEntity`",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `ConfigPaletteBannerEntity` (`name` TEXT NOT NULL, `lastChanged` INTEGER NOT NULL, PRIMARY KEY(`name`))",
        )

        // Enhancement and stylization each get uploading, tracking and processed tables. In the
        // tracking tables, insert times are required, while the estimation and failure-time
        // columns may be NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteEnhancementUploadingEntity` (`id` TEXT NOT NULL, `scale` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteEnhancementTrackingEntity` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `scale` INTEGER NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteEnhancementProcessedEntity` (`id` TEXT NOT NULL, `imageUrl` TEXT, `imagePath` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `scale` TEXT NOT NULL, `status` TEXT, `createdAt` INTEGER NOT NULL, `markedForSuccessOperation` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteStylizationUploadingEntity` (`id` TEXT NOT NULL, `style` TEXT NOT NULL, `filePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteStylizationTrackingEntity` (`id` TEXT NOT NULL, `trackId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `style` TEXT NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteStylizationProcessedEntity` (`id` TEXT NOT NULL, `imageId` TEXT, `imagePath` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `style` TEXT NOT NULL, `status` TEXT, `createdAt` INTEGER NOT NULL, `markedForSuccessOperation` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
    }
}
