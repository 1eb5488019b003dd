/*
 * Serves as a callback with three modes picked by kind. Kinds 0 and 2 react to a permission
 * result: when granted they run the stored FileReadAction, when denied with a rationale they set a
 * permission-denied UI state and launch the navigator, and otherwise they show a short message.
 * Kind 1 fills a lazy grid with an optional leading item and one cell per element of a list state.
 * The six-argument constructor fixes kind to 1 and stores the grid inputs in the same loosely
 * typed fields.
 */
package app.jobs;

import android.content.Context;

import checks.Intrinsics;

import app.gallery.EditCommandDescriber;
import app.gallery.ListItemContent;
import app.gallery.StateUpdateAction;

import app.cyraro.gallery.GalleryItemContent;
import gallery.GalleryLambdas;
import gallery.GalleryViewModel;

import grid.LazyGridScope;

import app.ui3.HelperFunctionKt;

import hosts.MessageHost;

import java.util.List;

import lambdas.ComposableLambda;

import bottomsheet.ScreenNavigator;

import app.saver.ActionMapper;

import permissions.PermissionStatus;
import permissions.PermissionStatusKt;

import picker.PickerLauncher;

import runtime.LongState;
import app.state3.MutableState;

import scopes.LaunchScope;

import spans.SpanProvider;

public final class ListScreenFunction implements functions.Function1 {
    /**
     * Kinds 0 and 2 differ only in which denied state they store; kind 1 builds the grid.
     */
    public final int kind;
    /**
     * The Object fields hold different types per kind: for the permission modes a FileReadAction,
     * ScreenNavigator, MessageHost and LaunchScope; for the grid a LongState, PickerLauncher, list
     * MutableState and GalleryViewModel.
     */
    public final Object onItemClick;
    public final Object items;
    public final Object itemsFlow;
    public final Object loader;
    public final Context context;
    public final MutableState state;

    /**
     * Used for the permission modes; onItemClick must be a FileReadAction, since invoke casts it.
     */
    public ListScreenFunction(functions.Function0 onItemClick, ScreenNavigator navigator, MessageHost host, LaunchScope scope, Context context, MutableState state, int kind) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        items = navigator;
        itemsFlow = host;
        loader = scope;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                {
                    PermissionStatus status = (PermissionStatus) input;
                    Intrinsics.checkNotNullParameter(status, "it");
                    // A granted status runs the file save straight away.
                    if (PermissionStatusKt.isGranted(status)) {
                        ((FileReadAction) onItemClick).invoke();
                    } else if (((PermissionStatus.Denied) status).shouldShowRationale) {
                        // Any status that is not granted is cast to Denied; when a rationale is
                        // requested, the denied state is published before the navigator opens.
                        ResultUiState.PermissionDenied denied = ResultUiState.PermissionDenied.INSTANCE;
                        state.setValue(denied);
                        ((ScreenNavigator) items).launch();
                    } else {
                        // Denied without rationale: only a short message appears and no state
                        // changes.
                        String string = context.getString(2131689816);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        LaunchScope scope = (LaunchScope) loader;
                        HelperFunctionKt.showShortMessage((MessageHost) itemsFlow, scope, string);
                    }
                    return base.Unit.INSTANCE;
                }
            case 1:
                {
                    LazyGridScope gridScope = (LazyGridScope) input;
                    Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                    // The LongState value is unboxed, so it must not be null.
                    long longValue = ((LongState) onItemClick).getValue().longValue();
                    Context currentContext = context;
                    // The leading item appears only when the value equals Long.MIN_VALUE; any
                    // other value skips it.
                    if (longValue == Long.MIN_VALUE) {
                        SpanProvider span = new SpanProvider(3);
                        GalleryItemContent itemContent = new GalleryItemContent(currentContext, state, (PickerLauncher) items);
                        gridScope.item(null, span, null, new ComposableLambda(627571214, true, itemContent));
                    }
                    // The list is read once, so the size, keys and content types all use the same
                    // snapshot and agree on the item count.
                    List value = (List) ((MutableState) itemsFlow).getValue();
                    ActionMapper mapper = new ActionMapper(1);
                    int size = value.size();
                    EditCommandDescriber keys = new EditCommandDescriber(mapper, 1, value);
                    StateUpdateAction contentTypes = new StateUpdateAction(GalleryLambdas.contentType, 1, value);
                    ListItemContent listItem = new ListItemContent(value, currentContext, (GalleryViewModel) loader, 1);
                    // Keys and content types are computed per index from that list; the item
                    // content receives the list, context and view model.
                    gridScope.items(size, keys, null, contentTypes, new ComposableLambda(699646206, true, listItem));
                    return base.Unit.INSTANCE;
                }
            default:
                {
                    // Same flow as kind 0, but stores the background screen's file-access denied
                    // state.
                    PermissionStatus status = (PermissionStatus) input;
                    Intrinsics.checkNotNullParameter(status, "it");
                    if (PermissionStatusKt.isGranted(status)) {
                        ((FileReadAction) onItemClick).invoke();
                    } else if (((PermissionStatus.Denied) status).shouldShowRationale) {
                        changebackground.BackgroundUiState.FileAccessPermissionDenied denied = changebackground.BackgroundUiState.FileAccessPermissionDenied.INSTANCE;
                        state.setValue(denied);
                        ((ScreenNavigator) items).launch();
                    } else {
                        String string = context.getString(2131689816);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        LaunchScope scope = (LaunchScope) loader;
                        HelperFunctionKt.showShortMessage((MessageHost) itemsFlow, scope, string);
                    }
                    return base.Unit.INSTANCE;
                }
        }
    }

    /**
     * Grid-mode constructor, so kind is always 1 here.
     */
    public ListScreenFunction(LongState onItemClick, Context context, MutableState state, PickerLauncher items, MutableState itemsFlow, GalleryViewModel loader) {
        kind = 1;
        this.onItemClick = onItemClick;
        this.context = context;
        this.state = state;
        this.items = items;
        this.itemsFlow = itemsFlow;
        this.loader = loader;
    }
}
