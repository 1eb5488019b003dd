/*
 * Repeats an EditBrushScreenKt.editBrushContent call with eleven values captured at construction
 * whenever it is invoked with a Composer, and returns Unit.INSTANCE. Two flag words travel with
 * them; only the first has its lowest bit set before both pass through
 * ComposerUtils.updateChangedFlags.
 */
package app.palette.editbrush;

import app.melririx.newaudio.ActionTask;

import app.drawing.CanvasState;

import app.editor.ActionRunner;

import app.ui.download.SwitchingCallbackC;

import bottomsheet.ScreenNavigator;

import app.state3.Composer;
import app.state3.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screen.ScreenState;

public final class TabBarContent implements Function2 {
    public final ScreenState state;
    public final EditBrushState scope;
    public final CanvasState hostState;
    public final ScreenNavigator navigator;
    public final ExitPolicy route;
    public final String title;
    public final Function1 actions;
    public final Function0 onBack;
    public final ActionRunner typography;
    public final SwitchingCallbackC shapes;
    public final ActionTask extras;
    public final int flags;
    public final int flags2;

    /**
     * The parameter order matches the editBrushContent argument order; the two trailing ints are
     * the flag words.
     */
    public TabBarContent(ScreenState screenState, EditBrushState editBrushState, CanvasState hostState, ScreenNavigator navigator, ExitPolicy route, String title, Function1 function1, Function0 function0, final ActionRunner actionRunner, final SwitchingCallbackC switchingCallbackC, final ActionTask task, int flags, int flags2) {
        this.state = screenState;
        this.scope = editBrushState;
        this.hostState = hostState;
        this.navigator = navigator;
        this.route = route;
        this.title = title;
        this.actions = function1;
        this.onBack = function0;
        this.typography = actionRunner;
        this.shapes = switchingCallbackC;
        this.extras = task;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        // flags2 is converted without setting its lowest bit, unlike flags above.
        int changed2 = ComposerUtils.updateChangedFlags(this.flags2);
        EditBrushScreenKt.editBrushContent(this.state, this.scope, this.hostState, this.navigator, this.route, this.title, this.actions, this.onBack, this.typography, this.shapes, this.extras, (Composer) p1, changed, changed2);
        return Unit.INSTANCE;
    }
}
