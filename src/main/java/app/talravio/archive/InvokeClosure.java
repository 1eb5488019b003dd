package app.talravio.archive;

/**
 * Closes the navigator; all four kinds do the same thing and exist only so one class can serve
 * several call sites.
 */
public final class InvokeClosure implements nb.a_2 {
    public final int kind;
    public final c.b0_2 navigator;

    public InvokeClosure(c.b0_2 screenNavigator, int i) {
        this.kind = i;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.b();
                return Za.z_2.a;
            case 1:
                this.navigator.b();
                return Za.z_2.a;
            case 2:
                this.navigator.b();
                return Za.z_2.a;
            default:
                this.navigator.b();
                return Za.z_2.a;
        }
    }
}
