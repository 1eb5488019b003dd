package app.ui.actions;

import app.actions.ActionItem;
import app.archive.screen.Screen;
import app.gallery.ActionHandler;
import app.cyraro.descriptor.DescriptorItem;
import app.navigation.state.NavigationScope;
import app.navigation.state.SheetState;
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
                NavigationScope navigate = (NavigationScope) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // Navigation here always uses an ActionHandler built with kind 3 as the options
                // callback.
                navigate.navigate(Screen.OnboardingScreen.INSTANCE.route, new ActionHandler(3));
                return Unit.INSTANCE;
            case 2:
                ((SheetState) obj).visible = true;
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((DescriptorItem) obj, "it");
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((b3.t_2) obj, "$this$AnimatedContent");
                // Both transitions use a 300 ms spec; the exit and enter animations differ only in
                // the k0_2 builder used.
                return new b3.b0_2(b3.k0_2.g(c3.m_2.d(300, 0, null, 6), 0.0f, 6), b3.k0_2.h(c3.m_2.d(300, 0, null, 6), 0.0f, 6), 0.0f, 12);
            default:
                Intrinsics.checkNotNullParameter((b3.t_2) obj, "$this$composable");
                // The composable transition uses a 1000 ms spec, over three times the
                // AnimatedContent one.
                return b3.k0_2.e(c3.m_2.d(1000, 0, null, 6), 2);
        }
    }
}
