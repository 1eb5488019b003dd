/*
 * Re-runs one of four composables that each take a single captured value: the palette header, a
 * progress animation, the default action message, or the onboarding content.
 */
package app.palette.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import common.ActionComposables;
import app.onboarding.AppOnboardingScreenKt;
import app.palette.background.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final int flags;

    /**
     * The first argument is the changed mask and the second selects the composable. Their order
     * differs from the field order.
     */
    public ModifierComposableLambda(int flags, int kind, Object modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Computed once before the switch and used by every branch. A stored 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                BannerListDto.PaletteHeader((Modifier) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                ScreenComposables.ProgressAnimation((Modifier) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Number) changedArg).intValue();
                ActionComposables.DefaultActionMessage((Modifier) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every kind above 2 lands here, and the modifier field must then hold a Function0,
            // not a Modifier.
            default:
                ((Number) changedArg).intValue();
                AppOnboardingScreenKt.onboardingContent((Function0) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
