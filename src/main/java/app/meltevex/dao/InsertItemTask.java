/*
 * Hands one BotMessageEntity to the DAO's update adapter and reports completion with Unit. The
 * adapter binds the entity and runs the statement, while this task owns the transaction boundaries
 * and the span.
 */
package app.meltevex.dao;

import chat.model.BotMessageEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Updates one bot message row in a transaction and records it as a child of the current Sentry
 * span, if one exists.
 */
final class InsertItemTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final BotMessageEntity entity;

    InsertItemTask(MeltevexDaoImpl database, BotMessageEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        } else {
            _span = null;
        }
        database.__db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped. An entity whose key
            // matches no row completes the same way as one that updated a row.
            database.__updateAdapterOfBotMessageEntity.handle(entity);
            database.__db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // Runs on success and failure alike, committing only if setTransactionSuccessful was
            // reached. An exception from handle therefore leaves the table unchanged.
            database.__db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }
}
