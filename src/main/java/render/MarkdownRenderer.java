package render;

import android.text.Html;
import android.widget.TextView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * Shows a chat message's markdown as styled text: commonmark turns it into HTML, Html.fromHtml
 * into spans.
 */
public class MarkdownRenderer implements TextRenderer {
    private final Parser parser = Parser.builder().build();
    private final HtmlRenderer htmlRenderer = HtmlRenderer.builder().build();

    @Override
    public void render(TextView textView, String text) {
        CharSequence styled = Html.fromHtml(htmlRenderer.render(parser.parse(text)), Html.FROM_HTML_MODE_LEGACY);
        // The last paragraph's closing breaks would leave blank lines at the bubble's end.
        int end = styled.length();
        while (end > 0 && styled.charAt(end - 1) == '\n') {
            end--;
        }
        textView.setText(styled.subSequence(0, end));
    }
}
