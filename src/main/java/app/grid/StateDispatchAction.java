/*
 * Runs one of two dismiss flows, fixed by the constructor used. The GridViewModel constructor sets
 * kind 0: invoke reads sheetState and closes the ScreenNavigator, first postponing the rating when
 * the state is Rating. The Function1 constructor sets kind 1: invoke sends a MenuState.Rename,
 * built from the stored menu's conversationId and name, to that Function1 and then dismisses the
 * navigator. stateHolder and target change type with kind and are cast back in invoke.
 */
package app.grid;

import app.menu.MenuState;
import app.rating.RatingPreferences;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 closes the sheet according to its current state; kind 1 dispatches a rename for a menu entry.
public final class StateDispatchAction implements Function0 {
    public final int kind;
    public final Object stateHolder;
    public final Object target;
    public final ScreenNavigator onDone;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SheetState value = (SheetState) ((GridViewModel) this.stateHolder).sheetState.getValue();
                boolean isContent = value instanceof SheetState.Content;
                ScreenNavigator navigator = this.onDone;
                // Content, Editing, Loading and Empty only close; Rating postpones and then
                // closes; Hidden only closes; any other state throws Fb.u_2 and the navigator
                // stays open.
                if (!isContent && !(value instanceof SheetState.Editing) && !Intrinsics.areEqual(value, SheetState.Loading.INSTANCE) && !Intrinsics.areEqual(value, SheetState.Empty.INSTANCE)) {
                    if (Intrinsics.areEqual(value, SheetState.Rating.INSTANCE)) {
                        ((RatingPreferences) this.target).postponeRating();
                        navigator.close();
                    } else {
                        if (!Intrinsics.areEqual(value, SheetState.Hidden.INSTANCE)) {
                            throw new Fb.u_2();
                        }
                        navigator.close();
                    }
                } else {
                    navigator.close();
                }
                return Unit.INSTANCE;
            }
            default: {
                // A MenuState that is not a MenuState.Menu throws ClassCastException here, before
                // anything is dispatched.
                MenuState.Menu menu = (MenuState.Menu) (MenuState) this.target;
                MenuState.Rename renameState = new MenuState.Rename(menu.conversationId, menu.name);
                ((Function1) this.stateHolder).invoke(renameState);
                // This path calls dismiss rather than close, and only after the rename has been
                // dispatched.
                this.onDone.dismiss();
                return Unit.INSTANCE;
            }
        }
    }

    public StateDispatchAction(GridViewModel viewModel, ScreenNavigator callback, RatingPreferences ratingPreferences) {
        super();
        this.kind = 0;
        this.stateHolder = viewModel;
        this.onDone = callback;
        this.target = ratingPreferences;
    }

    public StateDispatchAction(Function1 dispatch, MenuState value, ScreenNavigator backStack) {
        super();
        this.kind = 1;
        this.stateHolder = dispatch;
        this.target = value;
        this.onDone = backStack;
    }
}
