/*
 * Accumulates text in a StringBuilder and records every span of appended Spanned text as a
 * SpanEntry. Each entry is shifted to its offset in the buffer and pushed onto a deque used as a
 * stack. subSequence rebuilds a SpannableStringBuilder from that stack, keeping only spans that
 * touch the requested range and clipping them to it. Spans can also be added directly with
 * setSpanIfValid or applySpan. The char appends add text without spans, and recorded offsets hold
 * only while text is appended, never removed.
 */
package app.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An Appendable / CharSequence buffer that keeps the spans of appended text.
 */
public final class SpannableBuffer implements Appendable, CharSequence {

  /**
   * push adds at the head, so the newest entry comes first. Readers use descendingIterator or
   * reverse a copy to get insertion order.
   */
  public final ArrayDeque<SpanEntry> spanStack = new ArrayDeque<>(8);

  public final StringBuilder text = new StringBuilder("");

  public SpannableBuffer() {
    copySpans(0, "");
  }

  public static void setSpanIfValid(SpannableBuffer buffer, Object span, int start, int end) {
    if (span == null) {
      // Ignore null spans.
      return;
    }
    final int length = buffer.text.length();
    // Rejects empty, reversed or out-of-bounds ranges. On a buffer of length 10, start 2 with end
    // 2, start -1, or end 11 are all ignored.
    if (end <= start || start < 0 || end > length) {
      return;
    }
    applySpan(buffer, span, start, end);
  }

  public static void applySpan(SpannableBuffer buffer, Object span, int start, int end) {
    if (span == null) {
      return;
    }
    // An array span is expanded recursively, and each element gets the same start and end.
    if (span.getClass().isArray()) {
      for (Object s : (Object[]) span) {
        applySpan(buffer, s, start, end);
      }
    } else {
      // Spans applied directly always get SPAN_EXCLUSIVE_EXCLUSIVE; copied spans keep their source
      // flags instead.
      final SpanEntry entry = new SpanEntry(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      buffer.spanStack.push(entry);
    }
  }

  /**
   * Char appends record no spans, unlike the CharSequence appends.
   */
  public void appendChar(char ch) {
    this.text.append(ch);
  }

  @Override
  public Appendable append(char c) throws IOException {
    this.text.append(c);
    return this;
  }

  public void appendText(CharSequence text) {
    final StringBuilder tb = this.text;
    final int length = tb.length();
    // Spans are copied before the text is appended, using the old length as offset. Appending text
    // with a span over 0..1 to a 5-char buffer records 5..6.
    copySpans(length, text);
    tb.append(text);
  }

  @SuppressWarnings("unchecked")
  public void copySpans(int offset, CharSequence seq) {
    if (!(seq instanceof Spanned)) {
      return;
    }
    final Spanned spanned = (Spanned) seq;
    final boolean reverse = seq instanceof ReverseSpannableStringBuilder;
    final Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
    final int spansLength = spans == null ? 0 : spans.length;
    if (spansLength <= 0) {
      return;
    }
    final ArrayDeque<SpanEntry> stack = this.spanStack;
    // For ReverseSpannableStringBuilder sources, spans are pushed last to first, so their stack
    // order is opposite to that of other sources.
    if (reverse) {
      for (int j = spansLength - 1; j >= 0; j--) {
        Object span = spans[j];
        final int start = spanned.getSpanStart(span) + offset;
        final int end = spanned.getSpanEnd(span) + offset;
        final int flags = spanned.getSpanFlags(span);
        stack.push(new SpanEntry(span, start, end, flags));
      }
    } else {
      for (int r = 0; r < spansLength; r++) {
        Object span = spans[r];
        final int start = spanned.getSpanStart(span) + offset;
        final int end = spanned.getSpanEnd(span) + offset;
        final int flags = spanned.getSpanFlags(span);
        stack.push(new SpanEntry(span, start, end, flags));
      }
    }
  }

  @Override
  public char charAt(int index) {
    return this.text.charAt(index);
  }

  /**
   * Return the length of the buffer.
   */
  @Override
  public int length() {
    return this.text.length();
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    final StringBuilder text = this.text;
    final int len = text.length();
    // Empty or invalid ranges go straight to StringBuilder.subSequence, which returns an empty
    // sequence for start == end and throws for reversed or out-of-range indexes.
    final boolean isValid = end > start && start >= 0 && end <= len;
    if (!isValid) {
      return text.subSequence(start, end);
    } else {
      final ArrayDeque<SpanEntry> spanStack = this.spanStack;
      final List<SpanEntry> spans;
      // A full-range request keeps every span; reversing the copied stack restores the order in
      // which they were added.
      if (start == 0 && len == end) {
        final ArrayList<SpanEntry> tmp = new ArrayList<>(spanStack);
        Collections.reverse(tmp);
        spans = Collections.unmodifiableList(tmp);
      } else {
        final ArrayList<SpanEntry> spans1 = new ArrayList<>(0);
        final Iterator<SpanEntry> iterator = spanStack.descendingIterator();
        while (iterator.hasNext()) {
          final SpanEntry next = iterator.next();
          final int spanStart = next.start;
          final int spanEnd = next.end;
          // A span is kept if it starts inside the range, ends inside it, or covers it. For range
          // 5..10, spans 3..6, 9..12 and 2..15 are kept, while 0..5 and 10..12 are dropped.
          if ((spanStart >= start && spanStart < end)
              || (spanEnd <= end && spanEnd > start)
              || (spanStart < start && spanEnd > end)) {
            spans1.add(next);
          }
        }
        spans = Collections.unmodifiableList(spans1);
      }
      if (spans.isEmpty()) {
        return text.subSequence(start, end);
      } else {
        final SpannableStringBuilder builder = new SpannableStringBuilder(
            text.subSequence(start, end));
        final int builderLength = builder.length();
        for (final SpanEntry span : spans) {
          // Offsets are shifted by start and clamped to the builder. In range 5..10, span 3..6
          // becomes 0..1 and 9..12 becomes 4..5.
          final int newStart = Math.max(0, span.start - start);
          final int newEnd = span.end - start;
          builder.setSpan(span.span, newStart, Math.min(builderLength, newEnd), span.flags);
        }
        return builder;
      }
    }
  }

  @Override
  public String toString() {
    return this.text.toString();
  }

  @Override
  public Appendable append(CharSequence charSequence, int start, int end) throws IOException {
    // When the slice is Spanned its span positions are relative to start; copySpans then shifts
    // them to the buffer's current end.
    charSequence = charSequence.subSequence(start, end);
    final StringBuilder tb = this.text;
    final int length = tb.length();
    copySpans(length, charSequence);
    tb.append(charSequence);
    return this;
  }

  @Override
  public Appendable append(CharSequence csq) throws IOException {
    final StringBuilder tb = this.text;
    final int length = tb.length();
    copySpans(length, csq);
    tb.append(csq);
    return this;
  }

  /**
   * A SpannableStringBuilder whose spans are copied in reverse order.
   */
  public static final class ReverseSpannableStringBuilder extends
      SpannableStringBuilder {

    /**
     * Adds no behavior of its own; its type alone makes copySpans walk its spans in reverse.
     */
    public ReverseSpannableStringBuilder(CharSequence text) {
      super(text);
    }

  }

  /**
   * Holds a span object, its start and end in buffer coordinates, and its Spanned flags, all fixed
   * at construction.
   */
  public static final class SpanEntry {

    public final Object span;

    public final int start;

    public final int end;

    public final int flags;

    public SpanEntry(Object span, int start, int end, int flags) {
      this.span = span;
      this.start = start;
      this.end = end;
      this.flags = flags;
    }
  }
}
