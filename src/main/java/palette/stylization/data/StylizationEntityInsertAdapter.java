/*
 * Inserts objects with Room, using one of two statements chosen by adapterType when the adapter is
 * built. Room takes the SQL from createQuery and then calls bind once per object, filling
 * placeholders in the same order as the column list.
 */
package palette.stylization.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.work.impl.model.SystemIdInfo;

import palette.stylization.model.ProcessedItem;

public final class StylizationEntityInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts processed stylization items, any other value inserts SystemIdInfo rows
    public final int adapterType;

    public StylizationEntityInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.adapterType = i;
    }

    @Override
    public final String createQuery() {
        // createQuery and bind switch on the same field, so one instance always pairs a statement
        // with the binding that fits it.
        switch (this.adapterType) {
            case 0:
                // OR REPLACE means a row that hits a uniqueness conflict is replaced instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `PaletteStylizationProcessedEntity` (`id`,`imageId`,`imagePath`,`sourcePath`,`style`,`status`,`createdAt`,`markedForSuccessOperation`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.adapterType) {
            case 0:
                // The object must match adapterType; any other type here throws
                // ClassCastException.
                ProcessedItem processedItem = (ProcessedItem) obj;
                // Indexes 1 to 8 follow the column list in createQuery; changing one order without
                // the other puts values in the wrong columns.
                sqlStatement.bindString(1, processedItem.id);
                String str = processedItem.imageId;
                if (str == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, str);
                }
                sqlStatement.bindString(3, processedItem.imagePath);
                sqlStatement.bindString(4, processedItem.sourcePath);
                sqlStatement.bindString(5, processedItem.style);
                String str2 = processedItem.status;
                if (str2 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, str2);
                }
                sqlStatement.bindLong(7, processedItem.createdAt);
                // The boolean is stored as 1 or 0, which ProcessedEntityListQuery reads back as
                // nonzero true.
                sqlStatement.bindLong(8, processedItem.markedForSuccessOperation ? 1L : 0L);
                return;
            default:
                SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
                String str3 = systemIdInfo.workSpecId;
                // A null work spec id is written as SQL NULL, not the text "null".
                if (str3 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, str3);
                }
                sqlStatement.bindLong(2, systemIdInfo.systemId);
                return;
        }
    }
}
