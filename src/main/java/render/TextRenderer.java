package render;

import android.widget.TextView;

/**
 * Puts a chat message's text into a TextView (QuestionChatAdapter gets one from its owner).
 */
public interface TextRenderer {
    void render(TextView textView, String text);
}
