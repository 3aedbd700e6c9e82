package emoji;

/**
 * Chat text to display text. The chat screen's emoji panel holds no emoji table, so messages only
 * carry Unicode emoji, which TextView draws itself; the text is returned as it is.
 */
public class EmojiUtils {

    public static CharSequence parseEmoji(String text) {
        return text == null ? "" : text;
    }
}
