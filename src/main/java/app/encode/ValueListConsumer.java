/*
 * Acts as a key-and-list callback. It appends each value list to the holder's values under its
 * string key through appendAll, one entry per call.
 */
package app.encode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueListConsumer implements Function2 {
    public final ValuesHolder holder;

    public ValueListConsumer(ValuesHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        List value = (List) obj2;
        this.holder.values.appendAll(key, value);
        return Unit.INSTANCE;
    }
}
