package app.markdown.inline;

import ast.Node;
import ast.Text;

public abstract class InlineNodeUtils {

    public static void mergeChildText(Node block) {
        // Also returns when there are no children, since both ends are then null.
        if (block.getFirstChild() == block.getLastChild()) {
            return; // 1 child does not have to merge
        }
        mergeTextRange(block.getFirstChild(), block.getLastChild());
    }

    /**
     * merge child Text between 'first' and 'last' (excluding both).
     */
    public static void mergeTextBetween(Node first, Node last) {
        if (first == last) {
            return; // 1 child does not have to merge
        } else if (first.getNext() == last) {
            return; // 2 child does not have to merge
        }
        // For children A, B, C, D, mergeTextBetween(A, D) merges only B through C.
        mergeTextRange(first.getNext(), last.getPrevious());
    }

    /**
     * Walks from first through last, inclusive, and merges each run of consecutive Text nodes into
     * the run's first node. A non-Text node splits runs. For example, "a", "b", Emphasis, "c"
     * becomes "ab", Emphasis, "c".
     */
    public static void mergeTextRange(Node first, Node last) {
        Text textNode1 = null;
        Text textNode2 = null;
        int length = 0;
        for (Node node = first; node != null; node = node.getNext()) {
            if (node instanceof Text) {
                textNode2 = (Text) node;
                if (textNode1 == null) {
                    textNode1 = textNode2;
                }
                // The summed length presizes the StringBuilder in mergeTexts.
                length += textNode2.getLiteral().length();
            } else {
                // If it encounters a non-TextNode during this, end the current TextNode group
                mergeTexts(textNode1, textNode2, length);
                textNode1 = null;
                textNode2 = null;
                length = 0;
            }
            if (node == last) {
                break;
            }
        }
        mergeTexts(textNode1, textNode2, length);
    }

    /**
     * merge textNode1 through textNode2 into textNode1
     *
     * @param init_text_length Need to calculate the length of the Text being merged in advance
     */
    public static void mergeTexts(Text textNode1, Text textNode2, int init_text_length) {
        // A run of zero or one node needs no merge.
        if (textNode1 == null || textNode2 == null || textNode1 == textNode2) {
            return;
        }
        StringBuilder sb = new StringBuilder(init_text_length);
        sb.append(textNode1.getLiteral());

        Node temp = textNode1.getNext();
        Node endNode = textNode2.getNext();
        Node next;
        while (temp != endNode) {
            // The cast holds because callers pass the ends of a run of consecutive Text nodes.
            sb.append(((Text) temp).getLiteral());
            next = temp.getNext();
            // next is saved before unlink so that the walk can continue.
            temp.unlink();
            temp = next;
        }
        textNode1.setLiteral(sb.toString());
    }

}
