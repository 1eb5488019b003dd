/*
 * Writes each index it receives into a MutableIntState through setIntValue; all three kind
 * branches perform the same write, so kind changes nothing observable.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes the received index on to the stored state holder.
public final class IndexSelectAction implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState sink;

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // The argument is unboxed to int here, so a null or non-Integer argument throws before any
        // branch runs.
        int index = (Integer) p0;
        switch (kind) {
            case 0:
                this.sink.setIntValue(index);
                return Unit.INSTANCE;
            case 1:
                this.sink.setIntValue(index);
                return Unit.INSTANCE;
            default:
                this.sink.setIntValue(index);
                return Unit.INSTANCE;
        }
    }

    public IndexSelectAction(int kind, androidx.compose.runtime.MutableIntState callback) {
        super();
        this.kind = kind;
        this.sink = callback;
    }
}
