package app.core;

/**
 * Text tests in the argument lists that their callers use: the text, the part, whether case is
 * ignored, then a mask and a marker that are not read.
 */
public final class StringMatching {
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        String whole = text.toString();
        String wanted = part.toString();
        // Tries every start where the part fits. An empty part matches at 0, even in empty text.
        for (int i = 0; i + wanted.length() <= whole.length(); i++) {
            if (whole.regionMatches(ignoreCase, i, wanted, 0, wanted.length())) {
                return true;
            }
        }
        return false;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        // A prefix longer than the text makes regionMatches return false, not throw.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        // A suffix longer than the text gives a negative start, which regionMatches answers with
        // false.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
