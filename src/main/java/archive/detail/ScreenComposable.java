/*
 * Captures every argument of one ArchiveDetailContent call, thirty-three values plus four changed
 * masks, and replays it when invoked with a composer. The constructor stores them in fields in
 * parameter order, and invoke passes them back in that same order followed by the composer and the
 * four adjusted masks. Since the call is purely positional, a change to the content's parameter
 * list must be mirrored in the fields, the constructor and invoke.
 */
package archive.detail;

import app.melririx.newaudio.MultiStepHandler;
import app.state.CoroutineContext;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.actions.ActionDispatcher2;
import app.ui.actions.ModelLambda;
import app.ui.download.MenuActionHandler;
import app.ui.download.SwitchingCallbackE;
import app.ui.download.SwitchingCallbackF;
import app.ui.screen.VoicePlayer;
import app.wrappers.StateCallbackFunction;
import bottomsheet.ScreenNavigator;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import layout.ColumnScope;
import layout.ContentPadding;
import style.TextAppearance;

// Composable lambda that forwards its captured arguments to ArchiveDetailContent.
public final class ScreenComposable implements Function2 {
   /**
    * Layout and styling inputs: column scope, coroutine context, padding, text style and
    * navigator.
    */
   public final ColumnScope columnScope;
   public final CoroutineContext coroutineContext;
   public final ContentPadding contentPadding;
   public final TextAppearance textAppearance;
   public final ScreenNavigator navigator;
   public final ArchiveAction archiveAction;
   /**
    * Title, subtitle and caption strings are passed through without checks, so a null here reaches
    * the content as null.
    */
   public final String title;
   /**
    * Seven flags (loading, playing, downloaded, deleting, sharing, copying, expanded) describe the
    * current screen state when the lambda was built.
    */
   public final boolean loading;
   public final boolean playing;
   public final boolean downloaded;
   public final String subtitle;
   public final VoicePlayer voicePlayer;
   public final boolean deleting;
   public final boolean sharing;
   public final boolean copying;
   public final String caption;
   public final boolean expanded;
   /**
    * Callbacks for back navigation, value changes, selection, deletion, downloads and the other
    * screen actions, passed on in order.
    */
   public final ConsumerAction consumerAction;
   public final GeneralActionInvoker generalActionInvoker;
   public final SwitchingCallbackE switchingCallbackE;
   public final MenuActionHandler menuActionHandler;
   public final Function0 onBackClick;
   public final ModelLambda modelLambda;
   public final CopyOrSaveAction copyOrSaveAction;
   public final MultiStepHandler multiStepHandler;
   public final Function1 onValueChange;
   public final Function1 onSelect;
   public final DeleteAction deleteAction;
   public final StateCallbackFunction stateCallback;
   public final ActionDispatcher2 actionDispatcher;
   public final SwitchingCallbackF switchingCallbackF;
   public final DownloadLauncher downloadLauncher;
   public final PermissionDownloadAction permissionDownloadAction;
   /**
    * Four changed masks; the content receives them as four separate ints because one int cannot
    * hold flags for this many parameters.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;
   public final int changed3;

   /**
    * Parameter order must match the argument order used in invoke; two same-typed neighbours
    * swapped, such as two booleans, would compile but show the wrong state.
    */
   public ScreenComposable(ColumnScope columnScope, CoroutineContext coroutineContext, ContentPadding contentPadding, TextAppearance textAppearance, ScreenNavigator navigator, ArchiveAction archiveAction, String title, boolean loading, boolean playing, boolean downloaded, String subtitle, VoicePlayer voicePlayer, boolean deleting, boolean sharing, boolean copying, String caption, boolean expanded, ConsumerAction consumerAction, GeneralActionInvoker generalActionInvoker, SwitchingCallbackE switchingCallbackE, MenuActionHandler menuActionHandler, Function0 onBackClick, ModelLambda modelLambda, CopyOrSaveAction copyOrSaveAction, MultiStepHandler multiStepHandler, Function1 onValueChange, Function1 onSelect, DeleteAction deleteAction, StateCallbackFunction stateCallback, ActionDispatcher2 actionDispatcher, SwitchingCallbackF switchingCallbackF, DownloadLauncher downloadLauncher, PermissionDownloadAction permissionDownloadAction, int changed, int changed1, int changed2, int changed3) {
      this.columnScope = columnScope;
      this.coroutineContext = coroutineContext;
      this.contentPadding = contentPadding;
      this.textAppearance = textAppearance;
      this.navigator = navigator;
      this.archiveAction = archiveAction;
      this.title = title;
      this.loading = loading;
      this.playing = playing;
      this.downloaded = downloaded;
      this.subtitle = subtitle;
      this.voicePlayer = voicePlayer;
      this.deleting = deleting;
      this.sharing = sharing;
      this.copying = copying;
      this.caption = caption;
      this.expanded = expanded;
      this.consumerAction = consumerAction;
      this.generalActionInvoker = generalActionInvoker;
      this.switchingCallbackE = switchingCallbackE;
      this.menuActionHandler = menuActionHandler;
      this.onBackClick = onBackClick;
      this.modelLambda = modelLambda;
      this.copyOrSaveAction = copyOrSaveAction;
      this.multiStepHandler = multiStepHandler;
      this.onValueChange = onValueChange;
      this.onSelect = onSelect;
      this.deleteAction = deleteAction;
      this.stateCallback = stateCallback;
      this.actionDispatcher = actionDispatcher;
      this.switchingCallbackF = switchingCallbackF;
      this.downloadLauncher = downloadLauncher;
      this.permissionDownloadAction = permissionDownloadAction;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.changed3 = changed3;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the first mask gets bit 0 set; for example 8 becomes 9, while the other three masks
      // go through updateChangedFlags unchanged.
      int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = ComposerUtils.updateChangedFlags(this.changed1);
      int updatedChanged2 = ComposerUtils.updateChangedFlags(this.changed2);
      int updatedChanged3 = ComposerUtils.updateChangedFlags(this.changed3);
      // Passes all captured values, then the composer, then the four adjusted masks in the order
      // changed, changed1, changed2, changed3.
      ArchiveDetailScreenKt.ArchiveDetailContent(this.columnScope, this.coroutineContext, this.contentPadding, this.textAppearance, this.navigator, this.archiveAction, this.title, this.loading, this.playing, this.downloaded, this.subtitle, this.voicePlayer, this.deleting, this.sharing, this.copying, this.caption, this.expanded, this.consumerAction, this.generalActionInvoker, this.switchingCallbackE, this.menuActionHandler, this.onBackClick, this.modelLambda, this.copyOrSaveAction, this.multiStepHandler, this.onValueChange, this.onSelect, this.deleteAction, this.stateCallback, this.actionDispatcher, this.switchingCallbackF, this.downloadLauncher, this.permissionDownloadAction, composer, updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3);
      return Unit.INSTANCE;
   }
}
