/*
 * Restart block that replays LoginMobileScreenKt2.LoginButton with two stored booleans, a click
 * callback, a modifier and the changed mask.
 */
package login.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRenderer implements Function2 {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * The mask comes first and the two booleans last, with isEnabled before isVisible; LoginButton
     * also takes isEnabled before isVisible, after the composer.
     */
    public ActionRenderer(int i, Modifier modifier, Function0 function0, boolean z, boolean z2) {
        this.isEnabled = z;
        this.isVisible = z2;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z = this.isVisible;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        boolean z2 = this.isEnabled;
        // Composer sits between the callback and the booleans here, so the argument order is not
        // simply the constructor order.
        LoginMobileScreenKt2.LoginButton(updateChangedFlags, modifier, function0, composer, z2, z);
        return Unit.INSTANCE;
    }
}
