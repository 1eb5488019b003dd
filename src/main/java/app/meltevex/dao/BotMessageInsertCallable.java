/*
 * Inserts one bot message through the DAO's insert adapter inside a transaction, as a Callable
 * that Room's coroutine helper runs. When a Sentry span is active, a child span covers the write;
 * without one, nothing is traced. The Unit result only completes the suspending caller.
 */
package app.meltevex.dao;

import chat.model.BotMessageEntity;

import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class BotMessageInsertCallable implements Callable {
    public final MeltevexDaoImpl owner;
    public final BotMessageEntity entity;

    public BotMessageInsertCallable(MeltevexDaoImpl owner, BotMessageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        io.sentry.ISpan _parentSpan3 = null;
        final var _parentSpan2 = Sentry.getSpan();
        if (_parentSpan2 != null) {
            _parentSpan3 = _parentSpan2.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        final var _span = _parentSpan3;
        final var _db = owner.database;
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        _db.beginTransaction();
        try {
            owner.botMessageInsertAdapter.insert(entity);
            _db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            _db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }
}
