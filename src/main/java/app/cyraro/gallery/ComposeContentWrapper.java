/*
 * Defers a call to one of three composables until Compose invokes this object with a Composer and
 * an integer. The kind field picks the target, and content is cast to the type that target takes.
 * The stored flags are passed on through updateChangedFlags with the low bit set. The incoming
 * integer is unboxed, but its value is never used.
 */
package app.cyraro.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.palette.background.ScreenComposables;
import onboarding.OnboardingPagerState;
import onboarding.OnboardingScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentWrapper implements Function2 {
    public final int kind;
    public final Object content;
    public final int flags;

    /**
     * Arguments arrive as flags, kind, content, in that order. Content must be a Modifier for
     * kinds 0 and 1 and an OnboardingPagerState for any other kind. A mismatch is only caught
     * later, when invoke throws ClassCastException.
     */
    public ComposeContentWrapper(int i, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        ((Number) obj2).intValue();
        // Any kind other than 0 or 1, negative values included, falls through to the onboarding
        // pager.
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) this.content;
                PickerScreens.PermissionRationale(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.content;
                ScreenComposables.loadingAnimation(modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
            default:
                OnboardingPagerState onboardingPagerState = (OnboardingPagerState) this.content;
                OnboardingScreenKt.OnboardingPager(onboardingPagerState, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
        }
    }
}
