/*
 * Captures the arguments of one HomeScreenKt.HomeBody call so that the composable can be run again
 * with the same title, actions, sheet host and flags. When l is called with a composer, it unboxes
 * and ignores the incoming integer, derives new flags from the stored changed value, and replays
 * HomeBody with the captured fields in their declared order.
 */
package app.home;

import app.sheet.SheetHost;
import app.ui.MultiCaseAction;
import app.ui.actions.ThreeFieldActionRunner;
import app.ui.screen.DualModeAction;

public final class HomeBodyInvoker implements nb.p_2 {
    public final String title;
    public final MultiCaseAction action;
    public final ShareAppAction shareAction;
    public final CheckUpdateAction updateAction;
    public final ThreeFieldActionRunner runner;
    public final DualModeAction dualModeAction;
    public final SheetHost sheet;
    public final int changed;

    public HomeBodyInvoker(String title, MultiCaseAction action, ShareAppAction shareAction, CheckUpdateAction updateAction, ThreeFieldActionRunner runner, DualModeAction dualModeAction, SheetHost sheet, int changed) {
        this.title = title;
        this.action = action;
        this.shareAction = shareAction;
        this.updateAction = updateAction;
        this.runner = runner;
        this.dualModeAction = dualModeAction;
        this.sheet = sheet;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the captured flags before y3.t_2.a processes them; for example, a stored
        // changed of 6 goes in as 7. The flags come only from the constructor, never from
        // changedArg.
        int updatedFlags = y3.t_2.a(changed | 1);
        String title = this.title;
        MultiCaseAction action = this.action;
        ShareAppAction shareAction = this.shareAction;
        CheckUpdateAction updateAction = this.updateAction;
        ThreeFieldActionRunner runner = this.runner;
        DualModeAction dualModeAction = this.dualModeAction;
        SheetHost sheet = this.sheet;
        HomeScreenKt.HomeBody(title, action, shareAction, updateAction, runner, dualModeAction, sheet, composer, updatedFlags);
        return Za.z_2.a;
    }
}
