/*
 * Two-argument callback holding a list item's index, total, click handler, modifier, two offsets,
 * flags and an extra value. On invoke it passes all of them, together with the Composer, to
 * AppStore.render and returns Unit.
 */
package app.melririx.archive;

import androidx.compose.ui.f_2;
import Za.Unit;
import nb.Function0;
import nb.Function2;
import app.state3.Composer;

public final class ScreenRenderer implements Function2 {
    public final int index;
    public final int total;
    public final Function0 onClick;
    public final f_2 modifier;
    public final long startOffset;
    public final long endOffset;
    public final int flags;
    public final int extra;

    public ScreenRenderer(int index, int total, Function0 onClick, f_2 modifier, long startOffset, long endOffset, int flags, int extra) {
        this.index = index;
        this.total = total;
        this.onClick = onClick;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer, or these casts throw.
        Composer composer = (Composer) arg1;
        int changed = ((Integer) arg2).intValue();
        // flags is passed through y3.t_2.a with its lowest bit set, so 6 becomes 7 and 7 stays 7;
        // extra is passed unchanged.
        AppStore.render(
                this.index,
                this.total,
                this.onClick,
                this.modifier,
                this.startOffset,
                this.endOffset,
                composer,
                y3.t_2.a(this.flags | 1),
                this.extra);
        return Unit.INSTANCE;
    }
}
