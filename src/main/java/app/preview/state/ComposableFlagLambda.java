/*
 * Captures an int, a long and a Modifier for PaletteEnhancementEffects.renderWithSeed so a
 * recompose scope can re-run it. invoke ignores the changed argument and sends the stored
 * changedFlags as the last argument, with the lowest bit set and passed through
 * updateChangedFlags.
 */
package app.preview.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFlagLambda implements Function2 {
        public final int flags;
        public final long seed;
        public final Modifier modifier;
        public final int changedFlags;

        public ComposableFlagLambda(int flags, long seed, Modifier modifier, int changedFlags) {
            this.flags = flags;
            this.seed = seed;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            ((Integer) changed).intValue();
            // This local shadows the flags field; the field is reached as this.flags and goes
            // first, while the normalised value goes last.
            int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            long seed = this.seed;
            Modifier modifier = this.modifier;
            PaletteEnhancementEffects.renderWithSeed(this.flags, seed, modifier, composer2, flags);
            return Unit.INSTANCE;
        }
    }
