/*
 * Thin helpers for joining text, where null arguments appear as the text "null". concatTo changes
 * the builder passed in, so later appends continue after both added strings.
 */
package strings;

public final class StringBuilders {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends both texts to builder and returns its whole text. */
    public static String concatTo(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
