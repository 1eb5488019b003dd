/*
 * Runs one of two conversation writes for the DAO, picked by kind: kind 0 upserts a
 * ConversationEntity through the owner's upsert adapter, and any other kind deletes the
 * Voice2Voice conversation whose id is the given string, through the owner's shared
 * voiceRealIdUpdateAdapter statement. Each write sits in its own transaction, is traced by a child
 * Sentry span when a parent span exists, and returns Unit so the suspending DAO method can
 * complete.
 */
package app.meltevex.dao;

import chat.model.ConversationEntity;

import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class ConversationWriteCallable implements Callable {
    public final int kind;
    public final MeltevexDaoImpl owner;
    public final Object value;

    /**
     * value must match kind: a ConversationEntity for 0 and a String for any other kind, or the
     * cast in call throws ClassCastException.
     */
    public ConversationWriteCallable(MeltevexDaoImpl owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            io.sentry.ISpan _parentSpan3 = null;
            final var _parentSpan2 = Sentry.getSpan();
            if (_parentSpan2 != null) {
                _parentSpan3 = _parentSpan2.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan3;
            final var __db = owner.database;
            __db.beginTransaction();
            try {
                owner.conversationUpsertAdapter.insert((ConversationEntity) value);
                __db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } else {
            io.sentry.ISpan _parentSpan1 = null;
            final var _parentSpan = Sentry.getSpan();
            if (_parentSpan != null) {
                _parentSpan1 = _parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan1;
            final var _removed = owner.voiceRealIdUpdateAdapter;
            final var __db = owner.database;
            // The shared statement is acquired before binding and released in the outer finally,
            // after the transaction ends, so the next caller can reuse it even if the delete
            // throws.
            final var _stmt = _removed.acquire();
            var _argIndex = 1;
            _stmt.bindString(_argIndex, (String) value);
            try {
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.finish(SpanStatus.OK);
                    }
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            } finally {
                _removed.release(_stmt);
            }
        }
    }
}
