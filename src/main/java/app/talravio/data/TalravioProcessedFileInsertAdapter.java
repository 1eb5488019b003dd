package app.talravio.data;

import app.entity.ProcessedFileEntity;

/**
 * Room insert adapter for processed files; a row with the same key replaces the existing one
 * instead of failing.
 */
public final class TalravioProcessedFileInsertAdapter extends I5.h_2 {
    public TalravioProcessedFileInsertAdapter(I5.o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a fresh rowid
        // from SQLite.
        return "INSERT OR REPLACE INTO `TalravioProcessedFileEntity` (`id`,`fileUrl`,`filePath`,`fileName`,`text`,`createdAt`,`isDownloading`,`isSeen`,`requestId`,`feedbackSent`,`isShort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        ProcessedFileEntity entity = (ProcessedFileEntity) o;
        statement.h0(1, entity.id);
        statement.F(2, entity.fileUrl);
        statement.F(3, entity.filePath);
        statement.F(4, entity.fileName);
        statement.F(5, entity.text);
        statement.h0(6, entity.createdAt);
        // SQLite has no boolean type, so each flag is stored as 1 or 0 and read back as nonzero.
        statement.h0(7, entity.isDownloading ? 1L : 0L);
        statement.h0(8, entity.isSeen ? 1L : 0L);
        statement.F(9, entity.requestId);
        statement.h0(10, entity.feedbackSent ? 1L : 0L);
        statement.h0(11, entity.isShort ? 1L : 0L);
    }
}
