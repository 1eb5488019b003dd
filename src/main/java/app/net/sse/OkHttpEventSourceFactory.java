package app.net.sse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * Builds event sources that run on the given client's dispatcher.
 */
public final class OkHttpEventSourceFactory implements EventSource.Factory {
    public final OkHttpClient client;

    public OkHttpEventSourceFactory(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    @Override
    public final EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(eventSourceListener, "listener");
        // Ask for an event stream unless the caller already chose an Accept header.
        if (request.header("Accept") == null) {
            request = request.newBuilder().addHeader("Accept", "text/event-stream").build();
        }
        okhttp3.internal.sse.RealEventSource sseEventSource = new okhttp3.internal.sse.RealEventSource(request, eventSourceListener);
        // connect() opens the call on the client, keeps it for cancel() and enqueues it.
        sseEventSource.connect(this.client);
        // Returns at once; events arrive asynchronously on the listener.
        return sseEventSource;
    }
}
