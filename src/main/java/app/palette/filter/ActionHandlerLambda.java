/*
 * Implements one single-argument callback whose behaviour is chosen by kind, with the other four
 * fields reread as different types in each branch. Kind 0 takes a banner id, makes the matching
 * palette item the current selection, stores that feature's start operation in the editor's
 * operation state, and then opens that feature's first screen. Kinds 1 and 2 handle a
 * delete-confirmation sheet: the first choice deletes the saved file or files and unregisters the
 * feature, the second reports false to onResult, and both then reset the save state and dismiss
 * the sheet. Any other kind sends voice-conversation events to the view model or to callbacks.
 */
package app.palette.filter;

import Fb.e_2;
import Fb.u_2;
import Fb.w0_2;

import Ib.h0_2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.S_2;

import app.ui.actions.EventLambda;
import voice.audio.SpeechDetector;
import bottomsheet.ScreenNavigator;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.ui.download.ActionHandler;
import app.ui2.PaletteRemoveObjectStartViewModel;
import removeobject.RemoveObjectSheet;
import app.sections.PaletteHomeItem;
import app.ui.screen2.PaletteStylizationViewModel;
import stylization.StylizationSheet;
import app.ui.screen2.UnregisterFeatureCoroutine;
import app.voice.model.RateLimitStatus;
import app.voice.model.Voice2VoiceConversationState;
import app.voice.model.VoiceEvent;
import app.voice.model.VoiceStatus;

