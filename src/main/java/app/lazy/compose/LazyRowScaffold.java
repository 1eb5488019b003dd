/*
 * Repeats a ComposerKt.lazyRow call whenever it is invoked with a Composer, using ten values plus
 * two flag words captured at construction. The constructor parameters follow the same order in
 * which lazyRow receives them.
 */
package app.lazy.compose;

import androidx.compose.ui.Modifier;

import app.compose.ComposableLambda;

import app.layout.Alignments;

import app.state3.Composer;
import app.state3.ComposerUtils;

import border.BorderStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tracking.ArchiveTrackingState;

public final class LazyRowScaffold implements Function2 {
    public final Modifier modifier;
    public final PagerLayoutState state;
    public final boolean reverse;
    public final float fraction;
    public final ArchiveTrackingState colors;
    public final Alignments.Shape shape;
    public final BorderStyle border;
    public final Function1 content;
    public final boolean enabled;
    public final ComposableLambda composableContent;
    /**
     * First flag word; invoke sets its lowest bit before passing it through
     * ComposerUtils.updateChangedFlags.
     */
    public final int flags;
    /**
     * Second flag word; unlike flags, it goes through ComposerUtils.updateChangedFlags without its
     * lowest bit being set.
     */
    public final int flags2;

    public LazyRowScaffold(Modifier modifier, PagerLayoutState state, boolean reverse, float fraction, ArchiveTrackingState colors, Alignments.Shape shape, BorderStyle border, Function1 content, boolean enabled, ComposableLambda composableContent, int flags, int flags2) {
        this.modifier = modifier;
        this.state = state;
        this.reverse = reverse;
        this.fraction = fraction;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.content = content;
        this.enabled = enabled;
        this.composableContent = composableContent;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerKt.lazyRow(this.modifier, this.state, this.reverse, this.fraction, this.colors, this.shape, this.border, this.content, this.enabled, this.composableContent, (Composer) p1, ComposerUtils.updateChangedFlags(this.flags | 1), ComposerUtils.updateChangedFlags(this.flags2));
        return Unit.INSTANCE;
    }
}
