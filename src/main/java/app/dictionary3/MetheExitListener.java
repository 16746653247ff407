/*
 * Dialog button listener that ends the activity showing the search fragment, reaching it through
 * the load task's enclosing fragment, and is used when a load produced no list.
 */
package app.dictionary3;

import android.content.DialogInterface;

/**
 * Closes the hosting activity when the dialog's exit button is pressed.
 */
public final class MetheExitListener implements DialogInterface.OnClickListener {

    public final MetheFragment.MetheLoadTask task;

    public MetheExitListener(MetheFragment.MetheLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        task.fragment.getActivity().finish();
    }

}
