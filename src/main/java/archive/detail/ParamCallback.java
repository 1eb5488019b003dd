package archive.detail;

import app.actions.KeyLambda;

import bottomsheet.SheetValue;

import app.palette.filter.EditorEvent;
import app.palette.filter.PaletteScreenNavigator;

import factory.FactoryRegistry;

import gallery.KeySelector;

import java.util.List;

import lists.ItemLambda;

import model.SelectionState;

import palette.OpenDocument;
import app.palette.background.PaletteChangeBackgroundStartViewModel;

import panel.ContentTypeLambda;
import panel.ItemContent;

import records.ResetAction;

import androidx.compose.runtime.MutableState;

/**
 * A one-argument callback; kind decides how state and inputState are cast and used.
 */
public final class ParamCallback implements kotlin.jvm.functions.Function1 {
    public final Object state;
    public final int kind;
    public final Object inputState;

    public ParamCallback(ResetAction onHidden, MutableState inputState) {
        this.kind = 3;
        this.state = onHidden;
        this.inputState = inputState;
    }

    public ParamCallback(Object inputState, int tag, Object state) {
        this.kind = tag;
        this.inputState = inputState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object button) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SheetValue) button, "it");
                // True only when both held flags are false; the SheetValue argument is checked for
                // null but otherwise ignored.
                return !(Boolean) ((MutableState) this.inputState).getValue() && !(Boolean) ((MutableState) this.state).getValue();
            case 1: {
                Object owner = ((Ob.c_2.a_2) this.state).b;
                ((kotlinx.coroutines.sync.Mutex) this.inputState).unlock(owner);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyListScope lazyRowScope = (androidx.compose.foundation.lazy.LazyListScope) button;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                KeySelector keySelector = new KeySelector(6);
                List items = (List) this.inputState;
                int documentCount = items.size();
                KeyLambda keyLambda = new KeyLambda(keySelector, 1, items);
                ItemLambda contentType = new ItemLambda(ContentTypeLambda.INSTANCE, 2, items);
                ItemContent itemContent = new ItemContent(items, (SelectionState) this.state);
                // Each row item uses the KeySelector(6) key and the content-type lambda, so it
                // must stay consistent with the items list passed in.
                lazyRowScope.items(documentCount, keyLambda, contentType, new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, itemContent));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Boolean it = (Boolean) button;
                boolean booleanValue = it;
                ((MutableState) this.inputState).setValue(it);
                // The ResetAction runs only when the new value is false, after the state has been
                // stored.
                if (!booleanValue) {
                    ((ResetAction) this.state).invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.ui.input.pointer.PointerInputChange value = (androidx.compose.ui.input.pointer.PointerInputChange) button;
                ((kotlin.jvm.internal.Ref.ObjectRef) this.inputState).element = value;
                ((kotlin.jvm.functions.Function1) this.state).invoke(value);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                OpenDocument.Result result = (OpenDocument.Result) button;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                PaletteChangeBackgroundStartViewModel viewModel = (PaletteChangeBackgroundStartViewModel) this.inputState;
                // The view model is reset before the open event is sent with its request id.
                viewModel.reset();
                EditorEvent.ImageOpenEvent.OpenOperation event = new EditorEvent.ImageOpenEvent.OpenOperation(viewModel.requestId, result.uri);
                ((PaletteScreenNavigator) this.state).send(event);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FactoryRegistry.Factory screen = (FactoryRegistry.Factory) button;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "factory");
                // Any kind outside 0–5 lands here and expects a factory argument.
                return screen.create((String) this.inputState, (List) this.state);
            }
        }
    }

}
