/*
 * Lets a recompose scope re-run one of two composables with the arguments captured at
 * construction. Tag 0 calls GalleryScreens.GalleryEntry with an image operation, a gallery mode
 * and an item list state. Any other tag calls OnboardingNavigationBar with first, with second as
 * its callback and with third as the Modifier. Both branches set the lowest bit of the captured
 * flags and normalise them through updateChangedFlags before the call.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.palette.filter.ImageOperation;
import app.ui.buttons.TalravioOnboardingScreenKt;
import app.ui.compose.ItemListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Gallery UI composable lambdas
public final class ComposableUpdateLambda implements Function2 {
        public final int tag;
        public final Object first, second, third;
        public final int changedFlags;

        /**
         * Argument order differs from the sibling classes: the three captured objects come first,
         * the flags next, and tag last.
         */
        public ComposableUpdateLambda(Object first, Object second, Object third, int changedFlags, int tag) {
            this.tag = tag;
            this.first = first;
            this.second = second;
            this.third = third;
            this.changedFlags = changedFlags;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            Integer priority = (Integer) changed;
            switch (tag) {
                case 0:
                    priority.intValue();
                    int ml = 1;
                    ml |= changedFlags;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(ml);
                    GalleryScreens.GalleryEntry((ImageOperation) first, (GalleryMode) second, (ItemListState) third, composer2, flags);
                    return Unit.INSTANCE;
                default:
                    priority.intValue();
                    int ml2 = 1;
                    ml2 |= changedFlags;
                    int flags2 = RecomposeScopeImplKt.updateChangedFlags(ml2);
                    Modifier mod_ = (Modifier) third;
                    TalravioOnboardingScreenKt.OnboardingNavigationBar((m3.b_2) first, (Function0) second, mod_, composer2, flags2);
                    return Unit.INSTANCE;
            }
        }
    }
