/*
 * Lower-cases text by the given locale's rules, which differ between some locales.
 */
package app.core;

import java.util.Locale;

public final class TextCase {
    public static String toLowerCase(String text, Locale locale) {
        return text.toLowerCase(locale);
    }
}
