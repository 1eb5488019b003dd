/*
 * Wraps one of five composable calls behind a Function2 that takes a Composer and a changed
 * Integer. kind selects the call, and target is cast to that call's parameter type. The flags
 * passed on are changedBits with the lowest bit set, run through ComposerUtils.updateChangedFlags
 * once before the switch. The incoming Integer is only unboxed, so a null one throws, but its
 * value is otherwise ignored.
 */
package app.ui;

import composables.ComposableLambda;

import content.ContentHost;

import app.palette.changebackground.PaletteScreenKt;
import app.splash.SplashScreenKt;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.screen2.PaletteStylizationScreenKt;

import navigation.PreferenceStore;

import kotlin.Unit;

import functions.Function1;
import functions.Function2;

public final class ComposeBlockFunction implements Function2 {

    public final int kind;
    public final int changedBits;
    public final Object target;

    /**
     * Arguments arrive as (changedBits, kind, target), an order that differs from the field
     * declarations.
     */
    public ComposeBlockFunction(
            int changedBits,
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.changedBits = changedBits;
        this.target = target;
    }

    @Override
    public final Object invoke(Object ob, Object ob2) {
        Composer composer = (Composer) ob;
        Integer changed = (Integer) ob2;
        changed.intValue();

        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);

        switch (this.kind) {
            case 0:
                OnboardingScreenKt.OnboardingPageContainer((MultiCaseAction) this.target, composer, updatedFlags);
                return Unit.INSTANCE;

            case 1:
                ContentHost.render(
                        (ComposableLambda) this.target,
                        composer,
                        updatedFlags);
                return Unit.INSTANCE;

            case 2:
                PaletteStylizationScreenKt.colorOrNull(
                        (androidx.compose.ui.f_2) this.target, composer, updatedFlags);
                return Unit.INSTANCE;

            case 3:
                PaletteScreenKt.DisposableViewEffect((Function1) this.target, composer, updatedFlags);
                return Unit.INSTANCE;

            // Every kind above 3 falls here, so target must then be a PreferenceStore or the cast
            // throws ClassCastException.
            default:
                SplashScreenKt.SplashScreenRoute((PreferenceStore) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
