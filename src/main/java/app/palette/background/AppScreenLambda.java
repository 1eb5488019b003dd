/*
 * Holds the screen's dependencies and three changed-bit words, and passes them all on when l is
 * called with a composer. The call casts the composer, turns the stored words into flags through
 * y3.t_2.a, and hands everything to ScreenComposables.screenContent in one fixed order. It then
 * returns Za.z_2.a. Nothing is kept between calls, so the same instance can be invoked again with
 * the same captured values.
 */
package app.palette.background;

import app.brush.ui.ActionSwitch;
import app.brush.ui.DispatchAction;
import app.drawing.BrushableCallbacks;
import app.drawing.CanvasState;
import app.editor.NamedAction;
import app.gallery.DeferredActionLambda;
import app.palette.changebackground.DeferredActionRunner;
import app.ui.actions.ActionDispatch;
import app.ui.actions.MultiActionHandler;
import app.ui.download.SwitchingCallbackC;
import app.ui.wrappers.ActivityAction;
import archive.detail.DispatchingAction;
import archive.detail.DispatchingSupplier;
import bottomsheet.ScreenNavigator;
import onboarding.OnboardingHandler;
import w3.S1_2;

/**
 * Composable lambda wrapper for the screen content.
 *
 * <p>This class wraps all the parameters needed for the screenContent composable
 * and delegates to ScreenComposables.screenContent when invoked.
 */
public final class AppScreenLambda implements nb.p_2 {

  public final S1_2 screenState;
  public final ScreenNavigator navigator;
  public final BrushableCallbacks brushCallbacks;
  public final SheetType sheetType;
  public final ChangeBackgroundState state;
  public final CanvasState canvasState;
  public final nb.a_2 firstAction;
  public final DialogLambda dialogAction;
  public final MultiActionHandler multiActionHandler;
  public final DispatchAction dispatchAction;
  public final NamedAction namedAction;
  public final DeferredActionRunner deferredActionRunner;
  public final SwitchingCallbackC switchingCallback;
  public final OnboardingHandler onboardingHandler;
  public final nb.a_2 secondAction;
  public final ActivityAction activityAction;
  public final DeleteFileAction deleteFileAction;
  public final ActionSwitch actionSwitch;
  public final DeferredActionLambda deferredAction;
  public final DispatchingAction dispatchingAction;
  public final DispatchingSupplier dispatchingSupplier;
  public final ActionDispatch actionDispatch;
  /**
   * changed, changed1 and changed2 become flags, flags1 and flags2 in l; only changed has bit 1
   * OR'd in before conversion.
   */
  public final int changed;
  public final int changed1;
  public final int changed2;

  /**
   * Each argument is stored as given. The parameter order matches the order in which l passes the
   * fields to screenContent. firstAction and secondAction are both nb.a_2, so swapping them here
   * or in the call still compiles but wires the wrong action.
   */
  public AppScreenLambda(
      S1_2 screenState,
      ScreenNavigator navigator,
      BrushableCallbacks brushCallbacks,
      SheetType sheetType,
      ChangeBackgroundState state,
      CanvasState canvasState,
      nb.a_2 firstAction,
      DialogLambda dialogAction,
      MultiActionHandler multiActionHandler,
      DispatchAction dispatchAction,
      NamedAction namedAction,
      DeferredActionRunner deferredActionRunner,
      SwitchingCallbackC switchingCallback,
      OnboardingHandler onboardingHandler,
      nb.a_2 secondAction,
      ActivityAction activityAction,
      DeleteFileAction deleteFileAction,
      ActionSwitch actionSwitch,
      DeferredActionLambda deferredAction,
      DispatchingAction dispatchingAction,
      DispatchingSupplier dispatchingSupplier,
      ActionDispatch actionDispatch,
      int changed,
      int changed1,
      int changed2) {
    this.screenState = screenState;
    this.navigator = navigator;
    this.brushCallbacks = brushCallbacks;
    this.sheetType = sheetType;
    this.state = state;
    this.canvasState = canvasState;
    this.firstAction = firstAction;
    this.dialogAction = dialogAction;
    this.multiActionHandler = multiActionHandler;
    this.dispatchAction = dispatchAction;
    this.namedAction = namedAction;
    this.deferredActionRunner = deferredActionRunner;
    this.switchingCallback = switchingCallback;
    this.onboardingHandler = onboardingHandler;
    this.secondAction = secondAction;
    this.activityAction = activityAction;
    this.deleteFileAction = deleteFileAction;
    this.actionSwitch = actionSwitch;
    this.deferredAction = deferredAction;
    this.dispatchingAction = dispatchingAction;
    this.dispatchingSupplier = dispatchingSupplier;
    this.actionDispatch = actionDispatch;
    this.changed = changed;
    this.changed1 = changed1;
    this.changed2 = changed2;
  }

  @Override
  public Object l(Object composerArg, Object changedArg) {
    // The composer argument must be a y3.k_2; any other object fails this cast with
    // ClassCastException before screenContent runs.
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);
    // changed1 and changed2 are converted as stored, without the OR with 1 that changed gets.
    // Adding that bit here would change the flags screenContent receives.
    int flags1 = y3.t_2.a(this.changed1);
    int flags2 = y3.t_2.a(this.changed2);

    // Delegate to ScreenComposables.screenContent
    ScreenComposables.screenContent(
        this.screenState,
        this.navigator,
        this.brushCallbacks,
        this.sheetType,
        this.state,
        this.canvasState,
        this.firstAction,
        this.dialogAction,
        this.multiActionHandler,
        this.dispatchAction,
        this.namedAction,
        this.deferredActionRunner,
        this.switchingCallback,
        this.onboardingHandler,
        this.secondAction,
        this.activityAction,
        this.deleteFileAction,
        this.actionSwitch,
        this.deferredAction,
        this.dispatchingAction,
        this.dispatchingSupplier,
        this.actionDispatch,
        composer,
        flags,
        flags1,
        flags2);

    // The result is always Za.z_2.a, whatever screenContent did.
    return Za.z_2.a;
  }
}
