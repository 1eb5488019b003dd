/*
 * Replays HomeScreenKt.HomeItem for one item with its captured index, modifier, title and click
 * handler. The flags are rebuilt from the stored changed value on every call to l.
 */
package app.home;

public final class HomeItemInvoker implements nb.p_2 {
    public final String title;
    public final int index;
    public final nb.a_2 onClick;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;

    public HomeItemInvoker(int index, int changed, androidx.compose.ui.f_2 modifier, String title, nb.a_2 onClick) {
        this.index = index;
        this.changed = changed;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = y3.t_2.a(changed | 1);
        int index = this.index;
        nb.a_2 onClick = this.onClick;
        androidx.compose.ui.f_2 modifier = this.modifier;
        String title = this.title;
        // HomeItem takes the flags second and the composer last, unlike the other home invokers,
        // which put the composer before the flags.
        HomeScreenKt.HomeItem(index, updatedFlags, modifier, title, onClick, composer);
        return Za.z_2.a;
    }
}
