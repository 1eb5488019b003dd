/*
 * Updates a CyraroRequestEntity row from an ArchiveEntry. createQuery gives an UPDATE OR ABORT
 * over twenty columns keyed by id, and bind fills twenty-one parameters. Keywords are stored
 * through the DAO's converters, and the status goes into the step column through the DAO's static
 * helper. Nullable fields bind as NULL, and each time object fills a system-time column and a
 * boot-time column together.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class RequestUpdateAdapter extends EntityDeletionOrUpdateAdapter<ArchiveEntry> {
    /**
     * Owning DAO, which supplies the keyword converter and the status conversion used by bind.
     */
    public final CyraroDaoImpl dao;

    public RequestUpdateAdapter(CyraroDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `CyraroRequestEntity` SET `id` = ?,`prompt` = ?,`negativePrompt` = ?,`keywords` = ?,`style` = ?,`step` = ?,`insertedAt` = ?,`englishPrompt` = ?,`englishNegativePrompt` = ?,`inputImagePath` = ?,`serverId` = ?,`trackEstimationTime` = ?,`vqaTrackId` = ?,`vqaEstimationTime` = ?,`trackInsertSystemTime` = ?,`trackInsertBootTime` = ?,`rateLimitedAtSystemTime` = ?,`rateLimitedAtBootTime` = ?,`vqaInsertSystemTime` = ?,`vqaInsertBootTime` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ArchiveEntry value) {
        statement.bindString(1, value.id);
        statement.bindString(2, value.prompt);
        statement.bindString(3, value.negativePrompt);
        statement.bindString(4, this.dao.converters.listToString(value.keywords));
        statement.bindString(5, value.style);
        // The status is written as a string into the step column, not into a column named after
        // it.
        statement.bindString(6, CyraroDaoImpl.statusToString(this.dao, value.status));
        statement.bindLong(7, value.insertedAt);
        if (value.englishPrompt == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.englishPrompt);
        }
        if (value.englishNegativePrompt == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.englishNegativePrompt);
        }
        if (value.inputImagePath == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.inputImagePath);
        }
        if (value.serverId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.serverId);
        }
        // The two estimation times are optional numbers. When present, they are stored as longs
        // taken from intValue(), so any fractional part or range beyond int is lost before
        // binding.
        if (value.trackEstimationTime == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, value.trackEstimationTime.intValue());
        }
        if (value.vqaTrackId == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.vqaTrackId);
        }
        if (value.vqaEstimationTime == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, value.vqaEstimationTime.intValue());
        }
        // Each time pair is bound together: a present object fills both its system and boot
        // columns, and a null object sets both columns to NULL. This adapter therefore never
        // writes only half of a pair.
        if (value.trackInsert != null) {
            statement.bindLong(15, value.trackInsert.systemTime);
            statement.bindLong(16, value.trackInsert.bootTime);
        } else {
            statement.bindNull(15);
            statement.bindNull(16);
        }
        if (value.rateLimitedAt != null) {
            statement.bindLong(17, value.rateLimitedAt.systemTime);
            statement.bindLong(18, value.rateLimitedAt.bootTime);
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
        }
        if (value.vqaInsert != null) {
            statement.bindLong(19, value.vqaInsert.systemTime);
            statement.bindLong(20, value.vqaInsert.bootTime);
        } else {
            statement.bindNull(19);
            statement.bindNull(20);
        }
        // The id is bound both as the new id and as the key, so the row is found by its id and
        // that id is written back unchanged. If no row has this id, nothing is updated.
        statement.bindString(21, value.id);
    }
}
