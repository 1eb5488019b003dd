package app.meltevex.dao;

import chat.model.UserMessageEntity;

import io.sentry.K1_2;
import io.sentry.O0_2;

import java.util.concurrent.Callable;

/**
 * Kind 0 inserts a UserMessageEntity. Any other kind runs the conversationClearAdapter statement
 * with a String id as its only argument.
 */
public final class Voice2VoiceWriteCallable implements Callable {
    public final int kind;

    public final MeltevexDaoImpl owner;

    public final Object value;

    public Voice2VoiceWriteCallable(MeltevexDaoImpl owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            io.sentry.ISpan _parentSpan3 = null;
            final var _parentSpan2 = O0_2.d();
            if (_parentSpan2 != null) {
                _parentSpan3 = _parentSpan2.B("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan3;
            final var __db = owner.database;
            __db.c();
            try {
                // The value must be a UserMessageEntity when kind is 0. Any other type fails the
                // cast inside the transaction, so nothing is committed.
                owner.voiceMessageInsertAdapter.g((UserMessageEntity) value);
                __db.n();
                if (_span != null) {
                    _span.c(K1_2.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                __db.j();
                if (_span != null) {
                    _span.p();
                }
            }
        } else {
            io.sentry.ISpan _parentSpan1 = null;
            final var _parentSpan = O0_2.d();
            if (_parentSpan != null) {
                _parentSpan1 = _parentSpan.B("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan1;
            final var _removed = owner.conversationClearAdapter;
            final var __db = owner.database;
            // The shared statement is taken from the adapter and must be handed back in the outer
            // finally, whatever happens inside.
            final var _stmt = _removed.a();
            var _argIndex = 1;
            _stmt.F(_argIndex, (String) value);
            try {
                __db.c();
                try {
                    _stmt.h1();
                    // The transaction commits only if execution returned. The span is finished on
                    // every path.
                    __db.n();
                    if (_span != null) {
                        _span.c(K1_2.OK);
                    }
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.j();
                    if (_span != null) {
                        _span.p();
                    }
                }
            } finally {
                _removed.c(_stmt);
            }
        }
    }
}
