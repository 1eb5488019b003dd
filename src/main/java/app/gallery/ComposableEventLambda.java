/*
 * Adapts three composable calls to the two-argument Composer callback shape so a recompose scope
 * can re-run them. Tag 0 calls GalleryScreens.GalleryContent, tag 1 calls
 * ArchiveScreenKt.ArchiveContent, and any other value calls k.g.a. Each branch casts owner, state
 * and lazy to the types its target expects, so the same slot holds different kinds of object per
 * tag. Before each call the stored flags get their lowest bit set and pass through
 * updateChangedFlags.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.talravio.archive.ArchiveScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Gallery UI Composable tag lambdas consolidated into one class
public final class ComposableEventLambda implements Function2 {
        public final int tag;
        public final Object owner;
        public final Object state;
        public final Function lazy;
        /**
         * Flags captured from the original composition; they are reused on every re-invocation and
         * the incoming changed argument is not used for them.
         */
        public final int changedFlags;

        public ComposableEventLambda(int changedFlags, int tag, Function lazy, Object owner, Object state) {
            this.tag = tag;
            this.owner = owner;
            this.state = state;
            this.lazy = lazy;
            this.changedFlags = changedFlags;
        }

        // Archive constructor variant (tag=1)
        public ComposableEventLambda(j3.D_2 owner, Function0 lazy, Modifier state, int changedFlags) {
            this.tag = 1;
            this.owner = owner;
            this.lazy = lazy;
            this.state = state;
            this.changedFlags = changedFlags;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Composer composer2 = (Composer) composer;
            ((Integer) changed).intValue();
            switch (tag) {
                case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    GalleryScreens.GalleryContent((PaletteGalleryViewModel) owner, (UriSelectionLambda) state, (Function0) lazy, composer2, flags);
                    return Unit.INSTANCE;
                }
                case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    Function0 lazyAction = (Function0) lazy;
                    Modifier modifier = (Modifier) state;
                    j3.D_2 av = (j3.D_2) owner;
                    ArchiveScreenKt.ArchiveContent(av, lazyAction, modifier, composer2, flags);
                    return Unit.INSTANCE;
                }
                default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    k.b_2 choice = (k.b_2) state;
                    Function1 lazyAction = (Function1) lazy;
                    // Unlike the other branches, owner holds the Modifier here and state holds the
                    // selection.
                    Modifier mod_ = (Modifier) owner;
                    k.g.a(mod_, choice, lazyAction, composer2, flags);
                    return Unit.INSTANCE;
                }
            }
        }
    }
