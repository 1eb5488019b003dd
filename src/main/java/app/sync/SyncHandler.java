/*
 * Serves as both a parser extension and a Plugin. It adds a new SpanParser.Factory to the
 * builder's factory list each time extend runs.
 */
package app.sync;

import app.block.SpanParser;
import app.parser.ParserSetup;
import app.plugin.Plugin;

public final class SyncHandler implements ParserSetup.Extension, Plugin {
    @Override
    public final void extend(ParserSetup.Builder builder) {
        SpanParser.Factory factory = new SpanParser.Factory();
        builder.factories.add(factory);
    }
}
