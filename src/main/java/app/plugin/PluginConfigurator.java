package app.plugin;

import io.ktor.util.pipeline.PipelinePhase;

import androidx.navigation.PopUpToBuilder;

import io.ktor.utils.io.charsets.CharsetJVMKt;

import io.ktor.client.plugins.RenderRequestHook;
import io.ktor.client.plugins.HttpPlainTextConfig;
import plugins.CharsetSupport.CharsetOrder;
import plugins.CharsetSupport.CharsetQualityOrder;
import plugins.CharsetSupport.ContentTypeEntry;
import plugins.CharsetSupport.DefaultCharsetHolder;
import io.ktor.client.plugins.DefaultTransformKt;
import plugins.Interceptor;
import plugins.ResponseTransformer;
import plugins.SuspendInterceptor;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;

import kotlin.math.MathKt;

import io.ktor.util.pipeline.Pipeline;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.TransformResponseBodyHook;

import io.ktor.client.statement.HttpResponsePipeline;

import io.ktor.client.request.HttpRequestPipeline;

import kotlin.text.Charsets;

import io.ktor.util.CaseInsensitiveString;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import io.ktor.client.HttpClient;

/**
 * One Function1 shared by five unrelated configurators. kind picks the branch, and any value above
 * 3 runs the popUpTo branch.
 */
public final class PluginConfigurator implements Function1 {
    public final int kind;

    public PluginConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    HttpClient httpClient = (HttpClient) obj;
                    Intrinsics.checkNotNullParameter(httpClient, "$this$install");
                    Logger logger = DefaultTransformKt.access$getLOGGER$p();
                    Interceptor interceptor = new Interceptor(3, null);
                    httpClient.requestPipeline.intercept(HttpRequestPipeline.Phases.getRender(), interceptor);
                    SuspendInterceptor configurator = new SuspendInterceptor(httpClient, null);
                    Pipeline receivePipeline = httpClient.receivePipeline;
                    PipelinePhase phase = HttpResponsePipeline.Phases.getTransform();
                    // Both interceptors go on the same TRANSFORM phase, in registration order.
                    receivePipeline.intercept(phase, configurator);
                    receivePipeline.intercept(phase, new ResponseTransformer(3, null));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    OkHttpClient.Builder updateConfig = (OkHttpClient.Builder) obj;
                    Intrinsics.checkNotNullParameter(updateConfig, "<this>");
                    // Redirects are not followed automatically, but connection-failure retry stays
                    // on.
                    updateConfig.followRedirects(false);
                    updateConfig.followSslRedirects(false);
                    updateConfig.retryOnConnectionFailure(true);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ClientPluginBuilder createClientPlugin = (ClientPluginBuilder) obj;
                    Intrinsics.checkNotNullParameter(createClientPlugin, "$this$createClientPlugin");
                    HttpPlainTextConfig config = (HttpPlainTextConfig) createClientPlugin.getPluginConfig();
                    List sortedWith = CollectionsKt.sortedWith(
                            MapsKt.toList(config.getCharsetQuality$ktor_client_core()), new CharsetQualityOrder<>());
                    // Charsets that have an explicit quality are left out here, so each one is
                    // listed only once, with its q value.
                    Iterable set = config.getCharsets$ktor_client_core();
                    ArrayList destination = new ArrayList<>();
                    for (Object element : set) {
                        Charset charset = (Charset) element;
                        if (!config.getCharsetQuality$ktor_client_core().containsKey(charset)) {
                            destination.add(element);
                        }
                    }
                    List sortedWith2 = CollectionsKt.sortedWith(destination, new CharsetOrder<>());
                    StringBuilder sb = new StringBuilder();
                    for (Charset charset2 : (List<Charset>) sortedWith2) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(CharsetJVMKt.getName(charset2));
                    }
                    // Header order: unweighted charsets come first, then the weighted ones sorted
                    // by quality.
                    for (Pair pair : (List<Pair>) sortedWith) {
                        Charset charset3 = (Charset) pair.first;
                        float floatValue = ((Number) pair.second).floatValue();
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        double quality = floatValue;
                        // Quality must lie in 0 to 1; anything else, including NaN, throws.
                        if (!(0.0 <= quality) || !(quality <= 1.0)) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // Rounds to two decimals. Example: 0.456 becomes 46 / 100.0 = 0.46, so the
                        // entry is ";q=0.46".
                        double b = MathKt.roundToInt(100 * floatValue) / 100.0;
                        sb.append(CharsetJVMKt.getName(charset3) + ";q=" + b);
                    }
                    int length = sb.length();
                    Charset defaultCharset = config.getResponseCharsetFallback();
                    // With no configured charsets, the header falls back to the default charset
                    // alone.
                    if (length == 0) {
                        sb.append(CharsetJVMKt.getName(defaultCharset));
                    }
                    String sb3 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
                    // Request charset choice: the first unweighted charset, else the first
                    // weighted one, else CharsetDefaults.FALLBACK.
                    Charset charset4 = (Charset) CollectionsKt.firstOrNull(sortedWith2);
                    if (charset4 == null) {
                        Pair pair2 = (Pair) CollectionsKt.firstOrNull(sortedWith);
                        charset4 = pair2 != null ? (Charset) pair2.first : null;
                        if (charset4 == null) {
                            charset4 = Charsets.UTF_8;
                        }
                    }
                    createClientPlugin.on(RenderRequestHook.INSTANCE, new ContentTypeEntry(sb3, charset4, null));
                    DefaultCharsetHolder defaultCharsetHolder = new DefaultCharsetHolder(defaultCharset, null);
                    createClientPlugin.on(TransformResponseBodyHook.INSTANCE, defaultCharsetHolder);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CaseInsensitiveString DelegatingMutableSet = (CaseInsensitiveString) obj;
                    Intrinsics.checkNotNullParameter(DelegatingMutableSet, "$this$DelegatingMutableSet");
                    return DelegatingMutableSet.content;
                }
            default:
                {
                    PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    // Also pops the destination named in popUpTo.
                    popUpTo.inclusive = true;
                    return Unit.INSTANCE;
                }
        }
    }
}
