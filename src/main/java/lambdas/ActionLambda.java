package lambdas;

import kotlin.Unit;

import app.home.HomeScreenRetryCoroutine;
import app.cyraro.descriptor.DescriptorViewModel;
import kotlinx.coroutines.CoroutineScope;
import app.ui.actions.ModelLambda;

import app.talravio.archive.ArchiveAction;

import bottomsheet.ViraBottomSheetState;
import bottomsheet.SheetController;
import bottomsheet.SheetExpandAnimation;
import bottomsheet.SheetPosition;

import kotlinx.coroutines.BuildersKt;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import androidx.compose.material.ScaffoldState;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 that serves five actions, selected by kind. The Object fields are cast
 * according to kind, so they must match it. Kinds 0 to 3 return Unit, and every other kind returns
 * Boolean.TRUE.
 */
public final class ActionLambda implements Function0 {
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
     * This constructor fixes kind 3. first is the callback, second the navigator, third the view
     * model.
     */
    public ActionLambda(final ViraBottomSheetState second, final DescriptorViewModel third, final Function0 first) {
        this.kind = 3;
        this.second = second;
        this.third = third;
        this.first = first;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // first must return a Boolean. true runs second, false runs third.
                if ((Boolean) ((Function0) this.first).invoke()) {
                    ((Function0) this.second).invoke();
                }
                else {
                    ((Function0) this.third).invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((ModelLambda) this.first).invoke(new ArchiveAction.MenuAction((String) this.second));
                ((ViraBottomSheetState) this.third).show();
                return Unit.INSTANCE;
            }
            case 2: {
                final HomeScreenRetryCoroutine retry = new HomeScreenRetryCoroutine((ScaffoldState) this.third, null);
                BuildersKt.launch((CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, retry);
                // Navigation happens right after the launch call and does not wait for the retry
                // coroutine.
                ((NavHostController) this.second).navigate("ticketing/webview", null, null);
                return Unit.INSTANCE;
            }
            case 3: {
                ((ViraBottomSheetState) this.second).hide();
                if (!StringsKt.isBlank((CharSequence) ((DescriptorViewModel) this.third).inputText.getValue())) {
                    ((Function0) this.first).invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Expansion starts only if the swipe state accepts Expanded. TRUE is returned
                // either way.
                if (((SheetController) this.first).swipeState.confirmChange.invoke(SheetPosition.Expanded).booleanValue()) {
                    final SheetExpandAnimation animation = new SheetExpandAnimation((SheetController) this.third, null);
                    BuildersKt.launch((CoroutineScope) this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, animation);
                }
                return Boolean.TRUE;
            }
        }
    }
}
