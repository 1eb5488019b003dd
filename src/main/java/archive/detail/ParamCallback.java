/*
 * A one-argument callback whose kind picks one of seven behaviours, ranging from a sheet-state
 * predicate and lazy row setup to storing a boolean, forwarding a value, opening a picked document
 * and building a screen from a factory. The two-argument constructor fixes kind 3 and takes a
 * ResetAction. With the general constructor the caller chooses the kind, and the fields must then
 * hold the types that branch casts to.
 */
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

import app.state3.p0_2;

public final class ParamCallback implements nb.l_2 {
    public final Object state;
    public final int kind;
    public final Object inputState;

    public ParamCallback(ResetAction onHidden, p0_2 inputState) {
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
                ob.l_2.f((SheetValue) button, "it");
                // Returns true only when both stored flags are false: false and false give true,
                // while either flag being true gives false.
                return !(Boolean) ((p0_2) this.inputState).getValue() && !(Boolean) ((p0_2) this.state).getValue();
            case 1: {
                Object owner = ((Ob.c_2.a_2) this.state).b;
                ((Ob.c_2) this.inputState).c(owner);
                return Za.z_2.a;
            }
            case 2: {
                j3.B_2 lazyRowScope = (j3.B_2) button;
                ob.l_2.f(lazyRowScope, "$this$LazyRow");
                // Keys come from KeySelector(6) and content types from ContentTypeLambda, each
                // wrapped over the same list that supplies the item count.
                KeySelector keySelector = new KeySelector(6);
                List items = (List) this.inputState;
                int documentCount = items.size();
                KeyLambda keyLambda = new KeyLambda(keySelector, 1, items);
                ItemLambda contentType = new ItemLambda(ContentTypeLambda.INSTANCE, 2, items);
                ItemContent itemContent = new ItemContent(items, (SelectionState) this.state);
                lazyRowScope.a(documentCount, keyLambda, contentType, new G3.a_2(-632812321, true, itemContent));
                return Za.z_2.a;
            }
            case 3: {
                Boolean it = (Boolean) button;
                boolean booleanValue = it;
                ((p0_2) this.inputState).setValue(it);
                if (!booleanValue) {
                    ((ResetAction) this.state).invoke();
                }
                return Za.z_2.a;
            }
            case 4: {
                d4.x_2 value = (d4.x_2) button;
                ((ob.y_2) this.inputState).a = value;
                ((nb.l_2) this.state).invoke(value);
                return Za.z_2.a;
            }
            case 5: {
                OpenDocument.Result result = (OpenDocument.Result) button;
                ob.l_2.f(result, "result");
                PaletteChangeBackgroundStartViewModel viewModel = (PaletteChangeBackgroundStartViewModel) this.inputState;
                // reset() runs before requestId is read, so the event carries the id as it stands
                // after the reset, paired with the picked document's uri.
                viewModel.reset();
                EditorEvent.ImageOpenEvent.OpenOperation event = new EditorEvent.ImageOpenEvent.OpenOperation(viewModel.requestId, result.uri);
                ((PaletteScreenNavigator) this.state).send(event);
                return Za.z_2.a;
            }
            default: {
                FactoryRegistry.Factory screen = (FactoryRegistry.Factory) button;
                ob.l_2.f(screen, "factory");
                // The factory's create result is returned unchanged, built from the stored string
                // and list.
                return screen.create((String) this.inputState, (List) this.state);
            }
        }
    }

}
