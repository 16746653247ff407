/*
 * Click handler that closes the dialog given to its constructor whenever the view it is attached
 * to is tapped.
 */
package com.tortator.hindi.udictionary.Activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
