package coroutines.cancel;

import kotlin.Unit;

import nb.q_2;

public final class CancelHandler implements q_2 {
    public final Ob.g target;

    public CancelHandler(Ob.g target) {
        this.target = target;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        Unit value = (Unit) obj2;
        db.g context = (db.g) obj3;
        this.target.a();
        return Unit.INSTANCE;
    }
}
