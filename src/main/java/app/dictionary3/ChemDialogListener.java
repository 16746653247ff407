/*
 * Dialog click listener that ends the activity hosting a ChemFragment, found through the search
 * task's outer field.
 */
package app.dictionary3;

import android.content.DialogInterface;

/**
 * Handles the Exit button of the search dialog. It reaches the fragment through the task.
 */
public final class ChemDialogListener implements DialogInterface.OnClickListener {
    public final ChemFragment.ChemSearchTask outerObject;

    /**
     * Holding the task defers the fragment and activity lookup until the click.
     */
    public ChemDialogListener(ChemFragment.ChemSearchTask outerObject) {
        this.outerObject = outerObject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calls finish() on what getActivity() returns, whichever button was clicked.
        this.outerObject.outer.getActivity().finish();
    }
}
