/*
 * Composable restart block for three screens chosen by kind. 0 replays ResultRoute with two
 * strings, 1 replays appOnboardingScreenRoute with a screen state and a view model, and any other
 * value replays messageText with a text and a modifier. The first and second fields are cast to
 * the types the chosen kind expects.
 */
package app.ui.compose2;

import kotlin.Unit;

import screens.ScreenState;

import app.onboarding.AppOnboardingScreenKt;
import app.onboarding.OnboardingViewModel;

import app.palette.background.ScreenComposables;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class SwitchingComposeLambda implements Function2 {
    public final int kind;

    public final int flags;

    public final Object first;
    public final Object second;

    /**
     * Flags comes before kind in the parameter list, so swapping the two picks the wrong screen.
     */
    public SwitchingComposeLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Object firstArg;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                // In each branch the incoming mask is only unboxed, which throws on null, and then
                // dropped. The stored flags with bit 0 set go through updateChangedFlags instead,
                // so 2 becomes 3.
                changed.intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                firstArg = this.first;
                PaletteRemoveObjectResultScreenKt.ResultRoute((String) firstArg, (String) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                changed.getClass();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                firstArg = this.first;
                AppOnboardingScreenKt.appOnboardingScreenRoute((ScreenState) firstArg, (OnboardingViewModel) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                firstArg = this.first;
                ScreenComposables.messageText((String) firstArg, (androidx.compose.ui.Modifier) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
