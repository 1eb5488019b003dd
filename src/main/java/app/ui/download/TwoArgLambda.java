/*
 * Replays one of five show calls with captured arguments when l receives a composer and an
 * Integer. Kind 0 shows EntryRow, 1 OptionRow, 2 MenuRow, 3 SheetContent, and any other kind
 * ConfirmDialog. The Za.c_2-typed slot arg4 and the two Object slots are cast per branch, so each
 * kind's slot layout must match its branch.
 */
package app.ui.download;

public final class TwoArgLambda implements nb.p_2 {
    public final int kind;
    public final Object arg1, arg2;
    public final Za.c_2 arg4;
    public final int flags;

    public TwoArgLambda(int changed, int kind, Za.c_2 arg4, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.flags = changed;
    }

    /**
     * Fixes kind 1 and stores first in arg4 and second in arg2, which the OptionRow branch reads
     * back in the same order.
     */
    public TwoArgLambda(options.OptionEntry.Item item, nb.l_2 first, nb.l_2 second, int changed) {
        this.kind = 1;
        this.arg1 = item;
        this.arg4 = first;
        this.arg2 = second;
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
                EntryRow.show((options.OptionText) this.arg1, (nb.p_2) this.arg2, (nb.l_2) this.arg4, composer, changed);
                break;
            }
            case 1: {
                changedArg.intValue();
                int changed =
                    y3.t_2.a(this.flags | 0x1);
                OptionRow.show((options.OptionEntry.Item) this.arg1, (nb.l_2) this.arg4, (nb.l_2) this.arg2, composer, changed);
                break;
            }
            case 2: {
                changedArg.getClass();
                // Unlike the other branches, MenuRow takes the computed flag value as its first
                // argument and the composer last.
                menu.MenuRow.show(y3.t_2.a(this.flags | 0x1), (style.ColorToken) this.arg1,
                    (style.ColorToken) this.arg4, (androidx.compose.ui.f_2) this.arg2, composer);
                break;
            }
            case 3: {
                changedArg.getClass();
                int changed =
                    y3.t_2.a(this.flags | 0x1);
                sheet.SheetContent.show((sheet.SheetModel) this.arg1, (sheet.SheetCallbacks) this.arg2,
                    (sheet.SheetStyle) this.arg4, composer, changed);
                break;
            }
            default: {
                changedArg.getClass();
                int changed =
                    y3.t_2.a(this.flags | 0x1);
                // ConfirmDialog gets arg2 as its first action and arg4 as its second. With the
                // general constructor, this means the fifth constructor argument comes before the
                // third.
                nb.a_2 first = (nb.a_2) this.arg2;
                nb.a_2 second = (nb.a_2) this.arg4;
                dialog.ConfirmDialog.show((androidx.compose.ui.f_2) this.arg1, first, second, composer, changed);
                break;
            }
        }

        return Za.z_2.a;
    }
}
