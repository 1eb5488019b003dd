/*
 * Restarts CyraroArchiveListScreenKt.ArchiveStatusRow with the enabled flag, RequestError state,
 * DispatchingCallback and modifier captured at construction, so the composer can replay that call
 * on recomposition.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.requests.tracking.RequestError;
import app.ui.download.DispatchingCallback;
import app.state3.Composer;
import app.state3.ComposerUtils;

public final class ChipContent implements Function2 {
    public final boolean enabled;
    public final RequestError state;
    public final DispatchingCallback content;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedBits;

    public ChipContent(boolean z, RequestError cyraroCountGenerationRequestState, DispatchingCallback dispatchingCallback, androidx.compose.ui.f_2 f2, int i) {
        this.enabled = z;
        this.state = cyraroCountGenerationRequestState;
        this.content = dispatchingCallback;
        this.modifier = f2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is forced on in the captured mask before updateChangedFlags normalizes it. The
        // result is the only changed value ArchiveStatusRow receives, and there is no extra
        // default mask as in the other forwarders.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        RequestError state = this.state;
        DispatchingCallback content = this.content;
        androidx.compose.ui.f_2 f2 = this.modifier;
        CyraroArchiveListScreenKt.ArchiveStatusRow(this.enabled, state, content, f2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
