/*
 * Re-invokes one of three composable routes, picked by kind, with target cast to the route's state
 * or modifier type. Each branch sets the lowest bit of changedBits and passes the result of
 * ComposerUtils.updateChangedFlags as the flags. The Composer passed in is handed straight
 * through.
 */
package app.ui;

import app.archive.SearchScreenKt;
import grid.GridContainer;
import app.state3.Composer;
import app.state3.ComposerUtils;

import navigation.PreferenceStore;
import navigation.ScreenState;

import kotlin.Unit;

import functions.Function2;

public final class ComposeLambda implements Function2 {

    public final int kind;
    public final int changedBits;
    public final Object target;

    /**
     * Parameter order is (changedBits, kind, target).
     */
    public ComposeLambda(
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
        int kind = this.kind;
        Composer composer = (Composer) ob;
        Integer changed = (Integer) ob2;
        switch (kind) {
            case 0: {
                changed.intValue();
                int singlePaneFlag = (this.changedBits | 1);
                int scaledFlags = ComposerUtils.updateChangedFlags(singlePaneFlag);
                OnboardingScreenKt.OnboardingRoute(
                        ((PreferenceStore) this.target),
                        composer,
                        scaledFlags
                );
                return Unit.INSTANCE;
            }

            case 1: {
                // Unlike the other branches, the changed Integer here is only null-checked through
                // getClass() rather than unboxed; either way its value goes unused.
                changed.getClass();
                int annotatorFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                GridContainer.show(
                        (androidx.compose.ui.f_2) this.target,
                        composer,
                        annotatorFlags
                );

                return Unit.INSTANCE;
            }

            // Every kind other than 0 and 1 lands here, so target must be a ScreenState.
            default: {
                changed.intValue();
                int flags = (this.changedBits | 1);
                int updatedFlags = ComposerUtils.updateChangedFlags(flags);
                SearchScreenKt.SearchRoute((ScreenState) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
