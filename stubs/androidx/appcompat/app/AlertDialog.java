// Stands in for AndroidX's AlertDialog (androidx.appcompat) and its Builder: the builder takes a
// title, a message and one neutral button with its listener; create() makes the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, whereas the AndroidX class extends AppCompatDialog, so it gets
 * the platform dialog's look and behaviour.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralButtonText = text;
            neutralButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(BUTTON_NEUTRAL, neutralButtonText, neutralButtonListener);
            return dialog;
        }
    }
}
