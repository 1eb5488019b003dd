/*
 * Stores all arguments of one PlaybackScreenKt.PlaybackScreen call and repeats that call when l
 * runs. The received composer and four flag words derived from the stored changed fields are added
 * to the call. The constructor takes 43 values. The first 39 are passed on in the same order,
 * followed by the composer and then the four flags. The fields are final, so each run passes the
 * same player state, list, callbacks and flags.
 */
package app.talravio.archive;

import java.util.List;

import player.PlayerState;

public final class PlaybackScreenLambda implements nb.p_2 {
    public final PlayerState playerState;
    public final j3.D_2 listState;
    public final c3.N_2 hostState;
    public final c.b0_2 sheet;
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
    /**
     * There are fifteen nb.l_2 callbacks, three nb.p_2 and four nb.a_2. Two callbacks of the same
     * type can be swapped without any type error. Keep the constructor, field and call orders
     * aligned, or a handler is wired to the wrong action.
     */
    public final nb.l_2 onItemClick;
    public final nb.l_2 onItemLongClick;
    public final nb.p_2 onRename;
    public final nb.a_2 onBack;
    public final nb.a_2 onSelectAll;
    public final nb.a_2 onClearSelection;
    public final nb.l_2 onDelete;
    public final nb.l_2 onShare;
    public final nb.l_2 onPlay;
    public final nb.l_2 onDownload;
    public final nb.l_2 onCancelDownload;
    public final nb.p_2 onProgress;
    public final nb.l_2 onSelect;
    public final nb.l_2 onSelectedItemClick;
    public final nb.l_2 onCancel;
    public final nb.l_2 onEvent;
    public final nb.l_2 onConfirm;
    public final nb.l_2 onDetails;
    public final nb.p_2 onResult;
    public final nb.l_2 onSheetAction;
    public final nb.l_2 onSheetDismiss;
    public final nb.a_2 onRefresh;
    /**
     * The four int fields hold the flag words and always come last, in the order changed,
     * changed1, changed2, changed3.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * The parameter order must match the call in l exactly. Adding a parameter means adding it to
     * the field list, the assignments and the call in the same position.
     */
    public PlaybackScreenLambda(PlayerState playerState, j3.D_2 listState, c3.N_2 hostState, c.b0_2 sheet,
            shapes.CornerShape shape, int playingIndex, float progress, boolean isLoading, boolean isSelectionMode,
            o2.f_2 inputState, app.ui3.ChatUiState uiState, archivemodel.UploadState uploadState, ArchiveAction action,
            List items, boolean hasMore, boolean isRefreshing, List selectedIds, nb.l_2 onItemClick,
            nb.l_2 onItemLongClick, nb.p_2 onRename, nb.a_2 onBack, nb.a_2 onSelectAll, nb.a_2 onClearSelection,
            nb.l_2 onDelete, nb.l_2 onShare, nb.l_2 onPlay, nb.l_2 onDownload, nb.l_2 onCancelDownload,
            nb.p_2 onProgress, nb.l_2 onSelect, nb.l_2 onSelectedItemClick, nb.l_2 onCancel, nb.l_2 onEvent,
            nb.l_2 onConfirm, nb.l_2 onDetails, nb.p_2 onResult, nb.l_2 onSheetAction, nb.l_2 onSheetDismiss,
            nb.a_2 onRefresh, int changed, int changed1, int changed2, int changed3) {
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

    @Override
    public final Object l(Object obj, Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit set. For example, changed = 8 becomes 9
        // before y3.t_2.a, while changed1 to changed3 go through unchanged.
        int flags = y3.t_2.a(this.changed | 1);
        int flags1 = y3.t_2.a(this.changed1);
        int flags2 = y3.t_2.a(this.changed2);
        int flags3 = y3.t_2.a(this.changed3);
        PlaybackScreenKt.PlaybackScreen(this.playerState, this.listState, this.hostState, this.sheet, this.shape,
                this.playingIndex, this.progress, this.isLoading, this.isSelectionMode, this.inputState, this.uiState,
                this.uploadState, this.action, this.items, this.hasMore, this.isRefreshing, this.selectedIds,
                this.onItemClick, this.onItemLongClick, this.onRename, this.onBack, this.onSelectAll,
                this.onClearSelection, this.onDelete, this.onShare, this.onPlay, this.onDownload,
                this.onCancelDownload, this.onProgress, this.onSelect, this.onSelectedItemClick, this.onCancel,
                this.onEvent, this.onConfirm, this.onDetails, this.onResult, this.onSheetAction,
                this.onSheetDismiss, this.onRefresh, composer, flags, flags1, flags2, flags3);
        return Za.z_2.a;
    }
}
