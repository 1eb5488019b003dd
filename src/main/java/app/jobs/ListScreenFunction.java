package app.jobs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.EditCommandDescriber;
import app.gallery.ListItemContent;
import app.gallery.StateUpdateAction;

import app.cyraro.gallery.GalleryItemContent;
import gallery.GalleryLambdas;
import gallery.GalleryViewModel;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import app.ui3.HelperFunctionKt;

import androidx.compose.material.SnackbarHostState;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import bottomsheet.ViraBottomSheetState;

import app.saver.ActionMapper;

import com.google.accompanist.permissions.PermissionStatus;
import com.google.accompanist.permissions.PermissionsUtilKt;

import picker.PickerLauncher;

import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import spans.SpanProvider;

/**
 * Handles permission results for kinds 0 and 2, and fills the gallery grid for kind 1.
 */
public final class ListScreenFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object onItemClick;
    public final Object items;
    public final Object itemsFlow;
    public final Object loader;
    public final Context context;
    public final MutableState state;

    /**
     * In this constructor, items holds a ScreenNavigator, itemsFlow a SnackbarHostState and loader a
     * LaunchScope; the other constructor stores different types in the same fields.
     */
    public ListScreenFunction(kotlin.jvm.functions.Function0 onItemClick, ViraBottomSheetState navigator, SnackbarHostState host, CoroutineScope scope, Context context, MutableState state, int kind) {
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
                    // If granted, the save runs. If denied with rationale, the screen records the
                    // denied state and relaunches. Otherwise a short message is shown.
                    if (PermissionsUtilKt.isGranted(status)) {
                        ((FileReadAction) onItemClick).invoke();
                    } else if (((PermissionStatus.Denied) status).getShouldShowRationale()) {
                        ResultUiState.PermissionDenied denied = ResultUiState.PermissionDenied.INSTANCE;
                        state.setValue(denied);
                        ((ViraBottomSheetState) items).show();
                    } else {
                        String string = context.getString(2131689816);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        CoroutineScope scope = (CoroutineScope) loader;
                        HelperFunctionKt.showShortMessage((SnackbarHostState) itemsFlow, scope, string);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    LazyGridScope gridScope = (LazyGridScope) input;
                    Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                    long longValue = ((LongState) onItemClick).getValue().longValue();
                    Context currentContext = context;
                    // Long.MIN_VALUE acts as a marker that adds a picker header item spanning 3
                    // columns.
                    if (longValue == Long.MIN_VALUE) {
                        SpanProvider span = new SpanProvider(3);
                        GalleryItemContent itemContent = new GalleryItemContent(currentContext, state, (PickerLauncher) items);
                        gridScope.item(null, span, null, new ComposableLambdaImpl(627571214, true, itemContent));
                    }
                    List value = (List) ((MutableState) itemsFlow).getValue();
                    ActionMapper mapper = new ActionMapper(1);
                    // The item count, keys and content types all come from the same list snapshot,
                    // so they stay consistent with each other.
                    int size = value.size();
                    EditCommandDescriber keys = new EditCommandDescriber(mapper, 1, value);
                    StateUpdateAction contentTypes = new StateUpdateAction(GalleryLambdas.contentType, 1, value);
                    ListItemContent listItem = new ListItemContent(value, currentContext, (GalleryViewModel) loader, 1);
                    gridScope.items(size, keys, null, contentTypes, new ComposableLambdaImpl(699646206, true, listItem));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    PermissionStatus status = (PermissionStatus) input;
                    Intrinsics.checkNotNullParameter(status, "it");
                    if (PermissionStatusKt.isGranted(status)) {
                        ((FileReadAction) onItemClick).invoke();
                    } else if (((PermissionStatus.Denied) status).shouldShowRationale) {
                        changebackground.BackgroundUiState.FileAccessPermissionDenied denied = changebackground.BackgroundUiState.FileAccessPermissionDenied.INSTANCE;
                        state.setValue(denied);
                        ((ViraBottomSheetState) items).show();
                    } else {
                        String string = context.getString(2131689816);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        CoroutineScope scope = (CoroutineScope) loader;
                        HelperFunctionKt.showShortMessage((SnackbarHostState) itemsFlow, scope, string);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor always sets kind 1, with the fields holding the types used by the grid
     * branch.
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
