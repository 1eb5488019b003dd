/*
 * Chooses between two actions using a flag fixed at construction. When condition is true it runs
 * dispatchAction, otherwise fallbackAction. Each call returns Za.z_2.a.
 */
package app.palette.background;

import app.brush.ui.DispatchAction;

public final class ConditionalAction implements nb.a_2 {

  public final boolean condition;
  public final DispatchAction dispatchAction;
  public final nb.a_2 fallbackAction;

  public ConditionalAction(boolean condition, DispatchAction dispatchAction, nb.a_2 fallbackAction) {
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
    return Za.z_2.a;
  }
}
