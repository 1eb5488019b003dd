package palette.stylization.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllUploadingCallable implements Callable {
    public final PaletteStylizationDaoImpl $database;

    public DeleteAllUploadingCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl) {
        this.$database = paletteStylizationDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.d();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        PaletteStylizationDaoImpl paletteStylizationDaoImpl = this.$database;
        RoomDatabase roomDatabase = paletteStylizationDaoImpl.database;
        SharedSQLiteStatement sharedStatement = paletteStylizationDaoImpl.trackingUpdateAdapter;
        SupportSQLiteStatement statement = sharedStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.N();
                roomDatabase.n();
                if (span != null) {
                    span.c(SpanStatus.OK);
                }
                Unit unit = Unit.INSTANCE;
                roomDatabase.j();
                if (span != null) {
                    span.p();
                }
                return unit;
            } catch (Throwable th) {
                roomDatabase.j();
                if (span != null) {
                    span.p();
                }
                throw th;
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
