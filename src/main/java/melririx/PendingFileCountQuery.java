/*
 * Runs the summed-count query built by countPendingFiles and returns column 0 of its one row as an
 * Integer. Cleanup matches the other one-shot queries: the cursor is closed, any Sentry child span
 * is finished and the statement is released in finally.
 */
package melririx;

import android.database.Cursor;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class PendingFileCountQuery implements Callable<Integer> {
    public final androidx.room.RoomSQLiteQuery statement;
    public final MelririxDao_Impl dao;

    public PendingFileCountQuery(MelririxDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Integer call() throws Exception {
        Integer num;
        ISpan span = Sentry.getSpan();
        ISpan _sqlQuerySpan = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.melririx.data.MelririxDao") : null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // A SELECT of scalar subqueries with no FROM yields exactly one row, so the 0 fallback
            // only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                num = Integer.valueOf(_cursor.getInt(0));
            } else {
                num = 0;
            }
            return num;
        } finally {
            _cursor.close();
            if (_sqlQuerySpan != null) {
                _sqlQuerySpan.finish();
            }
            // Releasing here is safe because countPendingFiles builds a new statement for every
            // call.
            this.statement.release();
        }
    }
}
