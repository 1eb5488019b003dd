/*
 * Captures the arguments of one PaletteEnhancementEffects.renderAnimated call so a recompose scope
 * can repeat it with a new Composer. invoke ignores the changed argument, sets the lowest bit of
 * the captured changedFlags and normalises them with updateChangedFlags. It then passes every
 * captured field on in constructor order, followed by the Composer and the flags.
 */
package app.preview.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.screen.VoicePlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentLambda implements Function2 {
        public final NavigationEvent ownerRef;
        public final VoicePlayer scope;
        public final int sourceIndex;
        /**
         * Kept as a primitive long and passed unchanged to renderAnimated.
         */
        public final long dateSpec;
        public final Function0 target;
        public final Function0 alpha;
        public final Function0 scale;
        public final Modifier modifier;
        /**
         * Flags from the first composition; they are reused on each re-run in place of the
         * incoming changed value.
         */
        public final int changedFlags;

        public AnimatedContentLambda(NavigationEvent ownerRef, VoicePlayer scope, int sourceIndex, long dateSpec, Function0 target, Function0 alpha, Function0 scale, Modifier modifier, int changedFlags) {
            this.ownerRef = ownerRef;
            this.scope = scope;
            this.sourceIndex = sourceIndex;
            this.dateSpec = dateSpec;
            this.target = target;
            this.alpha = alpha;
            this.scale = scale;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            ((Integer) changed).intValue();
            int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            Modifier modifier = this.modifier;
            PaletteEnhancementEffects.renderAnimated(ownerRef, scope, sourceIndex, dateSpec, target, alpha, scale, modifier, composer2, flags);
            return Unit.INSTANCE;
        }
    }
