/*
 * Reads all rows of the given query into a list of StylizationProcessedEntity, timing the read
 * with a Sentry child span when one is active. It serves as the body of the observeTrackings flow,
 * so call() may run repeatedly on one query, which is freed only in finalize. The row mapping
 * matches TrackingEntityByIdQuery and must be kept in step with it and with
 * TrackingEntityInsertAdapter.
 */
package palette.stylization.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.utils.data.SystemAndBootTime;

import io.sentry.ISpan;
import io.sentry.Sentry;

import palette.stylization.model.StylizationProcessedEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TrackingEntityListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final PaletteStylizationDaoImpl dao;

    public TrackingEntityListQuery(PaletteStylizationDaoImpl paletteStylizationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = paletteStylizationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Released only when collected, because each table change can run call() again on this
        // same query.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        // Without an active span, startChild is null and no timing is recorded.
        ISpan startChild = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        Cursor query = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Positions are found by column name, so column order in the table does not matter; a
            // missing column makes getColumnIndexOrThrow throw.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "trackId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "style");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "processEstimation");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "insertSystemTime");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "insertBootTime");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "lastFailureSystemTime");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "lastFailureBootTime");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.getString(columnIndex3);
                String string4 = query.getString(columnIndex4);
                // A NULL estimate becomes null rather than 0.
                Integer num = query.isNull(columnIndex5) ? null : Integer.valueOf(query.getInt(columnIndex5));
                SystemAndBootTime systemAndBootTime = new SystemAndBootTime(query.getLong(columnIndex6), query.getLong(columnIndex7));
                // Null only when both failure columns are NULL; if only one were NULL, an object
                // would still be built from both columns.
                SystemAndBootTime systemAndBootTime2 = (query.isNull(columnIndex8) && query.isNull(columnIndex9)) ? null : new SystemAndBootTime(query.getLong(columnIndex8), query.getLong(columnIndex9));
                arrayList.add(new StylizationProcessedEntity(string, string2, string3, string4, num, systemAndBootTime, systemAndBootTime2));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the span finished even if a row fails to map, but the query
            // is kept for later runs.
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }
}
