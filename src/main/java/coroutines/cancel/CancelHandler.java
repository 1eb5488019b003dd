package coroutines.cancel;

import Za.z_2;

import nb.q_2;

public final class CancelHandler implements q_2 {
    public final Ob.g target;

    public CancelHandler(Ob.g target) {
        this.target = target;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        z_2 value = (z_2) obj2;
        db.g context = (db.g) obj3;
        this.target.a();
        return z_2.a;
    }
}
