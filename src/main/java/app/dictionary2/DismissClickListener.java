/*
 * Dismisses the dialog given at construction on click; the picture dialog's close button uses it.
 */
package app.dictionary2;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

	public final Dialog dialog;

	public DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
