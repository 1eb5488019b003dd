package extensions;

/**
 * Registers one fresh ic.a_2 instance each time a is called.
 */
public final class ExtensionRegistrar implements org.commonmark.parser.Parser.ParserExtension, org.commonmark.Extension {
    @Override
    public final void extend(org.commonmark.parser.Parser.Builder registry) {
        ic.a_2 extension = new ic.a_2();
        registry.b.add(extension);
    }
}
