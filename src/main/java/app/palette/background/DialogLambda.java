/*
 * Each call unboxes its Boolean argument, so null throws NullPointerException. It then builds a
 * DialogCoroutine from the captured navigator, callback and both states, and launches it in the
 * captured scope through Fb.e_2.c.
 */
package app.palette.background;

import bottomsheet.ScreenNavigator;

/**
 * Launches a {@link DialogCoroutine} in the captured scope.
 */
public final class DialogLambda implements nb.l_2 {

  public final Kb.c_2 scope;
  public final ScreenNavigator navigator;
  public final nb.l_2 callback;
  public final y3.p0_2 firstState;
  public final y3.p0_2 secondState;

  public DialogLambda(Kb.c_2 scope, ScreenNavigator navigator, nb.l_2 callback, y3.p0_2 firstState, y3.p0_2 secondState) {
    this.scope = scope;
    this.navigator = navigator;
    this.callback = callback;
    this.firstState = firstState;
    this.secondState = secondState;
  }

  @Override
  public Object invoke(Object obj) {
    ((Boolean) obj).booleanValue();

    DialogCoroutine coroutine =
        new DialogCoroutine(this.navigator, this.callback, this.firstState, this.secondState, null);
    Fb.e_2.c(this.scope, null, null, coroutine, 3);
    return Za.z_2.a;
  }
}
