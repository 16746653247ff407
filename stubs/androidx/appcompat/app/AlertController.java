// Stands in for AndroidX AlertController (androidx.appcompat): b_2 holds what the dialog builder
// androidx.appcompat.app.b_2.a_2 was given.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** The button's label. */
        public CharSequence g;
        /** The button's listener. */
        public DialogInterface.OnClickListener h;
    }
}
