/*
 * Holds every argument of one AudioUploadComposables.UploadContent call and replays that call when
 * invoked with a composer and an integer. The two-argument invoke casts the first argument to
 * y3.k_2, unboxes and discards the second, then passes the twenty stored values, the composer and
 * two derived flag ints to UploadContent. All fields are final and set once in the constructor, so
 * each invocation repeats the same call with the same values.
 */
package app.melririx.newaudio;

import android.content.Context;
import app.files2.VoiceSample;
import app.preview.state.PreviewState;
import app.ui.screen.VoicePlayer;
import app.upload.UploadState;
import bottomsheet.ScreenNavigator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w3.S1_2;

public final class ContentWrapper implements Function2 {

    /**
     * Fields keep the constructor's parameter order, which is also the order in which invoke
     * passes them to UploadContent.
     */
    public final boolean enabled;
    public final PreviewState state;
    public final VoiceSample selection;
    public final List entries;
    public final UploadState loadState;
    public final VoicePlayer scrollState;
    public final int maxLines;
    public final long duration;
    public final Context context;
    public final S1_2 layoutConfig;
    public final ScreenNavigator sheetState;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onShare;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The trailing callbacks include eight Function0 values in a row, so swapping two of them here
     * or in invoke still compiles but wires the wrong action to the wrong control.
     */
    public ContentWrapper(boolean enabled, PreviewState state,
            VoiceSample selection, List entries, UploadState loadState,
            VoicePlayer scrollState, int maxLines, long duration,
            Context context, S1_2 layoutConfig,
            ScreenNavigator sheetState, Function1 onSelect,
            Function0 onDismiss, Function0 onConfirm,
            Function0 onRetry, Function0 onOpen,
            Function0 onClose, Function0 onBack,
            Function0 onRefresh, Function0 onShare,
            int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.state = state;
        this.selection = selection;
        this.entries = entries;
        this.loadState = loadState;
        this.scrollState = scrollState;
        this.maxLines = maxLines;
        this.duration = duration;
        this.context = context;
        this.layoutConfig = layoutConfig;
        this.sheetState = sheetState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument of any other type fails here with ClassCastException before
        // UploadContent runs.
        y3.k_2 composer = (y3.k_2) o;
        ((Integer) o1).intValue();
        // changedFlags has its lowest bit forced on before conversion, while defaultFlags is
        // converted as stored; both results go in as the last two UploadContent arguments.
        int changed = y3.t_2.a(changedFlags | 1);
        int defaults = y3.t_2.a(defaultFlags);
        AudioUploadComposables.UploadContent(
                this.enabled,
                this.state,
                this.selection,
                this.entries,
                this.loadState,
                this.scrollState,
                this.maxLines,
                this.duration,
                this.context,
                this.layoutConfig,
                this.sheetState,
                this.onSelect,
                this.onDismiss,
                this.onConfirm,
                this.onRetry,
                this.onOpen,
                this.onClose,
                this.onBack,
                this.onRefresh,
                this.onShare,
                composer,
                changed,
                defaults
        );
        return Unit.INSTANCE;
    }
}
