package app.meltevex.dao;

import chat.model.BotMessageEntity;

import io.sentry.K1_2;
import io.sentry.O0_2;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one bot message inside its own transaction and returns the unit value.
 */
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
        final var _parentSpan2 = O0_2.d();
        if (_parentSpan2 != null) {
            _parentSpan3 = _parentSpan2.B("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        final var _span = _parentSpan3;
        final var _db = owner.database;
        _db.c();
        try {
            owner.botMessageInsertAdapter.g(entity);
            // Reaching this line commits the write. Otherwise the end call in finally rolls it
            // back, and the span is still finished.
            _db.n();
            if (_span != null) {
                _span.c(K1_2.OK);
            }
            return kotlin.Unit.INSTANCE;
        } finally {
            _db.j();
            if (_span != null) {
                _span.p();
            }
        }
    }
}
