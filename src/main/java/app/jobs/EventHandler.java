/*
 * Groups nine one-argument callbacks around a single captured target, chosen by variant; each
 * branch casts the target to the type it needs. Some hand a failure to a job built for a view
 * model's scope. Others forward a selection, reset client or request state, or set a graphics
 * layer from zoom state. The rest render a type projection as text or look up an archive item by
 * index.
 */
package app.jobs;

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.lifecycle.ViewModelKt;

import app.melririx.archive.MelririxArchiveListViewModel;

import app.core.Outcome;

import app.history.ItemEvent;

import app.palette.stylization.PaletteStylizationRequestManager;

import app.result.FailureJob;
import app.result.ResultViewModel;

import app.ui.screen2.StylizationEffect;
import app.stylization.StylizationViewModel;

import app.zoom2.ZoomState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state3.c1_2;

public final class EventHandler implements Function1 {
    public final int variant;
    public final Object target;

    public EventHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                Outcome.Failure failure = (Outcome.Failure) obj;
                Intrinsics.f(failure, "it");
                PaletteStylizationResultViewModel resultViewModel = (PaletteStylizationResultViewModel) target;
                // The view model's scope and a new SaveItemToDownloadFolderSuspend carrying the
                // view model and the failure are passed to Fb.e_2.c.
                Fb.e_2.c(ViewModelKt.getViewModelScope(resultViewModel), null, null, new SaveItemToDownloadFolderSuspend(resultViewModel, failure, null), 3);
                return Unit.INSTANCE;
            case 1:
                String itemId = (String) obj;
                Intrinsics.f(itemId, "itemId");
                ItemEvent.Kind kind = ItemEvent.Kind.Regenerate;
                // The event carries only the item id and goes to the Function1 target.
                ItemEvent itemEvent = new ItemEvent(itemId);
                ((Function1) target).invoke(itemEvent);
                return Unit.INSTANCE;
            // Clears the request manager's stored request scope. The argument is ignored.
            case 2:
                ((PaletteStylizationRequestManager) target).savePaletteStylizationRequestScope = null;
                return Unit.INSTANCE;
            case 3:
                Outcome.Failure failure2 = (Outcome.Failure) obj;
                Intrinsics.f(failure2, "it");
                ResultViewModel viewModel = (ResultViewModel) target;
                Fb.e_2.c(ViewModelKt.getViewModelScope(viewModel), null, null, new FailureJob(viewModel, failure2, null), 3);
                return Unit.INSTANCE;
            case 4:
                Throwable error = (Throwable) obj;
                MeltevexClient client = (MeltevexClient) target;
                // A ClientClosedException leaves the client as it is. Any other error clears the
                // pending text, moves the state to Idle and drops the session.
                if (!(error instanceof MeltevexClient.ClientClosedException)) {
                    client.pendingText = "";
                    MutableStateFlow stateFlow;
                    Object value;
                    // The loop rereads the flow until compareAndSet succeeds in swapping the
                    // current value for Idle, so a concurrent change is retried, not overwritten
                    // blindly.
                    do {
                        stateFlow = client.state;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, MeltevexClient.ConnectionState.Idle.INSTANCE));
                    client.session = null;
                }
                return Unit.INSTANCE;
            case 5:
                StylizationEffect stylizationEffect = (StylizationEffect) obj;
                Intrinsics.f(stylizationEffect, "selected");
                ((StylizationViewModel) target).selectEffect(stylizationEffect);
                return Unit.INSTANCE;
            case 6:
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                Intrinsics.f(layer, "$this$graphicsLayer");
                ZoomState zoomState = (ZoomState) target;
                // Values taken from the zoom offset and from the scale are written to the layer.
                // They are read on every call, so the layer follows later zoom changes.
                layer.k(Offset.f(((Offset) zoomState.offset.getValue()).a));
                layer.g(Offset.g(((Offset) zoomState.offset.getValue()).a));
                c1_2 scale = zoomState.scale;
                layer.j(scale.l());
                layer.h(scale.l());
                return Unit.INSTANCE;
            case 7:
                KTypeProjection projection = (KTypeProjection) obj;
                Intrinsics.f(projection, "it");
                ((TypeReference) target).getClass();
                KVariance variance = projection.getVariance();
                String text;
                // A null variance marks a star projection, which is rendered as *.
                if (variance == null) {
                    text = "*";
                } else {
                    KType type = projection.getType();
                    TypeReference typeReference = null;
                    if (type instanceof TypeReference) {
                        typeReference = (TypeReference) type;
                    }
                    // The TypeReference's asString(true) text is preferred. Otherwise the type's
                    // toString is used, so a null type becomes the text null.
                    if (typeReference == null || (text = typeReference.asString(true)) == null) {
                        text = String.valueOf(type);
                    }
                    // An invariant projection keeps the bare text. IN and OUT add a prefix, so a
                    // type rendered as T gives out T.
                    switch (variance) {
                        case INVARIANT:
                            break;
                        case IN:
                            text = "in ".concat(text);
                            break;
                        case OUT:
                            text = "out ".concat(text);
                            break;
                        default:
                            throw new Fb.u_2();
                    }
                }
                return text;
            default:
                // Returns the archive view model's item at the given index.
                int intValue = ((Integer) obj).intValue();
                return ((MelririxArchiveListViewModel) target).itemAt(intValue);
        }
    }
}
