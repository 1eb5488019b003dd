/*
 * Replays one of two show calls with captured arguments when l receives a composer and an Integer.
 * Kind 0 shows OptionTile, and any other kind shows HeaderBar.
 */
package app.ui.download;

public final class PairLambda implements nb.p_2 {
    public final int kind;
    public final Object arg2;
    public final Za.c_2 arg1;
    public final Object arg3;

    public final int flags;

    /**
     * The changed value comes first and is stored as flags. arg1 is the Za.c_2-typed slot that
     * each branch casts to its callback type.
     */
    public PairLambda(int changed, int kind, Za.c_2 arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.flags = changed;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2) arg1;
        Integer changedArg = (Integer) arg2;
        switch (kind) {
            case 0: {
                changedArg.intValue();
                int changed =
                    y3.t_2.a(this.flags | 0x1);
                // OptionTile receives arg2 as the item, then arg1 and arg3 as its two callbacks,
                // in that order.
                OptionTile.show((options.OptionEntry.Item) this.arg2, (nb.l_2) this.arg1,
                    (nb.l_2) this.arg3, composer, changed);
                break;
            }
            default: {
                changedArg.getClass();
                int changed =
                    y3.t_2.a(this.flags | 0x1);
                nb.a_2 action = (nb.a_2) this.arg1;
                androidx.compose.ui.f_2 modifier = (androidx.compose.ui.f_2) this.arg3;
                header.HeaderBar.show((screen.ScreenTitle) this.arg2, action,
                    modifier, composer, changed);
                break;
            }
        }
        return Za.z_2.a;
    }
}