import java.io.File;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandlerLambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 is banner selection, 1 is the remove-object confirmation, 2 is
     * the stylization confirmation, and any other value handles voice events.
     */
    public final int kind;
    /**
     * Holds a List of PaletteHomeItem for kind 0, PaletteRemoveObjectStartViewModel for kind 1,
     * PaletteStylizationViewModel for kind 2, and Voice2VoiceConversationViewModel otherwise.
     */
    public final Object state;
    /**
     * Holds the EditorViewModel for kind 0, an ActionHandler for kind 1, a Function0 for kind 2,
     * and an EventLambda otherwise.
     */
    public final Object onDismiss;
    /**
     * Holds a PaletteScreenNavigatorImpl for kind 0 and a Function1 taking a Boolean for every
     * other kind.
     */
    public final Object onResult;
    /**
     * Holds the MutableState with the current selection for kind 0 and a ScreenNavigator for every
     * other kind.
     */
    public final Object owner;

    /**
     * Kind is the last argument. invoke casts every field without checking, so objects that don't
     * match the chosen branch throw ClassCastException only when the callback runs.
     */
    public ActionHandlerLambda(Object state, Object onDismiss, Object onResult, Object owner, int kind) {
        this.kind = kind;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onResult = onResult;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch that finishes returns Unit. Unmatched ids, choices and events throw
        // instead.
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        Object onResult = this.onResult;
        Object onDismiss = this.onDismiss;
        Object state = this.state;
        switch (this.kind) {
            case 0:
                // The search is linear and returns at the first item whose bannerId matches, so
                // for ids 3, 5, 5 and an argument of 5 only the first 5 is used.
                int intValue = ((Number) arg).intValue();
                for (PaletteHomeItem paletteHomeItem : (List<PaletteHomeItem>) state) {
                    if (paletteHomeItem.bannerId == intValue) {
                        MutableState mutableState = (MutableState) owner;
                        // Selecting the item that is already current does nothing: the operation
                        // state is not updated and nothing opens.
                        if (!paletteHomeItem.equals((PaletteHomeItem) mutableState.getValue())) {
                            mutableState.setValue(paletteHomeItem);
                            EditorViewModel editorViewModel = (EditorViewModel) onDismiss;
                            EditOperation value = paletteHomeItem.filterItem;
                            Intrinsics.checkNotNullParameter(value, "value");
                            h0_2 mutableStateFlow;
                            Object value2;
                            ImageOperation imageOperation;
                            // Retries until the starting operation for the chosen item is stored.
                            do {
                                mutableStateFlow = editorViewModel.operationState;
                                value2 = mutableStateFlow.getValue();
                                ImageOperation imageOperation2 = (ImageOperation) value2;
                                // The target depends only on value, so each retry tries to store
                                // the same start operation. An EditOperation outside these four
                                // throws u_2 before anything is stored.
                                if (value.equals(EditOperation.Enhancement.INSTANCE)) {
                                    imageOperation = ImageOperation.EnhancementStart.INSTANCE;
                                } else if (value.equals(EditOperation.Stylization.INSTANCE)) {
                                    imageOperation = ImageOperation.StylizationStart.INSTANCE;
                                } else if (value.equals(EditOperation.ChangeBackground.INSTANCE)) {
                                    imageOperation = ImageOperation.ChangeBackgroundStart.INSTANCE;
                                } else if (value.equals(EditOperation.RemoveObjects.INSTANCE)) {
                                    imageOperation = ImageOperation.RemoveObjectStart.INSTANCE;
                                } else {
                                    throw new u_2();
                                }
                            } while (!mutableStateFlow.c(value2, imageOperation));
                            // Reads back the selection just written. It equals paletteHomeItem
                            // here, so the branch below follows the same filterItem that chose the
                            // start operation.
                            PaletteHomeItem paletteHomeItem2 = (PaletteHomeItem) mutableState.getValue();
                            Intrinsics.checkNotNull(paletteHomeItem2);
                            EditOperation editOperation = paletteHomeItem2.filterItem;
                            // Enhancement opens input, ChangeBackground opens an image, and
                            // RemoveObjects opens the result, each with its start event on the
                            // navigator.
                            if (Intrinsics.areEqual(editOperation, EditOperation.Enhancement.INSTANCE)) {
                                PaletteScreenNavigatorImpl paletteScreenNavigatorImpl = (PaletteScreenNavigatorImpl) onResult;
                                paletteScreenNavigatorImpl.openInput(EditorEvent.InputOpenEvent.InputOpenStartEvent.INSTANCE);
                            } else if (Intrinsics.areEqual(editOperation, EditOperation.Stylization.INSTANCE)) {
                                PaletteScreenNavigatorImpl paletteScreenNavigatorImpl2 = (PaletteScreenNavigatorImpl) onResult;
                                StylizationScreenRoute screen = StylizationScreenRoute.INSTANCE;
                                paletteScreenNavigatorImpl2.getClass();
                                Intrinsics.checkNotNullParameter(screen, "screen");
                                // Stylization is the only case that calls no navigator method
                                // directly. It passes a StylizationScreenContinuation, built from
                                // the navigator and the route, to e_2.c together with the
                                // navigator's scope.
                                e_2.c(paletteScreenNavigatorImpl2.scope, null, null, new StylizationScreenContinuation(paletteScreenNavigatorImpl2, screen, null), 3);
                            } else if (Intrinsics.areEqual(editOperation, EditOperation.ChangeBackground.INSTANCE)) {
                                ((PaletteScreenNavigatorImpl) onResult).openImage(EditorEvent.ImageOpenEvent.OpenStartEvent.INSTANCE);
                            } else if (Intrinsics.areEqual(editOperation, EditOperation.RemoveObjects.INSTANCE)) {
                                ((PaletteScreenNavigatorImpl) onResult).openResult(EditorEvent.ResultOpenEvent.ResultOpenStartEvent.INSTANCE);
                            } else {
                                throw new u_2();
                            }
                        }
                        return unit;
                    }
                }
                // Reached when no item has the requested bannerId, which includes an empty list.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            case 1:
                RemoveObjectSheet.DeleteConfirmation deleteConfirmation = (RemoveObjectSheet.DeleteConfirmation) arg;
                Intrinsics.checkNotNullParameter(deleteConfirmation, "sheet");
                // Ordinal 0 deletes the file and unregisters; ordinal 1 only reports false. Any
                // other ordinal throws u_2 before the save state is reset or the sheet is
                // dismissed.
                int ordinal = deleteConfirmation.choice.ordinal();
                PaletteRemoveObjectStartViewModel rememberRemoveObjectStartState = (PaletteRemoveObjectStartViewModel) state;
                if (ordinal == 0) {
                    // Any Throwable from the deletion is caught and wrapped by createFailure, so a
                    // failing delete never stops the unregister and dismiss calls. A false return
                    // from delete is also ignored.
                    try {
                        new File(deleteConfirmation.filePath).delete();
                    } catch (Throwable failure) {
                        ResultKt.createFailure(failure);
                    }
                    // Unregistering runs before the dismiss callback.
                    rememberRemoveObjectStartState.unregisterActiveState();
                    ((ActionHandler) onDismiss).invoke();
                } else if (ordinal == 1) {
                    ((Function1) onResult).invoke(Boolean.FALSE);
                } else {
                    throw new u_2();
                }
                // Runs after either accepted choice, so both outcomes leave the save state reset
                // and the sheet dismissed.
                rememberRemoveObjectStartState.fileSaveState.reset();
                ((ScreenNavigator) owner).dismiss();
                return unit;
            case 2:
                StylizationSheet.DeleteConfirmation deleteConfirmation2 = (StylizationSheet.DeleteConfirmation) arg;
                Intrinsics.checkNotNullParameter(deleteConfirmation2, "sheet");
                int ordinal2 = deleteConfirmation2.choice.ordinal();
                PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) state;
                if (ordinal2 == 0) {
                    // Each path is deleted on its own: null entries are skipped, and one failure
                    // does not stop the remaining deletions.
                    for (String str : deleteConfirmation2.filePaths) {
                        try {
                            if (str != null) {
                                new File(str).delete();
                            }
                        } catch (Throwable failure) {
                            ResultKt.createFailure(failure);
                        }
                    }
                    // Here unregistering goes through e_2.c, using the scope from S_2.a and
                    // Mb.b_2.c, not through a direct view-model call as in kind 1.
                    e_2.c(S_2.a(paletteStylizationViewModel), Mb.b_2.c, null, new UnregisterFeatureCoroutine(paletteStylizationViewModel, null), 2);
                    ((Function0) onDismiss).invoke();
                } else if (ordinal2 == 1) {
                    ((Function1) onResult).invoke(Boolean.FALSE);
                } else {
                    throw new u_2();
                }
                paletteStylizationViewModel.fileSaveState.reset();
                ((ScreenNavigator) owner).dismiss();
                return unit;
            default:
                // Events are compared by equality with singleton instances. An event that matches
                // none of them throws u_2.
                VoiceEvent voiceEvent = (VoiceEvent) arg;
                Intrinsics.checkNotNullParameter(voiceEvent, "action");
                boolean equals = voiceEvent.equals(VoiceEvent.OnPauseClick.INSTANCE);
                Voice2VoiceConversationViewModel voiceAi = (Voice2VoiceConversationViewModel) state;
                // Back reports false to onDismiss. Try-again and voice-assistant clicks both
                // report false to onResult. Only FirstLoadDone reports true.
                if (equals) {
                    voiceAi.stopConversation();
                } else if (voiceEvent.equals(VoiceEvent.OnBackClick.INSTANCE)) {
                    ((EventLambda) onDismiss).invoke(Boolean.FALSE);
                } else if (voiceEvent.equals(VoiceEvent.OnErrorTryAgainClick.INSTANCE)) {
                    ((Function1) onResult).invoke(Boolean.FALSE);
                } else if (voiceEvent.equals(VoiceEvent.OnVoiceAssistantClick.INSTANCE)) {
                    ((Function1) onResult).invoke(Boolean.FALSE);
                } else if (voiceEvent.equals(VoiceEvent.FirstLoadDone.INSTANCE)) {
                    ((Function1) onResult).invoke(Boolean.TRUE);
                } else if (voiceEvent.equals(VoiceEvent.OnRateLimitEnded.INSTANCE)) {
                    ((ScreenNavigator) owner).dismiss();
                    // When the rate limit ends, the sheet is dismissed, the rate-limit status is
                    // cleared, and then listening is torn down in order: the listen job, the
                    // recorder, the speech detector and the timeout monitor. The conversation is
                    // put on hold last.
                    RateLimitStatus uiState = RateLimitStatus.NoRateLimit.INSTANCE;
                    Intrinsics.checkNotNullParameter(uiState, "<set-?>");
                    voiceAi.uiState.setValue(uiState);
                    w0_2 activeJob = voiceAi.listenJob;
                    // listenJob can be null, so i(null) is called only when a job is stored.
                    if (activeJob != null) {
                        activeJob.i(null);
                    }
                    voiceAi.recorder.stop();
                    SpeechDetector speechDetector = voiceAi.vadManager;
                    // Clears the running and in-speech flags and the leading byte count, so the
                    // next detection run starts from a reset detector.
                    speechDetector.running = false;
                    speechDetector.inSpeech = false;
                    speechDetector.leadingBytes = 0;
                    voiceAi.timeoutMonitor.stop();
                    h0_2 mutableStateFlow2;
                    Object value3;
                    // Puts the conversation on hold, retrying until the state flow accepts the update.
                    do {
                        mutableStateFlow2 = voiceAi.stateFlow;
                    } while (!mutableStateFlow2.c(value3 = mutableStateFlow2.getValue(),
                            Voice2VoiceConversationState.copy((Voice2VoiceConversationState) value3, VoiceStatus.ON_HOLD, null, null, false, false, 30)));
                } else {
                    throw new u_2();
                }
                return unit;
        }
    }
}
