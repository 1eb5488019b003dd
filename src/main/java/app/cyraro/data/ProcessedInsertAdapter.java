/*
 * Writes ArchiveEntryDto values into CyraroProcessedEntity through Room's insertion adapter.
 * createQuery gives the insert SQL, and bind fills its eleven parameters from one value, using the
 * DAO's converters to turn the keyword list into a string and storing the type enum by name.
 * Because the insert is insert-or-replace, writing a value whose key already exists overwrites
 * that row instead of failing.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


/**
 * Binds an ArchiveEntryDto to an insert that replaces any existing row with the same key.
 */
public final class ProcessedInsertAdapter extends EntityInsertionAdapter<ArchiveEntryDto> {
    /**
     * Owning DAO; bind uses only its converters.
     */
    public final CyraroDaoImpl dao;

    public ProcessedInsertAdapter(CyraroDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CyraroProcessedEntity` (`id`,`prompt`,`negativePrompt`,`keywords`,`style`,`createdAt`,`type`,`filePath`,`feedbackSent`,`inputImagePath`,`requestId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ArchiveEntryDto value) {
        // Positions 1 to 11 follow the column order in createQuery. Only filePath, inputImagePath
        // and requestId have a NULL branch.
        statement.bindString(1, value.id);
        statement.bindString(2, value.prompt);
        statement.bindString(3, value.negativePrompt);
        statement.bindString(4, this.dao.converters.listToString(value.keywords));
        statement.bindString(5, value.style);
        statement.bindLong(6, value.createdAt);
        String string;
        // The name is chosen from the ordinal, so ordinal 7 binds "Finished". Reordering the
        // enum's constants changes which name gets stored, and any ordinal above 7 throws before
        // anything further is bound.
        switch (value.type.ordinal()) {
            case 0:
                string = "PromptNsfw";
                break;
            case 1:
                string = "ImageNsfw";
                break;
            case 2:
                string = "NotFound";
                break;
            case 3:
                string = "ErrorUnknown";
                break;
            case 4:
                string = "ErrorNoFaceDetected";
                break;
            case 5:
                string = "ErrorUngeneratablePrompt";
                break;
            case 6:
                string = "FailedToGenerate";
                break;
            case 7:
                string = "Finished";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value.type);
        }
        statement.bindString(7, string);
        if (value.filePath == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.filePath);
        }
        // The boolean is stored as 1 for true and 0 for false.
        statement.bindLong(9, value.feedbackSent ? 1 : 0);
        if (value.inputImagePath == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.inputImagePath);
        }
        if (value.requestId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.requestId);
        }
    }
}
