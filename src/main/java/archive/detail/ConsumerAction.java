package archive.detail;

import android.view.View;

import app.actions.ConfirmAction;

import bottomsheet.ViraBottomSheetState;
import choice.ChoiceResult;

import effects.ListenerDisposer;

import grid.GridContentType;
import grid.GridItemContent;
import grid.GridItemLambda;

import java.util.List;

import records.ArchiveItem;

import uploads.PendingUpload;

import voices.VoiceListEvent;
import voices.VoiceListViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ConsumerAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConsumerAction(Object first, int index, Object second) {
        this.kind = index;
        this.first = first;
        this.second = second;
    }

    public ConsumerAction(MutableState itemState, ArchiveDetailViewModel viewModel) {
        this.kind = 1;
        this.second = itemState;
        this.first = viewModel;
    }

    @Override
    public final Object invoke(Object oData) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) oData, "$this$DisposableEffect");
                MutableState drawState = (MutableState) this.second;
                View rootView = (View) this.first;
                // The listener is added now and removed by the returned disposer when the effect
                // leaves.
                PreDrawListener viewTreeObserverListener = new PreDrawListener(rootView, drawState);
                rootView.getViewTreeObserver().addOnPreDrawListener(viewTreeObserverListener);
                return new ListenerDisposer(rootView, 1, viewTreeObserverListener);
            }
            case 1: {
                boolean newState = (Boolean) oData;
                State paramsValues = (MutableState) this.second;
                ArchiveItem item = (ArchiveItem) paramsValues.getValue();
                // Items with no remote path are ignored, as are items still processing.
                if (item != null && item.remotePath != null) {
                    ArchiveItem current = (ArchiveItem) paramsValues.getValue();
                    ArchiveDetailViewModel archiveDetailViewModel = (ArchiveDetailViewModel) this.first;
                    if (current != null && !current.isProcessing) {
                        // An empty remote path triggers a refresh by id instead of the update
                        // coroutine.
                        if (current.remotePath.length() == 0) {
                            archiveDetailViewModel.refresh(current.id);
                        } else {
                            kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(archiveDetailViewModel), null, null,
                                    new UpdateItemCoroutine(archiveDetailViewModel, current, newState, null), 3, null);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) oData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "it");
                // Width sits in the upper 32 bits of the packed size, height in the lower.
                float width = (int) (app.state.LayoutSizes.packedSize(coordinates) >> 32);
                ((androidx.compose.runtime.MutableFloatState) this.first).setFloatValue(width);
                // The low 32 bits give the height, for example 0x0000006400000032 gives width 100
                // and height 50.
                float height = (int) (app.state.LayoutSizes.packedSize(coordinates) & 0xffffffffL);
                ((androidx.compose.runtime.MutableFloatState) this.second).setFloatValue(height);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.lazy.grid.LazyGridScope gridScope = (androidx.compose.foundation.lazy.grid.LazyGridScope) oData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                List items = (List) this.first;
                int size = items.size();
                GridContentType contentType = GridContentType.INSTANCE;
                GridItemLambda itemLambda = new GridItemLambda(contentType, 0, items);
                kotlin.jvm.functions.Function2 onItemClick = (kotlin.jvm.functions.Function2) this.second;
                GridItemContent content = new GridItemContent(items, onItemClick);
                gridScope.items(size, null, null, itemLambda, new androidx.compose.runtime.internal.ComposableLambdaImpl(699646206, true, content));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                PendingUpload upload = (PendingUpload) oData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upload, "it");
                VoiceListEvent.Select event = new VoiceListEvent.Select(upload);
                ((VoiceListViewModel) this.first).onEvent(event);
                ((ViraBottomSheetState) this.second).close();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ChoiceResult destination = (ChoiceResult) oData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "it");
                // Only Confirmed and Cancelled are expected; any other result throws.
                if (destination.equals(ChoiceResult.Confirmed.INSTANCE)) {
                    ((ConfirmAction) this.first).invoke();
                } else {
                    if (!destination.equals(ChoiceResult.Cancelled.INSTANCE)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ((kotlin.jvm.functions.Function0) this.second).invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
