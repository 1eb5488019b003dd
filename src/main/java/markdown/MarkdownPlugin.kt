/*
 * Core markdown plugin that wires up rendering. configureVisitor registers one node renderer per
 * AST node type, configureSpans maps node types to span factories, and configureTheme applies the
 * spacing, soft-break and indent settings. The text, paragraph, list-item and both code-block
 * renderers hold this plugin. TextRenderer reads extensions for each literal, and the code-block
 * renderers call renderCodeBlock. Handlers added through addHandler are appended to extensions and
 * run in that order.
 */
package markdown

import app.markdown.render.GenericRenderer
import app.markdown.render.MarkdownCorePlugin
import app.markdown.render.MarkdownCorePlugin.SpanHandler
import app.markdown.render.MarkdownKeys
import app.markdown.render.Theme
import app.spans.RenderContext
import app.spans.SpanFactory
import ast.BlockQuote
import ast.Code
import ast.Emphasis
import ast.FencedCodeBlock
import ast.HardLineBreak
import ast.Heading
import ast.IgnoredNode
import ast.Image
import ast.IndentedCodeBlock
import ast.Link
import ast.ListItem
import ast.Node
import ast.OrderedList
import ast.Paragraph
import ast.SoftLineBreak
import ast.StrongEmphasis
import ast.Text
import ast.ThematicBreak
import ui.Dimensions
import graphics.DimensionConverter
import factories.CodeBlockSpanFactory
import factories.BlockQuoteSpanFactory
import factories.CodeSpanFactory
import factories.EmphasisSpanFactory
import factories.HeadingSpanFactory
import factories.LinkSpanFactory
import factories.ListItemSpanFactory
import factories.StrongEmphasisSpanFactory
import factories.ThematicBreakSpanFactory
import linkify.LinkifyPlugin
import java.util.ArrayList

/**
 * A plugin for formatting markdown text.
 * This plugin registers the node renderers, theme values and span factories.
 */
internal class MarkdownPlugin(
    val softBreaks: Boolean,
    val spacing: Int,
    val indent: Int
) : MarkdownCorePlugin() {
    /** Extension handlers invoked for every text literal during visiting. */
    val extensions: MutableList<SpanHandler> = ArrayList(0)


    // Shared rendering logic used by fenced and indented code blocks.
    fun renderCodeBlock(visitor: RenderContext, language: String?, code: String, node: Node) {
        // The start offset is recorded after this newline, so the code-block range excludes the
        // preceding break.
        visitor.newline()

        val length = visitor.length()
        val buffer = visitor.buffer

        // A leading non-breaking space and line break come before the highlighted code, inside the
        // node's range.
        buffer.text.append(Typography.nbsp).append('\n')

        // The configured highlighter turns the language, which is null for indented blocks, and
        // the code into styled text.
        val spanned = visitor.config.highlighter.highlight(language, code)

        // copySpans is given the end offset before the append, which is where the highlighted text
        // will start.
        buffer.copySpans(buffer.text.length, spanned)
        buffer.text.append(spanned)

        // The range closed below runs from the leading non-breaking space to the trailing one
        // appended next.
        visitor.newline()
        buffer.appendChar(Typography.nbsp)

        // The language, possibly null, is stored before closeNode so it is set for this node's
        // range.
        MarkdownKeys.CODE_LANGUAGE.set(visitor.props, language)
        visitor.closeNode(node, length)

        visitor.endBlock(node)
    }


    override fun configureVisitor(builder: RenderContext.Builder) {
        // Passing this plugin lets TextRenderer run the extension handlers on each literal.
        builder.register(Text::class.java, TextRenderer(this))
        builder.register(StrongEmphasis::class.java, StrongEmphasisRenderer())
        builder.register(Emphasis::class.java, EmphasisRenderer())

        builder.register(BlockQuote::class.java, BlockQuoteRenderer())
        builder.register(Code::class.java, CodeRenderer())
        builder.register(FencedCodeBlock::class.java, FencedCodeBlockRenderer(this))
        builder.register(IndentedCodeBlock::class.java, IndentedCodeBlockRenderer(this))

        builder.register(HardLineBreak::class.java, HardLineBreakRenderer())

        // Images and ordered lists use GenericRenderer; ordered numbering comes from
        // ListItemRenderer incrementing the parent's start.
        builder.register(Image::class.java, GenericRenderer())

        builder.register(OrderedList::class.java, GenericRenderer())
        builder.register(ListItem::class.java, ListItemRenderer(this))

        builder.register(ThematicBreak::class.java, ThematicBreakRenderer())

        builder.register(Heading::class.java, HeadingRenderer())
        builder.register(SoftLineBreak::class.java, SoftLineBreakRenderer())

        builder.register(IgnoredNode::class.java, IgnoredNodeRenderer())
        builder.register(Paragraph::class.java, ParagraphRenderer(this))

        builder.register(Link::class.java, LinkRenderer())
    }

    override fun configureTheme(builder: Theme.Builder) {
        builder.spacing = spacing
        builder.softBreaks = softBreaks
        // Indent is set only when it differs from the default converted to pixels; otherwise the
        // theme keeps its own default.
        if (indent != DimensionConverter.toPx(Dimensions.DEFAULT)) {
            builder.indent = indent
        }
    }


    // Maps each node type to its span factory.
    override fun configureSpans(builder: SpanFactory.Builder) {
        // One code-block factory instance is shared by fenced and indented code blocks, so both
        // are styled by the same factory.
        val codeBlock = CodeBlockSpanFactory()
        // Text, paragraphs, both line-break types, images, ordered lists and ignored nodes get no
        // span factory here.
        builder.register(StrongEmphasis::class.java, StrongEmphasisSpanFactory())
        builder.register(Emphasis::class.java, EmphasisSpanFactory())
        builder.register(BlockQuote::class.java, BlockQuoteSpanFactory())
        builder.register(Code::class.java, CodeSpanFactory())
        builder.register(FencedCodeBlock::class.java, codeBlock)
        builder.register(IndentedCodeBlock::class.java, codeBlock)
        builder.register(ListItem::class.java, ListItemSpanFactory())
        builder.register(Heading::class.java, HeadingSpanFactory())
        builder.register(Link::class.java, LinkSpanFactory())
        builder.register(ThematicBreak::class.java, ThematicBreakSpanFactory())
    }



    /**
     * Handlers keep insertion order and duplicates are not filtered, so a handler added twice runs
     * twice for each text node.
     */
    override fun addHandler(handler: LinkifyPlugin.LinkifyListener) {
        extensions.add(handler)
    }
}
