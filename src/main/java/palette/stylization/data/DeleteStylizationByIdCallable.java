package palette.stylization.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteStylizationByIdCallable implements Callable {
    public final String $id;
    public final PaletteStylizationDaoImpl $database;

    public DeleteStylizationByIdCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl, String str) {
        this.$database = paletteStylizationDaoImpl;
        this.$id = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.d();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        PaletteStylizationDaoImpl paletteStylizationDaoImpl = this.$database;
        SharedSQLiteStatement sharedStatement = paletteStylizationDaoImpl.processedUpdateAdapter;
        RoomDatabase roomDatabase = paletteStylizationDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.a();
        statement.bindString(1, this.$id);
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
