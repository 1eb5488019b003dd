package app.talravio.archive;

import java.util.List;

import player.PlayerState;

/**
 * Restart lambda for PlaybackScreen: it holds every argument of one call so the composable can be
 * invoked again with the same values when its scope recomposes.
 */
public final class PlaybackScreenLambda implements kotlin.jvm.functions.Function2 {
    public final PlayerState playerState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final c3.N_2 hostState;
    public final bottomsheet.ViraBottomSheetState sheet;
    public final shapes.CornerShape shape;
    public final int playingIndex;
    public final float progress;
    public final boolean isLoading;
    public final boolean isSelectionMode;
    public final o2.f_2 inputState;
    public final app.ui3.ChatUiState uiState;
    public final archivemodel.UploadState uploadState;
    public final ArchiveAction action;
    public final List items;
    public final boolean hasMore;
    public final boolean isRefreshing;
    public final List selectedIds;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemLongClick;
    public final kotlin.jvm.functions.Function2 onRename;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onSelectAll;
    public final kotlin.jvm.functions.Function0 onClearSelection;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onShare;
    public final kotlin.jvm.functions.Function1 onPlay;
    public final kotlin.jvm.functions.Function1 onDownload;
    public final kotlin.jvm.functions.Function1 onCancelDownload;
    public final kotlin.jvm.functions.Function2 onProgress;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onSelectedItemClick;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function1 onDetails;
    public final kotlin.jvm.functions.Function2 onResult;
    public final kotlin.jvm.functions.Function1 onSheetAction;
    public final kotlin.jvm.functions.Function1 onSheetDismiss;
    public final kotlin.jvm.functions.Function0 onRefresh;
    /**
     * The four changed words carry the change flags of the original call, split across ints
     * because the parameter list is too long for one flag word.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public PlaybackScreenLambda(PlayerState playerState, androidx.compose.foundation.lazy.LazyListState listState, c3.N_2 hostState, bottomsheet.ViraBottomSheetState sheet,
            shapes.CornerShape shape, int playingIndex, float progress, boolean isLoading, boolean isSelectionMode,
            o2.f_2 inputState, app.ui3.ChatUiState uiState, archivemodel.UploadState uploadState, ArchiveAction action,
            List items, boolean hasMore, boolean isRefreshing, List selectedIds, kotlin.jvm.functions.Function1 onItemClick,
            kotlin.jvm.functions.Function1 onItemLongClick, kotlin.jvm.functions.Function2 onRename, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSelectAll, kotlin.jvm.functions.Function0 onClearSelection,
            kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onDownload, kotlin.jvm.functions.Function1 onCancelDownload,
            kotlin.jvm.functions.Function2 onProgress, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onSelectedItemClick, kotlin.jvm.functions.Function1 onCancel, kotlin.jvm.functions.Function1 onEvent,
            kotlin.jvm.functions.Function1 onConfirm, kotlin.jvm.functions.Function1 onDetails, kotlin.jvm.functions.Function2 onResult, kotlin.jvm.functions.Function1 onSheetAction, kotlin.jvm.functions.Function1 onSheetDismiss,
            kotlin.jvm.functions.Function0 onRefresh, int changed, int changed1, int changed2, int changed3) {
        this.playerState = playerState;
        this.listState = listState;
        this.hostState = hostState;
        this.sheet = sheet;
        this.shape = shape;
        this.playingIndex = playingIndex;
        this.progress = progress;
        this.isLoading = isLoading;
        this.isSelectionMode = isSelectionMode;
        this.inputState = inputState;
        this.uiState = uiState;
        this.uploadState = uploadState;
        this.action = action;
        this.items = items;
        this.hasMore = hasMore;
        this.isRefreshing = isRefreshing;
        this.selectedIds = selectedIds;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onRename = onRename;
        this.onBack = onBack;
        this.onSelectAll = onSelectAll;
        this.onClearSelection = onClearSelection;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onPlay = onPlay;
        this.onDownload = onDownload;
        this.onCancelDownload = onCancelDownload;
        this.onProgress = onProgress;
        this.onSelect = onSelect;
        this.onSelectedItemClick = onSelectedItemClick;
        this.onCancel = onCancel;
        this.onEvent = onEvent;
        this.onConfirm = onConfirm;
        this.onDetails = onDetails;
        this.onResult = onResult;
        this.onSheetAction = onSheetAction;
        this.onSheetDismiss = onSheetDismiss;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Re-invokes PlaybackScreen with the captured arguments and the given composer; the Integer
     * argument is unboxed but not used.
     */
    @Override
    public final Object l(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 set before conversion, which marks this call as a forced
        // recomposition; the other three words pass through unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        // Argument order must match PlaybackScreen's parameter order exactly, since many
        // neighbours share a type and a swap would still compile.
        PlaybackScreenKt.PlaybackScreen(this.playerState, this.listState, this.hostState, this.sheet, this.shape,
                this.playingIndex, this.progress, this.isLoading, this.isSelectionMode, this.inputState, this.uiState,
                this.uploadState, this.action, this.items, this.hasMore, this.isRefreshing, this.selectedIds,
                this.onItemClick, this.onItemLongClick, this.onRename, this.onBack, this.onSelectAll,
                this.onClearSelection, this.onDelete, this.onShare, this.onPlay, this.onDownload,
                this.onCancelDownload, this.onProgress, this.onSelect, this.onSelectedItemClick, this.onCancel,
                this.onEvent, this.onConfirm, this.onDetails, this.onResult, this.onSheetAction,
                this.onSheetDismiss, this.onRefresh, composer, flags, flags1, flags2, flags3);
        return kotlin.Unit.INSTANCE;
    }
}
