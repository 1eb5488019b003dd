/*
 * Captures every argument of the new-audio screen's EmptyStateContent, including a preview state,
 * a voice player, an index, a duration and four callbacks. It replays that composable with them
 * when Compose invokes it with a Composer and an Integer.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.preview.state.PreviewState;
import app.ui.screen.VoicePlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadSheetLambda implements Function2 {
    public final PreviewState uploadState;
    public final VoicePlayer listState;
    public final int index;
    public final long duration;
    public final Function0 onRetry;
    public final Function0 onSelect;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int flags;

    /**
     * Fields are stored exactly as passed, with no checks. The last argument is the changed-flags
     * value that is replayed later.
     */
    public UploadSheetLambda(PreviewState uploadState, VoicePlayer listState, int index, long duration, Function0 onRetry, Function0 onSelect, Function0 onCancel, Function0 onDismiss, Modifier modifier, int flags) {
        this.uploadState = uploadState;
        this.listState = listState;
        this.index = index;
        this.duration = duration;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the saved flags, so flags 8 becomes 9 before updateChangedFlags. The
        // Integer argument is only null-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Modifier modifier = this.modifier;
        MelririxNewAudioScreenKt.EmptyStateContent(uploadState, listState, index, duration, onRetry, onSelect, onCancel, onDismiss, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
