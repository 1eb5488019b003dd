/*
 * Adds autolinks to rendered markdown through a hook on CorePlugin. configure locates the
 * CorePlugin in the registry and attaches a LinkifyListener carrying the link mask. After that,
 * every text chunk the core plugin adds is scanned by Android's Linkify on a separate copy. Each
 * URL found becomes spans from the configured Link span factory, placed on the visitor's builder
 * at the chunk's offset.
 */
package linkify;

import F5.H_2;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import com.google.android.gms.internal.measurement.G2_2;

import java.util.ArrayList;
import java.util.Iterator;

import oc.Link;

import ua.MarkwonConfiguration;
import ua.MarkwonPlugin;
import ua.MarkwonVisitor;

import va.CorePlugin;

/**
 * Markwon plugin that adds autolinks to the text added by the core plugin.
 *
 * @see Linkify
 */
public final class LinkifyPlugin extends ua.AbstractMarkwonPlugin {

    /**
     * For example, Linkify.WEB_URLS alone makes only web addresses into links.
     */
    public final int linkMask;

    /**
     * @param i The mask to be used with `Linkify.addLinks(Spannable, int)` method.
     */
    public LinkifyPlugin(int i) {
        this.linkMask = i;
    }

    /**
     * Looks up the core plugin (requiring it if it is not loaded yet) and registers a text listener on it.
     *
     * @param registry
     */
    @Override
    public final void configure(H_2 registry) {
        MarkwonPlugin plugin;
        // First searches registry.c for a plugin whose class is CorePlugin or a subclass of it,
        // and the first match wins.
        Iterator iterator = ((ArrayList) registry.c).iterator();
        while (true) {
            // Resetting on every pass means a loop that ends without a match leaves plugin null.
            plugin = null;
            if (!iterator.hasNext()) {
                plugin = null;
                break;
            } else {
                plugin = (MarkwonPlugin) iterator.next();
                if (CorePlugin.class.isAssignableFrom(plugin.getClass())) {
                    break;
                }
            }
        }
        // If it is not found in registry.c, the code falls back to registry.b. A match there is
        // passed to registry.a before the listener is attached.
        if (plugin == null) {
            ArrayList arrayList = (ArrayList) registry.b;
            Iterator iterator2 = arrayList.iterator();
            while (iterator2.hasNext()) {
                plugin = (MarkwonPlugin) iterator2.next();
                if (CorePlugin.class.isAssignableFrom(plugin.getClass())) {
                    break;
                }
                plugin = null;
            }
            if (plugin == null) {
                // If neither list holds a CorePlugin, configuration fails with the list of plugins
                // in the message.
                throw new IllegalStateException("Requested plugin is not added: " + CorePlugin.class.getName() + ", plugins: " + arrayList);
            }
            registry.a(plugin);
        }
        ((CorePlugin) plugin).addOnTextAddedListener( new LinkifyListener(this.linkMask));
    }

    /**
     * Turns each text chunk added by the core plugin into linked spans, using the same mask as the
     * plugin.
     */
    public static class LinkifyListener implements CorePlugin.OnTextAddedListener {
        public final int linkMask;

        public LinkifyListener(int i) {
            this.linkMask = i;
        }

        @Override
        public final void onTextAdded(MarkwonVisitor visitor, String str, int i) {
            MarkwonConfiguration configuration = visitor.a;
            // Links are produced only when a span factory is registered for Link. Without one, the
            // text is left as it is.
            ua.SpanFactory factory = configuration.e.a(Link.class);
            if (factory != null) {
                // Linkify runs on a fresh copy of the added text alone, so the span positions it
                // finds are relative to that text and start at 0.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                final int linkMask = this.linkMask;
                // addLinks returns false when nothing matched, which skips all span work.
                if (Linkify.addLinks(spannableString, linkMask)) {
                    int length = spannableString.length();
                    URLSpan[] urlSpans = spannableString.getSpans(0, length,  URLSpan.class);
                    if (urlSpans != null) {
                        for (URLSpan urlSpan : urlSpans) {
                            String url = urlSpan.getURL();
                            G2_2 props = visitor.b;
                            // The URL is handed with the visitor's props to CoreProps.e.b before
                            // the factory reads those props, so this step must stay ahead of
                            // getSpans. The same props object is reused for each URL.
                            va.CoreProps.e.b(props, url);
                            Object spans = factory.getSpans(configuration, props);
                            // Offsets are shifted by i, the chunk's start in the builder. For
                            // example, a URL at 4..20 in a chunk added at 100 gets spans on
                            // 104..120.
                            int spanStart = spannableString.getSpanStart(urlSpan) + i;
                            int spanEnd = spannableString.getSpanEnd(urlSpan) + i;
                            ua.SpannableBuilder.setSpans(visitor.c, spans, spanStart, spanEnd);
                        }
                    }
                }
            }
        }
    }
}
