/*
 * A single Room insertion adapter serves two tables, chosen by kind. Kind 0 writes
 * Voice2VoiceMessageEntity rows and replaces any conflicting row. Any other value writes
 * WorkManager Dependency rows and ignores ones that conflict. createQuery and bind switch on the
 * same kind, so the object passed to bind must match it or the cast throws ClassCastException.
 */
package app.meltevex.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

import app.voice.data.Voice2VoiceMessageEntity;

public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed for the adapter's lifetime; it picks both the SQL text and the way values are bound.
     */
    public final int kind;

    public InsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE deletes an existing row whose unique or primary key conflicts, then
                // writes the new one.
                return "INSERT OR REPLACE INTO `Voice2VoiceMessageEntity` (`id`,`conversationId`,`userText`,`aiText`,`talravioId`,`createdAt`) VALUES (?,?,?,?,?,?)";
            default:
                // OR IGNORE skips a row that would break a constraint, without raising an error.
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                Voice2VoiceMessageEntity voice2VoiceMessageEntity = (Voice2VoiceMessageEntity) obj;
                // All six message columns go through bindString or bindLong with no null check, so
                // a null string field here makes bindString throw.
                statement.bindString(1, voice2VoiceMessageEntity.id);
                statement.bindString(2, voice2VoiceMessageEntity.conversationId);
                statement.bindString(3, voice2VoiceMessageEntity.userText);
                statement.bindString(4, voice2VoiceMessageEntity.aiText);
                statement.bindString(5, voice2VoiceMessageEntity.talravioId);
                statement.bindLong(6, voice2VoiceMessageEntity.createdAt);
                break;
            default:
                Dependency dependency = (Dependency) obj;
                String workSpecId = dependency.getWorkSpecId();
                // Dependency ids can be null; they are bound as SQL NULL instead of being passed
                // to bindString.
                if (workSpecId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workSpecId);
                }
                String prerequisiteId = dependency.getPrerequisiteId();
                if (prerequisiteId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prerequisiteId);
                }
                break;
        }
    }
}
