/*
 * Click handler for the dialog that DictionarySearchTask shows when a search yields no list; it
 * reaches the task's enclosing fragment through outerObject.
 */
package app.dictionary3;

import android.content.DialogInterface;

public final class DictionaryDialogListener implements DialogInterface.OnClickListener {
    public final DictionaryFragment.DictionarySearchTask outerObject;

    public DictionaryDialogListener(DictionaryFragment.DictionarySearchTask outerObject) {
        this.outerObject = outerObject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calls finish() on what getActivity() returns, whichever button was clicked.
        this.outerObject.outer.getActivity().finish();
    }
}
