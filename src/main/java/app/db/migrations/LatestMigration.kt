/*
 * Hands Room's step from schema 14 to 15 to a single VoiceChatMigration, created along with this
 * migration object, so every change this step makes comes from that delegate.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.migrations.VoiceChatMigration

/**
 * The newest step of vira.db, schema 14 to 15 (ViraDb_Impl is schema 15): the voice-to-voice
 * tables, the banner table and the re-queued uploads, as VoiceChatMigration writes them.
 */
class LatestMigration : Migration(14, 15) {
    private val step = VoiceChatMigration()

    override fun migrate(db: SupportSQLiteDatabase) {
        step.migrate(db)
    }
}
