// Stands in for AndroidX's AlertDialog (androidx.appcompat, obfuscated b) and its Builder a_2: the
// builder's field a takes title, message and one button with its listener; a() makes the dialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 extends AlertDialog {
    public b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Context context;
        public final AlertController.b_2 a = new AlertController.b_2();

        public a_2(Context context) {
            this.context = context;
        }

        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(BUTTON_NEUTRAL, a.g, a.h);
            return dialog;
        }
    }
}
