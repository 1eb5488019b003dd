/*
 * Brings the schema to endVersion in a single migrate pass. It adds a nullable inputImagePath
 * column to CyraroRequestEntity and CyraroProcessedEntity, rebuilds CyraroHistoryEntity so that
 * its key spans prompt and inputImagePath, and creates the Palette change-background,
 * remove-background and remove-object tables. The two ALTER statements need CyraroRequestEntity
 * and CyraroProcessedEntity to exist already, and ProcessedFilesMigration creates them, so that
 * migration has to run earlier in the chain. Apart from the history rebuild, which copies the old
 * rows across, every table created here starts empty.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds inputImagePath to the Cyraro tables, rebuilds CyraroHistoryEntity with a composite key, and
 * creates the Palette background and object tables.
 */
class PaletteTablesMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {


    /**
     * Room checks the migrated schema against the tables its entities expect, so the column names,
     * types, nullability and primary keys in these statements have to match those entities
     * exactly. The history block must keep its create, copy, drop and rename order.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // The column has no default, so SQLite's ADD COLUMN leaves every existing request row with
        // NULL here. The rebuilt history table instead declares a NOT NULL column with a default.
        db.execSQL(
            "ALTER TABLE CyraroRequestEntity ADD COLUMN `inputImagePath` TEXT"
        )

        // Processed rows written before this migration also get NULL, because this statement gives
        // no default.
        db.execSQL(
            "ALTER TABLE CyraroProcessedEntity ADD COLUMN `inputImagePath` TEXT"
        )

        /**
         * CyraroHistoryEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `CyraroHistoryEntityNew` ( `prompt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `inputImagePath` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`prompt`, `inputImagePath`))"
        )

        // SQLite cannot change a primary key in place, so the table is rebuilt: a new table with
        // the composite key, a copy, a drop and then a rename. The copy writes the same literal
        // the new column uses as its default, so old rows look like rows inserted without an image
        // path, and each row's key becomes its prompt plus that value.
        db.execSQL("INSERT INTO `CyraroHistoryEntityNew` (prompt, createdAt, inputImagePath) SELECT prompt, createdAt, '' FROM CyraroHistoryEntity")

        // The old table is dropped only after the copy has finished. If a previous run left
        // CyraroHistoryEntityNew behind, CREATE IF NOT EXISTS keeps it and the insert may hit
        // duplicate keys.
        db.execSQL("DROP TABLE CyraroHistoryEntity")

        // The rename comes last so the rebuilt table takes the name the entity expects. Until this
        // runs, the old data lives only in CyraroHistoryEntityNew.
        db.execSQL("ALTER TABLE CyraroHistoryEntityNew RENAME TO CyraroHistoryEntity")

        /**
         * CyraroHistoryEntity ###Finished
         */

        /**
         * PaletteChangeBackgroundGallery ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `ConfigPaletteChangeBackgroundGalleryImageEntity` (`category` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `smallImageId` TEXT NOT NULL, `largeImageId` TEXT NOT NULL, PRIMARY KEY(`category`, `smallImageId`))"
        )
        // Keyed on prompt alone, unlike the rebuilt Cyraro history table, which also keys on
        // inputImagePath. A second row with the same prompt collides with the first.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundHistoryEntity` (`prompt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`prompt`))"
        )
        // Keyed on smallImageUrl only, while the config gallery table above keys on category plus
        // smallImageId. smallImagePath and largeImagePath are the only nullable columns, so rows
        // can be inserted without them.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundGallerySampleEntity` (`smallImageUrl` TEXT NOT NULL, `category` TEXT NOT NULL, `largeImageUrl` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `smallImagePath` TEXT, `largeImagePath` TEXT, PRIMARY KEY(`smallImageUrl`))"
        )
        /**
         * PaletteChangeBackgroundGallery ###Finished
         */

        /**
         * PaletteChangeBackgroundRequest ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundRequestEntity` (`id` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `mode` TEXT NOT NULL, `step` TEXT NOT NULL, `prompt` TEXT, `englishPrompt` TEXT, `color` TEXT, `customImageType` TEXT, `customImageData` TEXT, `processedCustomImagePath` TEXT, `serverId` TEXT, `fileCount` INTEGER, `requestTrackEstimationTime` INTEGER, `vqaTrackId` TEXT, `vqaEstimationTime` INTEGER, `requestTrackInsertSystemTime` INTEGER, `requestTrackInsertBootTime` INTEGER, `vqaInsertSystemTime` INTEGER, `vqaInsertBootTime` INTEGER, PRIMARY KEY(`id`))"
        )

        // resultPaths is NOT NULL with no default, so every insert has to supply it. trackId,
        // prompt and the two rate-limit times may be left NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundProcessedRequestEntity` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `trackId` TEXT, `resultPaths` TEXT NOT NULL, `prompt` TEXT, `createdAt` INTEGER NOT NULL, `rateLimitedAtSystemTime` INTEGER, `rateLimitedAtBootTime` INTEGER, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteChangeBackgroundRequest ###Finished
         */

        /**
         * PaletteRemoveBackgroundUploadingEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteRemoveBackgroundUploadingEntity` (`id` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteRemoveBackgroundUploadingEntity ###Finished
         */

        /**
         * PaletteRemoveBackgroundTrackingEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteRemoveBackgroundTrackingEntity` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteRemoveBackgroundTrackingEntity ###Finished
         */

        /**
         * PaletteRemoveBackgroundProcessedEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteRemoveBackgroundProcessedEntity` (`id` TEXT NOT NULL, `trackId` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `generatedMaskPath` TEXT NOT NULL, `status` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteRemoveBackgroundProcessedEntity ###Finished
         */

        /**
         * PaletteRemoveObjectUploadingEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteRemoveObjectUploadingEntity` (`id` TEXT NOT NULL, `targetHeight` INTEGER NOT NULL, `targetWidth` INTEGER NOT NULL, `mode` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `inputMaskPath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteRemoveObjectUploadingEntity ###Finished
         */

        /**
         * PaletteRemoveObjectTrackingEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteRemoveObjectTrackingEntity` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `inputMaskPath` TEXT NOT NULL, `processEstimation` INTEGER, `targetHeight` INTEGER NOT NULL, `targetWidth` INTEGER NOT NULL, `mode` TEXT NOT NULL, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteRemoveObjectTrackingEntity ###Finished
         */

        /**
         * PaletteRemoveObjectProcessedEntity ###Started
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PaletteRemoveObjectProcessedEntity` (`id` TEXT NOT NULL, `imageId` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `inputMaskPath` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `targetHeight` INTEGER NOT NULL, `targetWidth` INTEGER NOT NULL, `status` INTEGER, `mode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `markedForSuccessOperation` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        /**
         * PaletteRemoveObjectProcessedEntity ###Finished
         */
    }
}
