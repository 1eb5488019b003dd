package app.talravio.data;

import app.entity.UploadingFileEntity;

/**
 * Insert adapter for uploading files; a row with an existing id is replaced.
 */
public final class TalravioUploadingFileInsertAdapter extends I5.h_2 {
    public TalravioUploadingFileInsertAdapter(I5.o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Here the id is a caller-supplied string with no nullif, so callers must set it
        // themselves.
        return "INSERT OR REPLACE INTO `TalravioUploadingFileEntity` (`id`,`title`,`text`,`speaker`,`createdAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        UploadingFileEntity entity = (UploadingFileEntity) o;
        statement.F(1, entity.id);
        statement.F(2, entity.title);
        statement.F(3, entity.text);
        statement.F(4, entity.speaker);
        statement.h0(5, entity.createdAt);
    }
}
