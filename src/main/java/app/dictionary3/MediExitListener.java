/*
 * Finishes the activity of the MediFragment behind a given load task when the dialog's button is
 * clicked.
 */
package app.dictionary3;

import android.content.DialogInterface;

/**
 * Closes the hosting activity when the dialog's exit button is pressed.
 */
public final class MediExitListener implements DialogInterface.OnClickListener {

    public final MediFragment.MediLoadTask task;

    public MediExitListener(MediFragment.MediLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Any button closes it; the index i is not read.
        task.fragment.getActivity().finish();
    }

}
