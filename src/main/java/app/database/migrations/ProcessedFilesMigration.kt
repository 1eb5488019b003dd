/*
 * Upgrades older data in one migrate pass. It adds requestId and feedbackSent columns to the
 * Quanomex and Talravio tables (plus originalText on the Quanomex processed table) and sets values
 * on existing rows, then creates the Cyraro request and processed tables. It next reads every row
 * of CyraroTrackingFileEntity and then CyraroProcessedFileEntity, turns each into a
 * CyraroProcessedEntity row and drops the source table. Keyword strings pass through
 * toEnglishTags, which looks up each comma-separated tag in persianToEnglishMap. The new table
 * must exist before the copy loops run, and each source table is dropped only after it has been
 * fully read.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import java.util.UUID

/**
 * Moves the database from startVersion to endVersion. Adds feedback and request columns to the
 * Quanomex and Talravio tables, creates the Cyraro request and processed tables, and folds the two
 * old Cyraro tables into CyraroProcessedEntity.
 */
class ProcessedFilesMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Lookup table for toEnglishTags. A tag matches a key only as an exact whole string, with no
     * trimming or case folding, and the value is what gets written to the new keywords column. A
     * tag with no key here is dropped during migration rather than copied as it stands.
     */
    private val persianToEnglishMap = mapOf(
        "\u0627\u0631\u06cc\u0646 \u0647\u0627\u0646\u0633\u0648\u0646" to "painter_hanson",
        "\u0646\u0648\u0631 \u0632\u0645\u06cc\u0646\u0647" to "la_backlight",
        "\u062e\u0627\u06a9\u0633\u062a\u0631\u06cc" to "color_gray",
        "\u0622\u0641\u062a\u0627\u0628\u06cc" to "mood_sunny",
        "\u0628\u0627\u0631\u0627\u0646\u06cc" to "mood_rainy",
        "\u062a\u0631\u0633\u0646\u0627\u06a9" to "mood_scary",
        "\u062c\u0627\u062f\u0648\u06cc\u06cc" to "mood_magical",
        "\u067e\u0631\u062a\u0648\u06cc \u0646\u0648\u0631" to "la_crepuscular_rays",
        "\u0631\u0648\u06cc\u0627\u06cc\u06cc" to "mood_dreamy",
        "\u0637\u0648\u0641\u0627\u0646\u06cc" to "mood_stormy",
        "4K" to "la_4k",
        "\u0622\u0628\u06cc" to "color_blue",
        "\u0632\u0631\u062f" to "color_yellow",
        "\u0633\u0628\u0632" to "color_green",
        "\u0645\u0633\u06cc" to "color_copper",
        "\u0628\u0631\u0641\u06cc" to "mood_snowy",
        "\u0628\u0646\u0641\u0634" to "color_purple",
        "\u0633\u0641\u06cc\u062f" to "color_white",
        "\u0642\u0631\u0645\u0632" to "color_red",
        "\u0645\u0634\u06a9\u06cc" to "color_black",
        "\u0646\u0626\u0648\u0646" to "color_neon_pink",
        "\u0644\u0626\u0648\u0646\u06cc\u062f \u0622\u0641\u0631\u0645\u0648\u0641" to "painter_afermov",
        "\u0645\u062a\u0642\u0627\u0631\u0646" to "la_symmetry",
        "\u0646\u0627\u0631\u0646\u062c\u06cc" to "color_orange",
        "\u0627\u0646\u0633\u0644 \u0622\u062f\u0627\u0645\u0632" to "painter_adams",
        "\u0642\u0647\u0648\u0647\u200c\u0627\u06cc" to "color_brown",
        "\u0622\u06cc\u0646\u062f\u0647 \u06af\u0631\u0627" to "mood_futuristic",
        "\u0627\u0646\u062f\u06cc \u0648\u0627\u0631\u0647\u0648\u0644" to "painter_warhol",
        "\u06a9\u0644\u0648\u062f \u0645\u0648\u0646\u0647" to "painter_monet",
        "\u0646\u0645\u0627\u06cc \u0628\u0627\u0632" to "la_ultra_wide_angle",
        "Full HD" to "la_full_hd",
        "\u0641\u06cc\u0644\u06cc\u067e \u06a9\u062e" to "painter_koch",
        "\u0646\u0645\u0627\u06cc \u0645\u062a\u0648\u0633\u0637" to "la_medium_shot",
        "\u0646\u0645\u0627\u06cc \u067e\u0627\u06cc\u06cc\u0646" to "la_low_angle",
        "\u0648\u0646\u0633\u0627\u0646 \u0648\u0646 \u06af\u0648\u06af" to "painter_van_gogh",
        "\u0627\u0648\u062a\u0627\u06af\u0627\u0648\u0627 \u0647\u06cc\u0631\u0648\u0634\u06cc\u06af\u0647" to "painter_hiroshige",
        "\u0631\u0632\u06af\u0644\u062f" to "color_rose_gold",
        "\u0637\u0644\u0627\u06cc\u06cc" to "color_golden",
        "\u0645\u0647 \u0622\u0644\u0648\u062f" to "mood_foggy",
        "\u062a\u0648\u0645\u0627\u0633 \u0645\u0648\u0631\u0627\u0646" to "painter_moran",
        "\u0698\u0648\u0632\u0641\u06cc\u0646 \u0648\u0627\u0644" to "painter_wall",
        "\u0646\u0648\u0633\u062a\u0627\u0644\u0698\u06cc\u06a9" to "mood_nostalgic",
        "\u067e\u0627\u0628\u0644\u0648 \u067e\u06cc\u06a9\u0627\u0633\u0648" to "painter_picasso",
        "\u067e\u0631 \u0627\u0646\u0631\u0698\u06cc" to "mood_energetic",
        "\u0646\u0645\u0627\u06cc \u0628\u0627\u0644\u0627" to "la_high_angle",
        "\u0646\u0645\u0627\u06cc \u0628\u0633\u062a\u0647" to "la_closeup",
        "\u0646\u0648\u0631 \u062e\u0648\u0631\u0634\u06cc\u062f" to "la_sunlight"
    )

    /**
     * Each ADD COLUMN below gives its NOT NULL column a DEFAULT. SQLite requires this when a NOT
     * NULL column is added to a table that may already hold rows.
     */
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            "ALTER TABLE `QuanomexProcessedFileEntity` ADD COLUMN `feedbackSent` INTEGER DEFAULT 0 not null"
        )

        db.execSQL(
            "ALTER TABLE `QuanomexProcessedFileEntity` ADD COLUMN `requestId` Text DEFAULT '' NOT NULL"
        )

        // Sets requestId on every existing row to the same value the column default gives.
        db.execSQL(
            "UPDATE QuanomexProcessedFileEntity SET requestId=''"
        )

        // feedbackSent is an INTEGER column, so SQLite's type affinity stores the quoted '0' as
        // the integer 0, the same as the default.
        db.execSQL(
            "UPDATE QuanomexProcessedFileEntity SET feedbackSent ='0'"
        )

        // The tracking tables get requestId only. feedbackSent goes to the processed tables alone.
        db.execSQL(
            "ALTER TABLE `QuanomexTrackingFileEntity` ADD COLUMN `requestId` Text DEFAULT '' NOT NULL"
        )
        db.execSQL(
            "UPDATE QuanomexTrackingFileEntity SET requestId=''"
        )

        // The Talravio tables get the same columns, defaults and fills as the Quanomex tables
        // above.
        db.execSQL(
            "ALTER TABLE `TalravioProcessedFileEntity` ADD COLUMN `feedbackSent` INTEGER DEFAULT 0 not null"
        )

        db.execSQL(
            "ALTER TABLE `TalravioProcessedFileEntity` ADD COLUMN `requestId` Text DEFAULT '' NOT NULL"
        )

        db.execSQL(
            "UPDATE TalravioProcessedFileEntity SET requestId=''"
        )

        db.execSQL(
            "UPDATE TalravioProcessedFileEntity SET feedbackSent ='0'"
        )

        db.execSQL(
            "ALTER TABLE `TalravioTrackingFileEntity` ADD COLUMN `requestId` Text DEFAULT '' NOT NULL"
        )
        db.execSQL(
            "UPDATE TalravioTrackingFileEntity SET requestId=''"
        )



        // originalText is added to the Quanomex processed table only; no Talravio table gets it.
        db.execSQL(
            "ALTER TABLE `QuanomexProcessedFileEntity` ADD COLUMN `originalText` Text DEFAULT '' NOT NULL"
        )
        db.execSQL(
            "UPDATE QuanomexProcessedFileEntity SET originalText=''"
        )


        // Created empty with IF NOT EXISTS, since none of the copied rows below go here.
        // PaletteTablesMigration later alters this table, so this migration has to run before that
        // one.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `CyraroRequestEntity` (" + "`id` TEXT NOT NULL, " + "`prompt` TEXT NOT NULL, " + "`negativePrompt` TEXT NOT NULL, " + "`keywords` TEXT NOT NULL, " + "`style` TEXT NOT NULL, " + "`step` TEXT NOT NULL, " + "`insertedAt` INTEGER NOT NULL, " + "`englishPrompt` TEXT, " + "`englishNegativePrompt` TEXT, " + "`serverId` TEXT, " + "`trackEstimationTime` INTEGER, " + "`vqaTrackId` TEXT, " + "`vqaEstimationTime` INTEGER, " + "`trackInsertSystemTime` INTEGER, " + "`trackInsertBootTime` INTEGER, " + "`rateLimitedAtSystemTime` INTEGER, " + "`rateLimitedAtBootTime` INTEGER, " + "`vqaInsertSystemTime` INTEGER, " + "`vqaInsertBootTime` INTEGER, " + "PRIMARY KEY(`id`))"
        )


        // Target of both copy loops. type holds a text status ("NotFound", "ImageNsfw" or
        // "Finished" as the loops write it), and filePath is its only nullable column.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `CyraroProcessedEntity` (" + "`id` TEXT NOT NULL, " + "`prompt` TEXT NOT NULL, " + "`negativePrompt` TEXT NOT NULL, " + "`keywords` TEXT NOT NULL, " + "`style` TEXT NOT NULL, " + "`createdAt` INTEGER NOT NULL, " + "`type` TEXT NOT NULL, " + "`filePath` TEXT, " + "`feedbackSent` INTEGER NOT NULL, " + "PRIMARY KEY(`id`))"
        )



        // This must run after CyraroProcessedEntity is created and before the old table is dropped.
        // Tracking rows never produced a file, so each is stored as "NotFound" with a null
        // filePath.
        val selectTrackingData = "SELECT * FROM `CyraroTrackingFileEntity`"
        // use closes the cursor when the loop ends or throws, so the cursor is closed before the
        // DROP below runs.
        db.query(selectTrackingData).use { cursor ->
            while (cursor.moveToNext()) {
                val oldKeywordsString =
                    cursor.getNonNullString("keywords")
                // Keywords are rewritten rather than copied, so tags with no map entry disappear
                // from the migrated row.
                val newKeywordsString = toEnglishTags(oldKeywordsString)

                val oldPrompt = cursor.getNonNullString("prompt")
                val oldNegativePrompt = cursor.getNonNullString("negativePrompt")
                val oldStyle = cursor.getNonNullString("style")
                // createdAt for tracking rows is taken from their insertSystemTime column.
                val oldInsertSystemTime = cursor.getLong("insertSystemTime")

                val values = ContentValues().apply {
                    // The id is a random UUID, a dash, then milliseconds since boot, such as
                    // "<uuid>-123456". Rows copied in the same millisecond share the suffix and
                    // differ only by the UUID.
                    put(
                        "id", UUID.randomUUID().toString() + "-" + SystemClock
                            .elapsedRealtime()
                    )
                    put("prompt", oldPrompt)
                    put("negativePrompt", oldNegativePrompt)
                    put("keywords", newKeywordsString)
                    put("createdAt", oldInsertSystemTime)
                    put("style", oldStyle)
                    // Every migrated row gets feedbackSent set to 1, whatever the source row held.
                    put("feedbackSent", 1) // True
                    put("type", "NotFound")
                    putNull("filePath")
                }
                // CONFLICT_REPLACE would overwrite an existing row only if a generated id
                // repeated.
                db.insertWithOnConflict(
                    "CyraroProcessedEntity",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
        }
        // Runs only after the cursor above has been closed and every tracking row has been
        // inserted.
        db.execSQL("DROP TABLE IF EXISTS `CyraroTrackingFileEntity`")
        val selectProcessedData = "SELECT * FROM `CyraroProcessedFileEntity`"
        db.query(selectProcessedData).use { cursor ->
            while (cursor.moveToNext()) {
                // The path is copied as it stands, even when the type below becomes NotFound
                // because the file is missing.
                val filePath: String? = cursor.getNullableString("filePath")

                val oldKeywordsString =
                    cursor.getNonNullString("keywords")
                val newKeywordsString = toEnglishTags(oldKeywordsString)

                val oldPrompt = cursor.getNonNullString("prompt")
                val oldNegativePrompt = cursor.getNonNullString("negativePrompt")
                val oldStyle = cursor.getNonNullString("style")
                val oldInsertSystemTime =
                    cursor.getLong("createdAt")
                // nsfw and isProcessNotFound are only compared with 1, so any other value counts
                // as false.
                val isNsfw = cursor.getInt("nsfw")




                val isProcessFailed = cursor.getInt("isProcessNotFound")
                // The checks run in order: nsfw comes first, then a failed process, a null path or
                // a path with no file on disk gives NotFound, and only otherwise Finished. For
                // example, nsfw=1 with an existing file gives ImageNsfw, while nsfw=0,
                // isProcessNotFound=0 and a path whose file was deleted gives NotFound.
                val type = if (isNsfw == 1) {
                    "ImageNsfw"
                } else if (isProcessFailed == 1 || filePath == null || !File(filePath).exists()) {
                    "NotFound"
                } else {
                    "Finished"
                }
                val values = ContentValues().apply {
                    put(
                        "id", UUID.randomUUID().toString() + "-" + SystemClock
                            .elapsedRealtime()
                    )
                    put("prompt", oldPrompt)
                    put("negativePrompt", oldNegativePrompt)
                    put("keywords", newKeywordsString)
                    put("createdAt", oldInsertSystemTime)
                    put("style", oldStyle)
                    put("feedbackSent", 1) // True
                    put("type", type)
                    // A null source path stays NULL in the new table, and a non-null one is kept
                    // even if the file is gone.
                    if (filePath == null) {
                        putNull("filePath")
                    } else {
                        put("filePath", filePath)
                    }
                }
                db.insertWithOnConflict(
                    "CyraroProcessedEntity",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
        }

        // Dropped last, after its cursor is closed, so its rows survive only as
        // CyraroProcessedEntity rows with new ids.
        db.execSQL("DROP TABLE IF EXISTS `CyraroProcessedFileEntity`")
    }

    /**
     * Splits on bare commas, looks up each piece in persianToEnglishMap, and keeps the matches in
     * their original order while dropping pieces with no entry. For example, "4K,Full HD" gives
     * "la_4k,la_full_hd" and "4K,other" gives "la_4k". "4K, Full HD" gives only "la_4k", because
     * the second piece keeps its leading space and matches no key.
     */
    private fun toEnglishTags(persianString: String): String {
        val englishTagsList = mutableListOf<String>()

        val persianTagsArray = persianString.split(",")

        for (persianTag in persianTagsArray) {
            val englishTag = persianToEnglishMap[persianTag]

            if (englishTag != null) {
                englishTagsList.add(englishTag)
            }
        }

        // The result is joined with the same bare comma used by the split; if no tag matches, the
        // result is an empty string.
        return englishTagsList.joinToString(",")

    }
}
