package palette.stylization.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import palette.stylization.data.entity.PaletteStylizationUploadingFile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryAllUploadingCallable implements Callable {
    public final PaletteStylizationDaoImpl $database;
    public final RoomSQLiteQuery $query;

    public QueryAllUploadingCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.$database = paletteStylizationDaoImpl;
        this.$query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.d();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        Cursor cursor = DBUtil.b(this.$database.database, this.$query, false);
        try {
            int idIndex = CursorUtil.b(cursor, "");
            int styleIndex = CursorUtil.b(cursor, "style");
            int filePathIndex = CursorUtil.b(cursor, "filePath");
            int createdAtIndex = CursorUtil.b(cursor, "createdAt");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String style = cursor.getString(styleIndex);
                String filePath = cursor.getString(filePathIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                arrayList.add(new PaletteStylizationUploadingFile(createdAt, id, style, filePath));
            }
            return arrayList;
        } finally {
            cursor.close();
            if (span != null) {
                span.p();
            }
        }
    }

    @Override
    public final void finalize() {
        this.$query.g();
    }
}
