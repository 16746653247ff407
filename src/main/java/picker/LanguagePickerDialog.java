/*
 * Builds a fresh AlertDialog from names on every show call. The tapped position is passed straight
 * to listener, so it indexes names directly, and listener must be assigned before the user taps.
 */
package picker;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/** A dialog listing the language names; a tap closes it and tells the listener the picked index. */
public class LanguagePickerDialog {
    public LanguageSelectListener listener;
    public final Context context;
    public final List<String> names;

    public LanguagePickerDialog(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(names.toArray(new String[0]),
                (dialog, which) -> listener.onLanguageSelected(which)).show();
    }
}
