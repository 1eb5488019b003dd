package app.palette.background;

import bottomsheet.ViraBottomSheetState;

/**
 * Launches a {@link DialogCoroutine} in the captured scope.
 */
public final class DialogLambda implements kotlin.jvm.functions.Function1 {

  public final kotlinx.coroutines.CoroutineScope scope;
  public final ViraBottomSheetState navigator;
  public final kotlin.jvm.functions.Function1 callback;
  public final androidx.compose.runtime.MutableState firstState;
  public final androidx.compose.runtime.MutableState secondState;

  public DialogLambda(kotlinx.coroutines.CoroutineScope scope, ViraBottomSheetState navigator, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState) {
    this.scope = scope;
    this.navigator = navigator;
    this.callback = callback;
    this.firstState = firstState;
    this.secondState = secondState;
  }

  /**
   * The argument must be a non-null Boolean, but its value is not used. Each call creates a new
   * DialogCoroutine.
   */
  @Override
  public Object invoke(Object obj) {
    ((Boolean) obj).booleanValue();

    DialogCoroutine coroutine =
        new DialogCoroutine(this.navigator, this.callback, this.firstState, this.secondState, null);
    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
    return kotlin.Unit.INSTANCE;
  }
}
