/*
 * Bundles five configuration callbacks into one Function1, picked by kind. Kind 0 installs
 * interceptors on a client's request and receive pipelines, and kind 1 sets redirect and retry
 * options on an OkHttp builder. Kind 2 builds a charset plugin from its config, kind 3 unwraps a
 * key's content, and every other kind marks a pop-up-to as inclusive. Only kind 3 returns
 * something other than Unit.INSTANCE. Kind 2 carries most of the logic: it turns the configured
 * charsets and their qualities into one comma-separated string and a preferred charset, then
 * registers hooks that receive them.
 */
package app.plugin;

import phases.StylizationStateProto;

import navigation.PopUpToBuilder;

import support.StringResources;

import plugins.CharsetAttribute;
import plugins.CharsetConfig;
import plugins.CharsetSupport.CharsetOrder;
import plugins.CharsetSupport.CharsetQualityOrder;
import plugins.CharsetSupport.ContentTypeEntry;
import plugins.CharsetSupport.DefaultCharsetHolder;
import plugins.ConfigEntryKt;
import plugins.Interceptor;
import plugins.ResponseTransformer;
import plugins.SuspendInterceptor;

import core.Pair;
import core.Unit;

import collections.CollectionsKt___CollectionsKt;
import collections.PaletteEnhancementRemoteDataSource;

import intrinsics.Intrinsics;

import logging.Logger;

import math.MathKt;

import pipeline.Pipeline;

import pluginbuilder.PluginBuilder;
import pluginbuilder.ReceiveHook;

import receive.Phase;

import request.RequestPhases;

import text.CharsetDefaults;

import util.WrappedKey;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import functions.Function1;

import okhttp3.OkHttpClient;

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
                    Logger logger = ConfigEntryKt.DEFAULT_LOGGER;
                    Interceptor interceptor = new Interceptor(3, null);
                    // Request interception happens at the RENDER phase; both receive interceptors
                    // go to the TRANSFORM phase, with the configurator added first.
                    httpClient.requestPipeline.intercept(RequestPhases.RENDER, interceptor);
                    SuspendInterceptor configurator = new SuspendInterceptor(httpClient, null);
                    Pipeline receivePipeline = httpClient.receivePipeline;
                    StylizationStateProto phase = Phase.TRANSFORM;
                    receivePipeline.intercept(phase, configurator);
                    receivePipeline.intercept(phase, new ResponseTransformer(3, null));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    OkHttpClient.Builder updateConfig = (OkHttpClient.Builder) obj;
                    Intrinsics.checkNotNullParameter(updateConfig, "<this>");
                    // Both redirect switches are turned off, so redirect responses are not
                    // followed, while connection failures are retried.
                    updateConfig.followRedirects(false);
                    updateConfig.followSslRedirects(false);
                    updateConfig.retryOnConnectionFailure(true);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PluginBuilder createClientPlugin = (PluginBuilder) obj;
                    Intrinsics.checkNotNullParameter(createClientPlugin, "$this$createClientPlugin");
                    CharsetConfig config = (CharsetConfig) createClientPlugin.config;
                    // Charsets with a quality become Pairs sorted by CharsetQualityOrder;
                    // sortedWith returns new lists and leaves the config unchanged.
                    List sortedWith = CollectionsKt___CollectionsKt.sortedWith(
                            PaletteEnhancementRemoteDataSource.toList(config.qualities), new CharsetQualityOrder<>());
                    Iterable set = config.charsets;
                    ArrayList destination = new ArrayList<>();
                    // Charsets that also have a quality entry are left to the weighted part below,
                    // so they are not listed twice.
                    for (Object element : set) {
                        Charset charset = (Charset) element;
                        if (!config.qualities.containsKey(charset)) {
                            destination.add(element);
                        }
                    }
                    List sortedWith2 = CollectionsKt___CollectionsKt.sortedWith(destination, new CharsetOrder<>());
                    // Unweighted charsets come first, then weighted ones, separated by commas with
                    // no leading comma.
                    StringBuilder sb = new StringBuilder();
                    for (Charset charset2 : (List<Charset>) sortedWith2) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(StringResources.charsetName(charset2));
                    }
                    for (Pair pair : (List<Pair>) sortedWith) {
                        Charset charset3 = (Charset) pair.first;
                        float floatValue = ((Number) pair.second).floatValue();
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        double quality = floatValue;
                        // A quality outside 0..1, or NaN, which fails both comparisons, throws
                        // IllegalStateException.
                        if (!(0.0 <= quality) || !(quality <= 1.0)) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // Rounds to two decimals: a quality of 0.856 gives roundToInt(85.6) = 86
                        // and so 0.86, appended as name;q=0.86. A quality of 1 appears as q=1.0.
                        double b = MathKt.roundToInt(100 * floatValue) / 100.0;
                        sb.append(StringResources.charsetName(charset3) + ";q=" + b);
                    }
                    int length = sb.length();
                    Charset defaultCharset = config.defaultCharset;
                    // When neither list added anything, the default charset's name alone is used.
                    if (length == 0) {
                        sb.append(StringResources.charsetName(defaultCharset));
                    }
                    String sb3 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
                    // The preferred charset is the first unweighted one, else the first weighted
                    // one, else CharsetDefaults.FALLBACK; the default charset plays no part in
                    // this choice.
                    Charset charset4 = (Charset) CollectionsKt___CollectionsKt.firstOrNull(sortedWith2);
                    if (charset4 == null) {
                        Pair pair2 = (Pair) CollectionsKt___CollectionsKt.firstOrNull(sortedWith);
                        charset4 = pair2 != null ? (Charset) pair2.first : null;
                        if (charset4 == null) {
                            charset4 = CharsetDefaults.FALLBACK;
                        }
                    }
                    // The string and the preferred charset go to the CharsetAttribute hook; the
                    // default charset goes separately to the receive hook.
                    createClientPlugin.on(CharsetAttribute.INSTANCE, new ContentTypeEntry(sb3, charset4, null));
                    DefaultCharsetHolder defaultCharsetHolder = new DefaultCharsetHolder(defaultCharset, null);
                    createClientPlugin.on(ReceiveHook.INSTANCE, defaultCharsetHolder);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    WrappedKey DelegatingMutableSet = (WrappedKey) obj;
                    Intrinsics.checkNotNullParameter(DelegatingMutableSet, "$this$DelegatingMutableSet");
                    // Returns the wrapped content itself rather than Unit.
                    return DelegatingMutableSet.content;
                }
            default:
                {
                    // Any kind not matched above, including negative ones, lands here; the only
                    // change is the inclusive flag.
                    PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.inclusive = true;
                    return Unit.INSTANCE;
                }
        }
    }
}
