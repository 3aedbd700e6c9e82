/*
 * Common state and helpers for single-character inline parsers that share one InlineReader. parse
 * must run first: it loads the reader, block, source and index into fields, calls the subclass's
 * parseInline, then writes pos back to the reader. Every cursor-moving helper follows the same
 * order: it copies pos into the reader, delegates, then copies the reader's index back into pos.
 * Subclasses can move pos freely between calls, because the reader only sees pos at those points.
 */
package app.markdown.inline;

import java.util.regex.Pattern;

import parsing.Bracket;
import parsing.Delimiter;
import ast.Node;
import ast.Text;

/**
 * Base for inline parsers triggered by a single character; keeps its own position in sync with the shared reader.
 */
public abstract class InlineParserBase {
    /**
     * Null until parse is called; every helper dereferences it.
     */
    public InlineReader reader;
    public Node block;
    public String source;
    public int pos;

    public void addBracket(Bracket node) {
        reader.addBracket(node);
    }

    public Bracket getBracket() {
        return reader.getBracket();
    }

    public Delimiter getDelimiterStack() {
        return reader.getDelimiterStack();
    }

    public abstract char triggerChar();

    public abstract Node parseInline();

    public String matchAt(Pattern pattern) {
        reader.setIndex(pos);
        String result = reader.matchAt(pattern);
        pos = reader.getIndex();
        return result;
    }

    /**
     * The reader's index is set from pos even when parseInline returns null, so the caller sees
     * whatever pos the subclass left.
     */
    public Node parse(InlineReader reader) {
        this.reader = reader;
        block = reader.block();
        source = reader.getSource();
        pos = reader.getIndex();

        Node node = parseInline();
        reader.setIndex(pos);
        return node;
    }

    public String readLinkDestination() {
        reader.setIndex(pos);
        String result = reader.readLinkDestination();
        pos = reader.getIndex();
        return result;
    }

    public int readInt() {
        reader.setIndex(pos);
        int result = reader.readInt();
        pos = reader.getIndex();
        return result;
    }

    public String readLinkTitle() {
        reader.setIndex(pos);
        String result = reader.readLinkTitle();
        pos = reader.getIndex();
        return result;
    }

    /**
     * Only pushes pos into the reader, because a peek does not move the cursor.
     */
    public char peekChar() {
        reader.setIndex(pos);
        return reader.peek();
    }

    public void pushDelimiter(Delimiter delimiter) {
        reader.setIndex(pos);
        reader.pushDelimiter(delimiter);
        pos = reader.getIndex();
    }

    public void removeBracket() {
        reader.removeBracket();
    }

    public void skipSpace() {
        reader.setIndex(pos);
        reader.skipSpace();
        pos = reader.getIndex();
    }

    public Text text(String text) {
        return reader.text(text);
    }

    /**
     * The indices are passed straight to the reader, so endIndex is exclusive, as in Backslash's
     * pos to pos + 1.
     */
    public Text textRange(String source, int startIndex, int endIndex) {
        return reader.textRange(source, startIndex, endIndex);
    }
}
