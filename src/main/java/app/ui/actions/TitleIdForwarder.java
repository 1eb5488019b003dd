/*
 * Forwards an id and a title, both required to be non-null strings, to the wrapped two-argument
 * callback in that order, and returns Unit, discarding the callback's result.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TitleIdForwarder implements Function2 {
    public final Function2 onClick;

    public TitleIdForwarder(Function2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String id = (String) p1;
        String title = (String) p2;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.onClick.invoke(id, title);
        return Unit.INSTANCE;
    }
}
