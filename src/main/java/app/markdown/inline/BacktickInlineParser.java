package app.markdown.inline;

import java.util.regex.Pattern;

import util.Strings;
import ast.Code;
import ast.Node;

public class BacktickInlineParser extends InlineParserBase {

    public static final Pattern closingTicks = Pattern.compile("`+");
    public static final Pattern openingTicks = Pattern.compile("^`+");

    @Override
    public char triggerChar() {
        return '`';
    }

    @Override
    public Node parseInline() {
        // pos moves past the opening run. A closing run must have exactly the same length.
        String ticks = matchAt(openingTicks);
        if (ticks == null) {
            return null;
        }
        int afterOpenTicks = pos;
        String matched;
        // Runs of other lengths stay in the content. For example, ``a`b`` closes at the second
        // double run and gives "a`b".
        while ((matched = matchAt(closingTicks)) != null) {
            if (matched.equals(ticks)) {
                Code node = new Code();
                String content = source.substring(afterOpenTicks, pos - ticks.length());
                content = content.replace('\n', ' ');

                // If the resulting string both begins and ends with a space character, but does not consist
                // entirely of space characters, a single space character is removed from the front and back.
                if (content.length() >= 3 && content.charAt(0) == ' ' && content.charAt(content.length() - 1) == ' ' && Strings.hasNonSpace(content)) {
                    content = content.substring(1, content.length() - 1);
                }
                node.setLiteral(content);
                return node;
            }
        }
        // If we got here, we didn't match a closing backtick sequence.
        pos = afterOpenTicks;
        // No closing run was found. Only the opening ticks become plain text, and parsing resumes
        // right after them.
        return text(ticks);
    }

}
