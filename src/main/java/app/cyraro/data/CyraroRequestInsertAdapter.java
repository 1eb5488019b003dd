/*
 * Binds an ArchiveEntry's fields to the twenty placeholders of an INSERT OR REPLACE into
 * CyraroRequestEntity. This is the write side of the mapping that the read callables undo. Room's
 * EntityInsertionAdapter prepares the statement from createQuery and calls bind for each entity,
 * so the positions in bind must follow the column list. Keywords and status are turned into text
 * with helpers whose inverses the readers use. Optional fields are bound as NULL, and each
 * SystemAndBootTime fills two adjacent columns.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.CollectionHelpers;


/**
 * Writes an ArchiveEntry into CyraroRequestEntity and replaces any row with the same key.
 */
public final class CyraroRequestInsertAdapter extends EntityInsertionAdapter {
    public final CyraroDaoImpl dao;

    @Override
    public final String createQuery() {
        // The column list fixes positions 1 to 20 used in bind. A new column needs its own
        // placeholder and a matching bind index.
        return "INSERT OR REPLACE INTO `CyraroRequestEntity` (`id`,`prompt`,`negativePrompt`,`keywords`,`style`,`step`,`insertedAt`,`englishPrompt`,`englishNegativePrompt`,`inputImagePath`,`serverId`,`trackEstimationTime`,`vqaTrackId`,`vqaEstimationTime`,`trackInsertSystemTime`,`trackInsertBootTime`,`rateLimitedAtSystemTime`,`rateLimitedAtBootTime`,`vqaInsertSystemTime`,`vqaInsertBootTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public CyraroRequestInsertAdapter(CyraroDaoImpl cyraroDaoImpl, RoomDatabase viraDb_Impl) {
        // The database goes to the Room base class, which prepares the statement; the DAO is kept
        // only for its converters.
        super(viraDb_Impl);
        this.dao = cyraroDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        ArchiveEntry archiveEntry = (ArchiveEntry) obj;
        // Positions 1 to 7 are bound without null checks, so these fields are treated as always
        // present.
        sqlStatement.bindString(1, archiveEntry.id);
        sqlStatement.bindString(2, archiveEntry.prompt);
        sqlStatement.bindString(3, archiveEntry.negativePrompt);
        // The keyword list is joined into one string, which the readers split back with
        // stringToList.
        sqlStatement.bindString(4, CollectionHelpers.listToString(archiveEntry.keywords));
        sqlStatement.bindString(5, archiveEntry.style);
        // The status becomes text through the DAO, and stringToStatus reverses it on read.
        sqlStatement.bindString(6, CyraroDaoImpl.statusToString(this.dao, archiveEntry.status));
        sqlStatement.bindLong(7, archiveEntry.insertedAt);
        if (archiveEntry.englishPrompt == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, archiveEntry.englishPrompt);
        }
        if (archiveEntry.englishNegativePrompt == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, archiveEntry.englishNegativePrompt);
        }
        if (archiveEntry.inputImagePath == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, archiveEntry.inputImagePath);
        }
        if (archiveEntry.serverId == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, archiveEntry.serverId);
        }
        if (archiveEntry.trackEstimationTime == null) {
            sqlStatement.bindNull(12);
        } else {
            // The Integer is unboxed and widened to long for binding; the readers get it back with
            // getInt.
            sqlStatement.bindLong(12, archiveEntry.trackEstimationTime.intValue());
        }
        if (archiveEntry.vqaTrackId == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindString(13, archiveEntry.vqaTrackId);
        }
        if (archiveEntry.vqaEstimationTime == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindLong(14, archiveEntry.vqaEstimationTime.intValue());
        }
        // Both halves of a pair are bound together or both set to NULL, so this adapter never
        // writes a half-NULL pair. Readers rebuild null only when both are NULL.
        if (archiveEntry.trackInsert != null) {
            sqlStatement.bindLong(15, archiveEntry.trackInsert.systemTime);
            sqlStatement.bindLong(16, archiveEntry.trackInsert.bootTime);
        } else {
            sqlStatement.bindNull(15);
            sqlStatement.bindNull(16);
        }
        if (archiveEntry.rateLimitedAt != null) {
            sqlStatement.bindLong(17, archiveEntry.rateLimitedAt.systemTime);
            sqlStatement.bindLong(18, archiveEntry.rateLimitedAt.bootTime);
        } else {
            sqlStatement.bindNull(17);
            sqlStatement.bindNull(18);
        }
        if (archiveEntry.vqaInsert != null) {
            long vqaInsertSystemTime = archiveEntry.vqaInsert.systemTime;
            sqlStatement.bindLong(19, vqaInsertSystemTime);
            sqlStatement.bindLong(20, archiveEntry.vqaInsert.bootTime);
            // The early return skips the NULL binds below, which run only when vqaInsert is null.
            return;
        }
        sqlStatement.bindNull(19);
        sqlStatement.bindNull(20);
    }
}
