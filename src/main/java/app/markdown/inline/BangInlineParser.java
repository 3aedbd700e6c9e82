/*
 * Opens an image bracket for "![": it returns a "![" text node and registers a bracket whose start
 * is the '[' position, so a later closing bracket can turn it into an image.
 */
package app.markdown.inline;

import parsing.Bracket;
import ast.Node;
import ast.Text;

public class BangInlineParser extends InlineParserBase {

    @Override
    public char triggerChar() {
        return '!';
    }

    @Override
    public Node parseInline() {
        int start = pos;
        pos++; // Skip !
        if (peekChar() == '[') {
            pos++;
            Text node = text("![");
            // Add entry to stack for this opener
            addBracket(Bracket.create(node, start + 1, getBracket(), getDelimiterStack()));
            return node;
        } else {
            // A lone '!' yields null, leaving other handling to the caller.
            return null;
        }
    }
}
