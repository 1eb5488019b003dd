/*
 * Restart block that re-invokes ChatScreenKt.ChatConversationTitle with the stored long value,
 * modifier and changed mask, passing bit 0 set in the mask.
 */
package app.meltevex.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationRenderer implements Function2 {
    /**
     * Forwarded unchanged as the first argument of ChatConversationTitle; no unit conversion
     * happens here.
     */
    public final long duration;
    public final Modifier modifier;
    public final int flags;

    public DurationRenderer(long j, Modifier modifier, int i) {
        this.duration = j;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument must be an Integer but its value is ignored; only the
        // Composer is used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatScreenKt.ChatConversationTitle(this.duration, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
