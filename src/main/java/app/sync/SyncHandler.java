package app.sync;

import app.block.SpanParser;
import org.commonmark.parser.Parser;
import org.commonmark.Extension;

public final class SyncHandler implements Parser.ParserExtension, Extension {
    @Override
    public final void extend(Parser.Builder builder) {
        // Each extend call adds a new SpanParser factory to the builder.
        SpanParser.Factory factory = new SpanParser.Factory();
        builder.customBlockParserFactory(factory);
    }
}
