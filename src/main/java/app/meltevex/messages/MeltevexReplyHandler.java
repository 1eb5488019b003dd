/*
 * Turns each result of a message send into one processor event handed to historyRepository.j:
 * cancel, error, incoming message or completion. Two boolean refs supplied at construction let the
 * first MessageResult log the answer event and start SyncConversationAction, and later results
 * skip both. A ServerErrorResult is parsed as JSON to choose a failure value, which is stored in
 * the shared state ref, and an ErrorEvent is still sent afterwards. A result matched by no branch
 * ends in a throw.
 */
package app.meltevex.messages;

import ai.ralrevia.app.features.meltevex.data.client.ConversationNotFoundAction;
import ai.ralrevia.app.features.meltevex.data.client.ConversationRateLimitAction;
import ai.ralrevia.app.features.meltevex.data.client.MeltevexChatRepository;
import ai.ralrevia.app.features.meltevex.data.client.MeltevexMessageProcessor;
import ai.ralrevia.app.features.meltevex.data.client.MeltevexMessageSender;
import ai.ralrevia.app.features.meltevex.data.client.SyncConversationAction;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.params.ParamSpec;

public final class MeltevexReplyHandler implements Function1 {
    public final MeltevexChatRepository client;
    /**
     * Flipped to true by the first MessageResult, so the receive-answer event is logged once for
     * as long as this ref object is in use.
     */
    public final Ref.BooleanRef answerSent;
    /**
     * Same once-only guard, used for starting SyncConversationAction instead of for logging.
     */
    public final Ref.BooleanRef loadingSent;
    /**
     * Receives the SendFailure picked for a ServerErrorResult; every other result, and an error
     * body that fails to parse, leaves it unchanged.
     */
    public final Ref.ObjectRef state;

    public MeltevexReplyHandler(MeltevexChatRepository meltevexChatRepository, Ref.BooleanRef booleanRef, Ref.BooleanRef booleanRef2, Ref.ObjectRef objectRef) {
        this.client = meltevexChatRepository;
        this.answerSent = booleanRef;
        this.loadingSent = booleanRef2;
        this.state = objectRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MeltevexMessageSender.SendResult sendResult = (MeltevexMessageSender.SendResult) obj;
        // Cancel and success are compared with their singletons by equality, while the other
        // results are matched by type.
        if (Intrinsics.areEqual(sendResult, MeltevexMessageSender.SendResult.CancelledResult.INSTANCE)) {
            this.client.historyRepository.j(MeltevexMessageProcessor.ProcessorEvent.CancelEvent.INSTANCE);
        } else if (sendResult instanceof MeltevexMessageSender.SendResult.ErrorResult) {
            this.client.historyRepository.j(MeltevexMessageProcessor.ProcessorEvent.ErrorEvent.INSTANCE);
        } else if (sendResult instanceof MeltevexMessageSender.SendResult.MessageResult) {
            // The flag is set before logging, so a second MessageResult finds it true and skips
            // the event.
            if (!this.answerSent.element) {
                this.answerSent.element = true;
                this.client.eventTracker.logEvent(new ParamSpec("meltevex_receive_answer"));
            }
            if (!this.loadingSent.element) {
                this.loadingSent.element = true;
                Fb.e_2.c(this.client.getLifecycleScope(), null, null, new SyncConversationAction(this.client, null), 3);
            }
            // Each MessageResult becomes an IncomingEvent, including the first one that also
            // triggered the steps above.
            this.client.historyRepository.j(new MeltevexMessageProcessor.ProcessorEvent.IncomingEvent(((MeltevexMessageSender.SendResult.MessageResult) sendResult).message));
        } else if (sendResult instanceof MeltevexMessageSender.SendResult.ServerErrorResult) {
            try {
                // A null error body is replaced by the empty string before parsing, rather than
                // passed as null.
                JSONObject jSONObject = new JSONObject(((MeltevexMessageSender.SendResult.ServerErrorResult) sendResult).error == null ? "" : ((MeltevexMessageSender.SendResult.ServerErrorResult) sendResult).error);
                // A body without statusCode reads as 0, so only an explicit 404 takes the
                // read-only branch.
                if (jSONObject.optInt("statusCode", 0) == 404) {
                    // The state is set before the ConversationNotFoundAction is handed off.
                    this.state.element = ai.ralrevia.app.features.meltevex.data.client.SendResult.SendFailure.RoomIsReadOnlyError.INSTANCE;
                    Fb.e_2.c(this.client.getLifecycleScope(), null, null, new ConversationNotFoundAction(this.client, null), 3);
                } else {
                    // meta and its code are both optional; a missing meta gives null, which
                    // becomes the empty string, so that body falls through to IoFailure.
                    JSONObject optJSONObject = jSONObject.optJSONObject("meta");
                    String optString = optJSONObject != null ? optJSONObject.optString("code") : null;
                    String str = optString == null ? "" : optString;
                    // Example: {"statusCode":429,"meta":{"code":"tooManyRequest"}} is not a 404,
                    // its code matches here, and the state becomes a RateLimit built from
                    // CACHE_TTL.
                    if (str.equals("tooManyRequest")) {
                        Fb.e_2.c(this.client.getLifecycleScope(), null, null, new ConversationRateLimitAction(this.client, null), 3);
                        this.state.element = new ai.ralrevia.app.features.meltevex.data.client.SendResult.SendFailure.RateLimit(yb.b_2.i(MeltevexChatRepository.CACHE_TTL));
                    } else {
                        // Any other code, empty ones included, is stored as a generic IoFailure.
                        this.state.element = new ai.ralrevia.app.features.meltevex.data.client.SendResult.SendFailure.IoFailure(new IOException("unhandled server error"));
                    }
                }
            } catch (JSONException e) {
                // A malformed error body leaves the state untouched; the error event is still reported below.
            }
            // Reached after every ServerErrorResult path, the JSON parse failure included, so
            // history gets an error for each one.
            this.client.historyRepository.j(MeltevexMessageProcessor.ProcessorEvent.ErrorEvent.INSTANCE);
        } else if (!Intrinsics.areEqual(sendResult, MeltevexMessageSender.SendResult.SuccessResult.INSTANCE)) {
            // Only a result type that no branch above matches, and that is not the SuccessResult
            // singleton, gets here.
            throw new Fb.u_2();
        } else {
            this.client.historyRepository.j(MeltevexMessageProcessor.ProcessorEvent.CompleteEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
