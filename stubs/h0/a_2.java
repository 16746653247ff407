// Stands in for AndroidX ContextCompat's obfuscated form (androidx.core, h0.a) and its helper c:
// c_2.b(context, id) is the drawable with that id.
package h0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static class c_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
