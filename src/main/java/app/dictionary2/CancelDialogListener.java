/*
 * Dialog button handler that cancels the dialog it was clicked in, whatever button index is
 * passed.
 */
package app.dictionary2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
