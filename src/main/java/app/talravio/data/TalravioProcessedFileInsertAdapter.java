/*
 * Supplies the insert SQL and column bindings for writing a ProcessedFileEntity into
 * TalravioProcessedFileEntity, replacing any row it conflicts with.
 */
package app.talravio.data;

import app.entity.ProcessedFileEntity;

public final class TalravioProcessedFileInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TalravioProcessedFileInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a database-assigned
        // id when the id column is an integer primary key, while id 5 is written as 5 and replaces
        // an existing row 5.
        return "INSERT OR REPLACE INTO `TalravioProcessedFileEntity` (`id`,`fileUrl`,`filePath`,`fileName`,`text`,`createdAt`,`isDownloading`,`isSeen`,`requestId`,`feedbackSent`,`isShort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        ProcessedFileEntity entity = (ProcessedFileEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.fileUrl);
        statement.bindString(3, entity.filePath);
        statement.bindString(4, entity.fileName);
        statement.bindString(5, entity.text);
        statement.bindLong(6, entity.createdAt);
        statement.bindLong(7, entity.isDownloading ? 1L : 0L);
        statement.bindLong(8, entity.isSeen ? 1L : 0L);
        statement.bindString(9, entity.requestId);
        statement.bindLong(10, entity.feedbackSent ? 1L : 0L);
        statement.bindLong(11, entity.isShort ? 1L : 0L);
    }
}
