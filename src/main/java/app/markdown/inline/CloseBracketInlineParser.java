package app.markdown.inline;

import java.util.regex.Pattern;

import parsing.Bracket;
import util.LabelNormalizer;
import ast.Image;
import ast.Link;
import ast.LinkReference;
import ast.Node;

public class CloseBracketInlineParser extends InlineParserBase {

    public final static Pattern bracketPattern = InlinePatterns.SPACE;

    @Override
    public char triggerChar() {
        return ']';
    }

    @Override
    public Node parseInline() {
        // This is the position just past ']', and every failed attempt rewinds to it.
        int afterClose = pos + 1;
        pos = afterClose;
        Bracket opener = getBracket();

        if (opener == null) {
            // No matching opener; just return a literal.
            return text("]");
        }

        if (!opener.active) {
            // Opener is inactive; drop it and return a literal.
            removeBracket();
            return text("]");
        }

        // Check to see if we have a link or image
        String dest = null;
        String title = null;
        boolean matched = false;

        // Inline link?
        char c = peekChar();
        // The inline form is ](dest "title"). Unless the closing ')' is found, pos goes back to
        // afterClose, so the label check starts from the same place.
        if (c == '(') {
            pos++;
            skipSpace();
            dest = readLinkDestination();
            if (dest != null) { // If there's a link destination
                skipSpace();
                // Make sure there's a space before the title:
                String text = source.substring(pos - 1, pos);
                // A title is read only when the character just before pos matches bracketPattern,
                // meaning something separated it from the destination.
                if (bracketPattern.matcher(text).matches()) {
                    title = readLinkTitle();
                    skipSpace();
                }
                if (peekChar() == ')') {
                    pos++;
                    matched = true;
                } else {
                    pos = afterClose; // Rewind
                }
            }
        }

        if (!matched) {
            // Next, see if there's a link label
            String reference;
            int j = pos;
            // The return value is ignored. Only how far pos moved decides the label.
            readInt();
            int length = pos - j;
            // A run longer than 2 characters is the reference. Otherwise, unless the opener
            // allowsRawText, the reference is the text from opener.startPos to just past ']'.
            if (length > 2) {
                reference = source.substring(j, j + length);
            } else if (!opener.allowsRawText) {
                reference = source.substring(opener.startPos, afterClose);
            } else {
                reference = null;
            }

            if (reference != null) {
                // The label is normalized before lookup. An unresolved reference leaves matched
                // false.
                String label = LabelNormalizer.normalize(reference);
                LinkReference linkReference = reader.resolveReference(label);
                if (linkReference != null) {
                    matched = true;
                    dest = linkReference.getDestination();
                    title = linkReference.getTitle();
                }
            }
        }

        Node node;
        if (matched) {
            if (opener.image) {
                node = new Image(dest, title);
            } else {
                node = new Link(dest, title);
            }

            // Add all nodes between the opening bracket and now (closing bracket) as child nodes of the link
            Node next;
            // Every sibling after the opener's text node, through the end of the list, becomes a
            // child of the link.
            Node tmp = opener.node.getNext();
            while (tmp != null) {
                next = tmp.getNext();
                node.appendChild(tmp);
                tmp = next;
            }

            // Process delimiters such as emphasis inside link/image
            pushDelimiter(opener.delimiter);

            // Adjacent Text pieces moved under the link are joined into single nodes.
            InlineNodeUtils.mergeChildText(node);

            // The opener node is unlinked only after its siblings have been moved, because the
            // move started from its next pointer.
            opener.node.unlink();
            removeBracket();

            if (!opener.image) {
                // Links within links are not allowed. We found this link, so there can be no other link around it.
                Bracket bracket = getBracket();
                // A found link deactivates enclosing link openers but leaves image openers active.
                while (bracket != null) {
                    if (!bracket.image) {
                        bracket.active = false; // deactivate this opening bracket for links
                    }
                    bracket = bracket.previous;
                }
            }

            return node;
        } else { // no link or image
            // Rewind to just past ']' and drop the opener, so the ']' is literal.
            pos = afterClose;
            removeBracket();
            return text("]");
        }
    }

}
