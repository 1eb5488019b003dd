/*
 * Shared restart function for four composables picked by mode, each called with the two captured
 * objects, the Composer and refreshed flags. Mode 0 calls ConfigEntry.configure with two
 * callbacks, mode 1 calls render on a TextFieldStyle with a Modifier, mode 2 calls
 * DetailsComponents.DetailsContent, and any other mode calls SplashScreenKt.SplashScreen. The
 * stored objects are untyped, so each mode casts them to the types its target needs and a
 * mismatched pair throws ClassCastException.
 */
package app.compose5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.colorpicker.DetailsComponents;
import app.designsystem.textfield.TextFieldStyle;
import app.melririx.newaudio.ActionTask;
import app.preferences.PreferenceStore;
import app.splash.SplashScreenKt;
import app.splash.SplashScreenViewModel;
import archive.detail.VisibilityAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Flags come first and mode second in the arguments, though the fields are laid out the other
     * way.
     */
    public RecomposeCallback(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Both intValue and getClass only dereference the boxed int, so a null second
                // argument throws NullPointerException; its value is not used.
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ConfigEntry.configure((Function0) this.first, (Function0) this.second, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here the first object is the receiver rather than an argument, so render runs on
                // that TextFieldStyle.
                TextFieldStyle textFieldStyle = (TextFieldStyle) this.first;
                textFieldStyle.render((Modifier) this.second, composer, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
            case 2:
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DetailsComponents.DetailsContent((VisibilityAction) this.first, (ActionTask) this.second, composer, updateChangedFlags3);
                unit = Unit.INSTANCE;
                break;
            default:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplashScreenKt.SplashScreen((SplashScreenViewModel) this.first, (PreferenceStore) this.second, composer, updateChangedFlags4);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
