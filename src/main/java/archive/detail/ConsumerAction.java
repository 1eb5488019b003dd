/*
 * A one-argument callback whose kind picks one of six jobs: attaching a pre-draw listener,
 * toggling an archive item through its view model, storing a measured width and height, filling a
 * lazy grid, selecting an upload, or routing a confirm or cancel choice. The meaning of first and
 * second changes with kind, so each branch casts them to the types it needs. Only kind 0 returns
 * something other than Za.z_2.a, namely the disposer.
 */
package archive.detail;

import android.view.View;

import app.actions.ConfirmAction;

import bottomsheet.ScreenNavigator;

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

import app.state3.p0_2;
import app.state3.p1_2;

public final class ConsumerAction implements nb.l_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConsumerAction(Object first, int index, Object second) {
        this.kind = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 1 and stores the view model in first and the item state in second, the reverse
     * of the argument order.
     */
    public ConsumerAction(p0_2 itemState, ArchiveDetailViewModel viewModel) {
        this.kind = 1;
        this.second = itemState;
        this.first = viewModel;
    }

    @Override
    public final Object invoke(Object oData) {
        switch (this.kind) {
            case 0: {
                ob.l_2.f((app.state3.N_2) oData, "$this$DisposableEffect");
                p0_2 drawState = (p0_2) this.second;
                View rootView = (View) this.first;
                // The listener added here is the same instance placed in the returned
                // ListenerDisposer, so that object carries both the view and the exact listener
                // that was registered.
                PreDrawListener viewTreeObserverListener = new PreDrawListener(rootView, drawState);
                rootView.getViewTreeObserver().addOnPreDrawListener(viewTreeObserverListener);
                return new ListenerDisposer(rootView, 1, viewTreeObserverListener);
            }
            case 1: {
                boolean newState = (Boolean) oData;
                p1_2 paramsValues = (p0_2) this.second;
                ArchiveItem item = (ArchiveItem) paramsValues.getValue();
                // Nothing happens unless an item is present with a non-null remotePath. The state
                // is then read again, and the item is skipped while isProcessing is true.
                if (item != null && item.remotePath != null) {
                    ArchiveItem current = (ArchiveItem) paramsValues.getValue();
                    ArchiveDetailViewModel archiveDetailViewModel = (ArchiveDetailViewModel) this.first;
                    if (current != null && !current.isProcessing) {
                        // An empty remotePath only triggers refresh(id) and ignores newState. A
                        // non-empty one hands an UpdateItemCoroutine carrying newState to Fb.e_2.c
                        // together with androidx.lifecycle.S_2.a(viewModel).
                        if (current.remotePath.length() == 0) {
                            archiveDetailViewModel.refresh(current.id);
                        } else {
                            Fb.e_2.c(androidx.lifecycle.S_2.a(archiveDetailViewModel), null, null,
                                    new UpdateItemCoroutine(archiveDetailViewModel, current, newState, null), 3);
                        }
                    }
                }
                return Za.z_2.a;
            }
            case 2: {
                h4.s_2 coordinates = (h4.s_2) oData;
                ob.l_2.f(coordinates, "it");
                // Width sits in the upper 32 bits of the packed size, height in the lower.
                float width = (int) (coordinates.a() >> 32);
                ((y3.l0_2) this.first).i(width);
                // For example, a packed value 0x00000140000000F0 gives width 320 and height 240;
                // each half is cast to int before it becomes a float.
                float height = (int) (coordinates.a() & 0xffffffffL);
                ((y3.l0_2) this.second).i(height);
                return Za.z_2.a;
            }
            case 3: {
                k3.L_2 gridScope = (k3.L_2) oData;
                ob.l_2.f(gridScope, "$this$LazyVerticalGrid");
                List items = (List) this.first;
                int size = items.size();
                GridContentType contentType = GridContentType.INSTANCE;
                GridItemLambda itemLambda = new GridItemLambda(contentType, 0, items);
                nb.p_2 onItemClick = (nb.p_2) this.second;
                GridItemContent content = new GridItemContent(items, onItemClick);
                // The grid receives the item count, a GridItemLambda built over the same list, and
                // a GridItemContent that pairs the list with the click callback.
                gridScope.b(size, null, null, itemLambda, new G3.a_2(699646206, true, content));
                return Za.z_2.a;
            }
            case 4: {
                PendingUpload upload = (PendingUpload) oData;
                ob.l_2.f(upload, "it");
                // The selection event reaches the view model before the navigator is closed.
                VoiceListEvent.Select event = new VoiceListEvent.Select(upload);
                ((VoiceListViewModel) this.first).onEvent(event);
                ((ScreenNavigator) this.second).close();
                return Za.z_2.a;
            }
            default: {
                ChoiceResult destination = (ChoiceResult) oData;
                ob.l_2.f(destination, "it");
                // Confirmed runs first, Cancelled runs second, and any other ChoiceResult throws
                // Fb.u_2.
                if (destination.equals(ChoiceResult.Confirmed.INSTANCE)) {
                    ((ConfirmAction) this.first).invoke();
                } else {
                    if (!destination.equals(ChoiceResult.Cancelled.INSTANCE)) {
                        throw new Fb.u_2();
                    }
                    ((nb.a_2) this.second).invoke();
                }
                return Za.z_2.a;
            }
        }
    }
}
