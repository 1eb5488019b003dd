/*
 * Binds a CheckingFileEntity to an INSERT OR REPLACE statement, so saving an entity whose id
 * already exists overwrites that row instead of failing.
 */
package melririx;

import app.files.model.CheckingFileEntity;

public final class CheckingFileInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MelririxCheckingFileEntity` (`id`,`title`,`inputFilePath`,`speaker`,`isProper`,`createdAt`) VALUES (?,?,?,?,?,?)";
    }

    public CheckingFileInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        CheckingFileEntity entity = (CheckingFileEntity) value;
        // Bind positions 1 to 6 follow the column order in createQuery and are 1-based.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getInputFilePath());
        statement.bindString(4, entity.getSpeaker());
        // The boolean is stored as 1 or 0, matching the "!= 0" read in CheckingFileByIdQuery.
        statement.bindLong(5, entity.isProper() ? 1 : 0);
        statement.bindLong(6, entity.getCreatedAt());
    }
}
