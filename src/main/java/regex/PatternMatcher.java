package regex;

import java.util.regex.Pattern;

/**
 * A compiled regular expression that must match the whole text, e.g. "^\\d+$" for a pairing code.
 */
public class PatternMatcher {
    private final Pattern pattern;

    public PatternMatcher(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean matches(String text) {
        return pattern.matcher(text).matches();
    }
}
