package app.palette.background;

import app.brush.ui.DispatchAction;

/**
 * The condition is fixed at construction. Each invoke runs exactly one of the two actions.
 */
public final class ConditionalAction implements kotlin.jvm.functions.Function0 {

  public final boolean condition;
  public final DispatchAction dispatchAction;
  public final kotlin.jvm.functions.Function0 fallbackAction;

  public ConditionalAction(boolean condition, DispatchAction dispatchAction, kotlin.jvm.functions.Function0 fallbackAction) {
    this.condition = condition;
    this.dispatchAction = dispatchAction;
    this.fallbackAction = fallbackAction;
  }

  @Override
  public Object invoke() {
    if (this.condition) {
      this.dispatchAction.invoke();
    } else {
      this.fallbackAction.invoke();
    }
    return kotlin.Unit.INSTANCE;
  }
}
