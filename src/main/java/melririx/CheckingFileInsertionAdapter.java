package melririx;

import app.files.model.CheckingFileEntity;

/**
 * Writes a CheckingFileEntity, replacing any existing row with the same key.
 */
public final class CheckingFileInsertionAdapter extends I5.h_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `MelririxCheckingFileEntity` (`id`,`title`,`inputFilePath`,`speaker`,`isProper`,`createdAt`) VALUES (?,?,?,?,?,?)";
    }

    public CheckingFileInsertionAdapter(I5.o_2 database) {
        super(database);
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        CheckingFileEntity entity = (CheckingFileEntity) value;
        statement.F(1, entity.id);
        statement.F(2, entity.title);
        statement.F(3, entity.inputFilePath);
        statement.F(4, entity.speaker);
        statement.h0(5, entity.isProper ? 1 : 0);
        statement.h0(6, entity.createdAt);
    }
}
