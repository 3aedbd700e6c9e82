/*
 * Turns a backslash into one of three inline results: a line break when a newline follows, a text
 * node holding just the next character when that character matches the escapable pattern, or else
 * a literal backslash.
 */
package app.markdown.inline;

import java.util.regex.Pattern;

import ast.LineBreak;
import ast.Node;

public class BackslashInlineParser extends InlineParserBase {

    public final static Pattern escapable = InlinePatterns.ESCAPABLE;

    @Override
    public char triggerChar() {
        return '\\';
    }

    @Override
    public Node parseInline() {
        // Advancing first means peekChar and the range check look at the character after the
        // backslash; in the literal-backslash branch pos stays here, so the following character is
        // parsed normally.
        pos++; // assume current char is '\\'
        char next = peekChar();
        if (next == '\n') {
            pos++;
            return new LineBreak();
        } else if (pos < source.length() && escapable.matcher(source.substring(pos, pos + 1)).matches()) {
            Node node = textRange(source, pos, pos + 1);
            pos++;
            return node;
        } else {
            return text("\\");
        }
    }
}
