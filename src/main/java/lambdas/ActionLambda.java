/*
 * A single Function0 that runs one of five UI actions chosen by kind, reading its operands from
 * three untyped fields. Kinds 0 through 3 return Unit; any other kind runs the sheet-expansion
 * branch and returns Boolean.TRUE. Each field's expected type depends on kind, and invoke casts
 * accordingly, so a field of the wrong type throws ClassCastException.
 */
package lambdas;

import stdlib.Unit;

import app.home.HomeScreenRetryCoroutine;
import app.cyraro.descriptor.DescriptorViewModel;
import scope.CoroutineScope;
import app.ui.actions.ModelLambda;

import archive.detail.ArchiveAction;

import bottomsheet.ScreenNavigator;
import bottomsheet.SheetController;
import bottomsheet.SheetExpandAnimation;
import bottomsheet.SheetPosition;

import builders.CoroutineBuilders;

import navigation.HostNavigationController;
import navigation.NavigationController;

import material.PanelState;

import text.StringUtils;

import functions.Function0;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 selects the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public ActionLambda(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 3. The argument order differs from the field order: the navigator, then the
     * view model, then the callback stored in first.
     */
    public ActionLambda(final ScreenNavigator second, final DescriptorViewModel third, final Function0 first) {
        this.kind = 3;
        this.second = second;
        this.third = third;
        this.first = first;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // first must be a Function0 returning a Boolean, and its result decides whether
                // second or third runs; exactly one of them does.
                if ((Boolean) ((Function0) this.first).invoke()) {
                    ((Function0) this.second).invoke();
                }
                else {
                    ((Function0) this.third).invoke();
                }
                return Unit.INSTANCE;
            }
            // The menu action carrying the string in second is sent before the navigator is shown.
            case 1: {
                ((ModelLambda) this.first).invoke(new ArchiveAction.MenuAction((String) this.second));
                ((ScreenNavigator) this.third).show();
                return Unit.INSTANCE;
            }
            case 2: {
                // Launches the retry coroutine in the given scope and navigates immediately,
                // without waiting for the coroutine.
                final HomeScreenRetryCoroutine retry = new HomeScreenRetryCoroutine((PanelState) this.third, null);
                CoroutineBuilders.launch((CoroutineScope) this.first, null, null, retry, 3);
                NavigationController.navigateTo((HostNavigationController) this.second, "ticketing/webview", null, 6);
                return Unit.INSTANCE;
            }
            // The navigator is hidden first. The callback in first runs only if the view model's
            // input text is not blank, so input made only of whitespace hides the navigator
            // without acting.
            case 3: {
                ((ScreenNavigator) this.second).hide();
                if (!StringUtils.isBlank((CharSequence) ((DescriptorViewModel) this.third).inputText.getValue())) {
                    ((Function0) this.first).invoke();
                }
                return Unit.INSTANCE;
            }
            // Expansion is launched only when the sheet's swipe state accepts the Expanded
            // position, but TRUE is returned either way.
            default: {
                if (((SheetController) this.first).swipeState.confirmChange.invoke(SheetPosition.Expanded).booleanValue()) {
                    final SheetExpandAnimation animation = new SheetExpandAnimation((SheetController) this.third, null);
                    CoroutineBuilders.launch((CoroutineScope) this.second, null, null, animation, 3);
                }
                return Boolean.TRUE;
            }
        }
    }
}
