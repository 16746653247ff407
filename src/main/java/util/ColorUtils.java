/*
 * Resolves a color resource id to its ARGB value through the context's theme.
 */
package util;

import android.content.Context;

public final class ColorUtils {
    public static int getColor(int colorRes, Context context) {
        return context.getColor(colorRes);
    }
}
