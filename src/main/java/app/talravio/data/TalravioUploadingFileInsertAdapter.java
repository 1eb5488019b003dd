/*
 * Supplies the INSERT OR REPLACE statement and bindings that write an UploadingFileEntity into
 * TalravioUploadingFileEntity, replacing any row with a conflicting key.
 */
package app.talravio.data;

import app.entity.UploadingFileEntity;

public final class TalravioUploadingFileInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TalravioUploadingFileInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TalravioUploadingFileEntity` (`id`,`title`,`text`,`speaker`,`createdAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        UploadingFileEntity entity = (UploadingFileEntity) o;
        // Unlike the processed-file adapter, the id is a string bound as given, so the caller must
        // supply it.
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.title);
        statement.bindString(3, entity.text);
        statement.bindString(4, entity.speaker);
        statement.bindLong(5, entity.createdAt);
    }
}
