/*
 * Builds and binds INSERT OR REPLACE statements for two entity types through one adapter. Its
 * variant chooses both the SQL text and the binding branch. Room compiles the text from
 * createQuery and then calls bind for each entity. The two switches must stay in step, because
 * bind casts the Object to the type its variant implies, and a mismatched entity throws
 * ClassCastException.
 */
package app.palette.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.files.model.ProcessedFileEntity;
import data.palette.PaletteEnhancementProcessedEntity;

public final class ProcessedFileInsertAdapter extends EntityInsertionAdapter<Object> {
    // Selects which table and entity type this shared adapter handles.
    public final int variant;

    public ProcessedFileInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `PaletteEnhancementProcessedEntity` (`id`,`imageUrl`,`imagePath`,`sourcePath`,`scale`,`status`,`createdAt`,`markedForSuccessOperation`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is inserted
                // without an id value. A nonzero id such as 7 is stored as given and replaces a
                // row whose key conflicts with it.
                return "INSERT OR REPLACE INTO `MelririxProcessedFileEntity` (`id`,`title`,`fileUrl`,`filePath`,`inputFilePath`,`speaker`,`createdAt`,`isSeen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                PaletteEnhancementProcessedEntity entity1 = (PaletteEnhancementProcessedEntity) entity;
                statement.bindString(1, entity1.id);
                String str = entity1.imageUrl;
                // imageUrl and status are the only fields of this entity checked for null. They
                // bind SQL NULL, while the other text fields are bound directly.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                statement.bindString(3, entity1.imagePath);
                statement.bindString(4, entity1.sourcePath);
                statement.bindString(5, entity1.scale);
                String str2 = entity1.status;
                if (str2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str2);
                }
                statement.bindLong(7, entity1.createdAt);
                // The boolean is stored as an integer, 1 for true and 0 for false. The list query
                // reads any nonzero value back as true.
                statement.bindLong(8, entity1.markedForSuccessOperation ? 1L : 0L);
                return;
            default:
                ProcessedFileEntity entity2 = (ProcessedFileEntity) entity;
                // An unsaved entity carrying id 0 is turned into NULL by the nullif in the SQL.
                statement.bindLong(1, entity2.id);
                statement.bindString(2, entity2.title);
                statement.bindString(3, entity2.fileUrl);
                statement.bindString(4, entity2.filePath);
                statement.bindString(5, entity2.inputFilePath);
                statement.bindString(6, entity2.speaker);
                statement.bindLong(7, entity2.createdAt);
                statement.bindLong(8, entity2.isSeen ? 1L : 0L);
                return;
        }
    }
}
