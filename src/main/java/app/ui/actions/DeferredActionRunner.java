/*
 * Wraps one captured target and, chosen by kind, runs one of eighteen deferred actions on it.
 * These include forwarding to another runner, navigating, resetting voice or playback state,
 * building rate limiters or a JSON adapter, and computing a value such as the user part of a
 * parsed URL or a count of actions. Most kinds return Unit. Kinds 3, 6, 11, 13, 15 and 16 return
 * the value they compute, and kind 11 may return null.
 */
package app.ui.actions;

import ai.ralrevia.app.features.quanomex.data.entity.QuanomexLongResponse;
import ai.ralrevia.app.utils.data.AiApiResult;
import app.quanomex.dao.QuanomexRemoteDataSource;
import app.talravio.filecreation.FileCreationController;
import app.talravio.filecreation.FileCreationType;
import app.concurrent.AtomicValue;
import app.compose.MultiActionRunnable;
import app.meltevex.chat.VoiceComposables;
import app.inject.ValueProvider;
import app.navigation.Routes;
import app.navigation.state.PreferenceStore;
import app.navigation.state.ScreenState;
import app.net.ParsedUrl;
import app.palette.changebackground.ActionStateHolder;
import app.palette.filter.PaletteScreenNavigator;
import app.palette.removal.RemoveObjectHandler;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.state3.MutableState;
import app.ui.download.ThunkInvoker;
import app.ui3.SafeClick;
import app.ui.screen.VoicePlayer;
import app.utils.ratelimit.ChatMode;
import app.utils.ratelimit.LifecycleOwnerProvider;
import app.utils.ratelimit.RateLimitedSender;
import app.utils.ratelimit.RateLimiters;
import app.voice.model.Voice2VoiceConversationState;
import app.voice.model.VoiceStatus;
import voice.audio.SpeechDetector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.squareup.moshi.Types;

import java.util.List;

public final class DeferredActionRunner implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DeferredActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MultiActionRunnable) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((ThreeFieldActionRunner) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                FileCreationController fileCreationController = (FileCreationController) this.target;
                // Sets the creation type first, then stops the player and clears its audio cue;
                // all three steps run on each call whatever the current type is.
                fileCreationController.setType(FileCreationType.Sara);
                VoicePlayer player = fileCreationController.player;
                player.stop();
                player.clearAudioCue();
                return Unit.INSTANCE;
            case 3:
                // Each call builds a new rate limiter for the RemoveObject chat mode, with a new
                // handler.
                return ((RateLimiters.RateLimiterFactory) this.target).create(ChatMode.RemoveObject, new RemoveObjectHandler());
            case 4:
                ((PaletteScreenNavigator) this.target).navigateUp();
                return Unit.INSTANCE;
            case 5:
                ((PaletteStylizationViewModel) this.target).invoke();
                return Unit.INSTANCE;
            case 6:
                return ((ValueProvider) this.target).get();
            case 7:
                ((ScreenState) this.target).dismiss();
                return Unit.INSTANCE;
            case 8:
                VoiceComposables.setFlag((MutableState) this.target, false);
                return Unit.INSTANCE;
            case 9:
                String route = Routes.Start.INSTANCE.route;
                PreferenceStore.navigate((PreferenceStore) this.target, route, null, 6);
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(new AsyncActionRunner(12, (ThunkInvoker) this.target));
                return Unit.INSTANCE;
            case 11:
                ParsedUrl parsedUrl = (ParsedUrl) this.target;
                String str = parsedUrl.user;
                // A URL with no user part yields null, while an empty user yields an empty string
                // without any substring being taken.
                if (str == null) {
                    return null;
                }
                if (str.length() == 0) {
                    return "";
                }
                int length = parsedUrl.protocol.name.length() + 3;
                String urlString = parsedUrl.urlString;
                String substring = urlString.substring(length, StringsKt.indexOfAny(urlString, new char[]{':', '@'}, length, false));
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return substring;
            case 12:
                SafeClick.debounceClick((ActionTask) this.target);
                return Unit.INSTANCE;
            case 13:
                ActionStateHolder actionStateHolder = (ActionStateHolder) this.target;
                // Counts the holder's actions plus the extra items currently held in its state;
                // for example, 3 actions and 2 extras give 5.
                return Integer.valueOf(actionStateHolder.getActions().size() + ((List) actionStateHolder.extraItems.getValue()).size());
            case 14:
                Voice2VoiceConversationViewModel voice2VoiceConversationViewModel = (Voice2VoiceConversationViewModel) this.target;
                AtomicValue atomicValue = voice2VoiceConversationViewModel.stateFlow;
                // Retries the compare-and-set until no concurrent update intervenes, so the
                // LISTENING status is applied to the latest state and never overwrites a newer
                // one.
                while (true) {
                    Object value = atomicValue.getValue();
                    if (atomicValue.compareAndSet(value, Voice2VoiceConversationState.copy$default((Voice2VoiceConversationState) value, VoiceStatus.LISTENING, null, null, false, false, 62))) {
                        // The speech detector is reset only after the state write succeeds: it is
                        // set running, marked as not in speech, and its leading byte count is
                        // cleared.
                        SpeechDetector speechDetector = voice2VoiceConversationViewModel.vadManager;
                        speechDetector.running = true;
                        speechDetector.inSpeech = false;
                        speechDetector.leadingBytes = 0;
                        return Unit.INSTANCE;
                    }
                }
            case 15:
                RateLimitedSender rateLimitedSender = (RateLimitedSender) this.target;
                // Each call creates a new limiter from the sender's factory for the sender's key,
                // with a lifecycle owner provider built around the sender itself.
                return rateLimitedSender.factory.create(rateLimitedSender.key, new LifecycleOwnerProvider(rateLimitedSender));
            case 16:
                // The adapter is typed as AiApiResult<QuanomexLongResponse>, which the generic
                // parameter needs in order to survive Moshi's type handling.
                return ((QuanomexRemoteDataSource) this.target).moshi.adapter(Types.newParameterizedType(AiApiResult.class, QuanomexLongResponse.class));
            default:
                ((VoicePlayer) this.target).fastForward();
                return Unit.INSTANCE;
        }
    }
}
