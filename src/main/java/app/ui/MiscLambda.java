/*
 * Five unrelated one-argument callbacks chosen by kind: a navigate block to the onboarding route,
 * an integer scaling, a lazy-list item size, and two that only null-check their argument.
 */
package app.ui;

import spacing.SpacingHelper;

import input.Change;

import navigation.NavigateBuilder;

import feature.FeatureNavigation;

import lazy.ItemSize;
import lazy.LazyItemScope;

import kotlin.Unit;

import functions.Function1;

import internal.Intrinsics;

public final class MiscLambda implements Function1 {

    public final int kind;

    public MiscLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ob) {
        switch (this.kind) {
            case 0:
                NavigateBuilder navigateBuilder = (NavigateBuilder) ob;
                Intrinsics.checkNotNullParameter(navigateBuilder, "$this$navigate");
                // ConfigBlockLambda kind 0 is passed as the second argument; when it runs on a
                // PopUpToBuilder, it marks the pop inclusive and saves state.
                navigateBuilder.navigate(FeatureNavigation.Onboarding.INSTANCE.route, new ConfigBlockLambda(0));
                return Unit.INSTANCE;

            case 1:
                // Integer division happens before the multiply, so 10 gives 10/3 = 3 and then 6,
                // and 2 gives 0.
                return ((Integer) ob).intValue() / 3 * 2;

            case 2:
                LazyItemScope lazyItemScope = (LazyItemScope) ob;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                long packedValue = SpacingHelper.packSpacing(2);
                return new ItemSize(packedValue);

            case 3:
                Intrinsics.checkNotNullParameter((String) ob, "it");
                return Unit.INSTANCE;

            default:
                Intrinsics.checkNotNullParameter((Change) ob, "it");
                return Unit.INSTANCE;
        }
    }
}
