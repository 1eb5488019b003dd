package app.ui.actions;

import app.actions.ActionItem;
import app.archive.screen.Screen;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.navigation.NavOptionsBuilder;
import app.ui.ConfigBlockLambda;
import app.cyraro.descriptor.DescriptorItem;
import androidx.navigation.PopUpToBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function object serves several call sites; kind picks the branch, and any value outside 0 to
 * 4 falls through to the last branch.
 */
public final class SelectionLambda implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ SelectionLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ActionItem item = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                return item.getId();
            case 1:
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // Pops up to the quanomex onboarding screen, inclusive, keeping its saved state
                // (the popUpTo block of ConfigBlockLambda kind 0).
                navigate.popUpTo(Screen.QuanomexOnboardingScreen.INSTANCE.getRoute(), new ConfigBlockLambda(0));
                return Unit.INSTANCE;
            case 2:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((DescriptorItem) obj, "it");
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // Both transitions use a 300 ms spec: the new content fades in while the old one
                // fades out.
                return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f));
            default:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
                // The composable transition fades in over 1000 ms, over three times the
                // AnimatedContent one.
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
        }
    }
}
