/*
 * Implements two callback interfaces plus an upload method, each reading the single source field
 * as a different type. accept treats it as a p0_2 and hands the argument to the Function1 it
 * holds. d treats it as a SentryNavigationListener and gives the scope a d9.a_2 built from both.
 * upload treats it as a d7.b_2 backend and POSTs a gzip-compressed JSON event to the request URL,
 * turning the reply into a status, an optional redirect URL and a parsed value. An instance serves
 * only the role matching its source, since the other casts throw ClassCastException.
 */
package app.transport;

import android.util.Log;

import app.callback.Transport;

import io.sentry.J0_2;
import io.sentry.O_2;
import io.sentry.android.navigation.SentryNavigationListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.state3.p0_2;

public final class CctTransport implements Transport, J0_2 {
    public final Object source;

    public CctTransport(Object obj) {
        this.source = obj;
    }

    @Override
    public void accept(Object obj) {
        ((Function1) ((p0_2) this.source).getValue()).invoke(obj);
    }

    @Override
    public void d(O_2 scope) {
        SentryNavigationListener listener = (SentryNavigationListener) this.source;
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        scope.q(new d9.a_2(listener, scope));
    }

    public d7.b_2.b_3 upload(Object obj) throws IOException {
        d7.b_2.a_2 request = (d7.b_2.a_2) obj;
        d7.b_2 cctBackend = (d7.b_2) this.source;
        // getClass here only forces a null check on the backend.
        cctBackend.getClass();
        URL url = request.a;
        String requestTag = j7.a_2.c("CctTransportBackend");
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for this
        // tag.
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // Connecting may take up to 30 seconds; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctBackend.g_3);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so that 301, 302 and 307 replies reach the redirect branch
        // below with their Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.c;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Closing the gzip stream at the end of this block writes its trailer, so the body is
        // complete before the response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            O8.d_2 encoderHolder = cctBackend.a;
            e7.i_2 event = request.b;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            O8.e_2 encoderConfig = (O8.e_2) encoderHolder.a;
            O8.f_2 jsonWriter = new O8.f_2(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
            jsonWriter.g(event);
            jsonWriter.i();
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            j7.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new d7.b_2.b_3(500, null, 0L);
        } catch (M8.b_2 | IOException e2) {
            j7.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new d7.b_2.b_3(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = j7.a_2.c("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        j7.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        j7.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // A missing Location header makes new URL throw MalformedURLException out of upload rather
        // than returning a result.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new d7.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            // Any other non-200 status is returned as is, with no URL and 0.
            return new d7.b_2.b_3(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // The field a of what e7.s_2.a parses from the body becomes the third value of the
            // result.
            return new d7.b_2.b_3(responseCode, null, e7.s_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a);
        }
    }
}
