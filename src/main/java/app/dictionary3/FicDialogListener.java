/*
 * Dialog click listener that ends the activity hosting a FicFragment, found through the search
 * task's outer field.
 */
package app.dictionary3;

import android.content.DialogInterface;

/**
 * Handles the Exit button of the search dialog. It reaches the fragment through the task that
 * created it.
 */
public final class FicDialogListener implements DialogInterface.OnClickListener {
    public final FicFragment.FicSearchTask outerObject;

    /**
     * Holding the task defers the fragment and activity lookup until the click.
     */
    public FicDialogListener(FicFragment.FicSearchTask outerObject) {
        this.outerObject = outerObject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calls finish() on what getActivity() returns, whichever button was clicked.
        this.outerObject.outer.getActivity().finish();
    }
}
