/*
 * Opens a cancelable confirmation dialog when the delete-all icon is tapped. The yes button runs
 * ConfirmDeleteListener, which uses this listener's fragment, view and list, and the no button
 * runs CancelDialogListener.
 */
package app.dictionary2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.tortator.hindi.udictionary.R;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public final View view;
    public final ListView listView;

    public DeleteAllClickListener(BookmarkFragment fragment, View view, ListView listView) {
        this.fragment = fragment;
        this.view = view;
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        BookmarkFragment bookmarkFragment = this.fragment;
        Context context = bookmarkFragment.context;
        // The builder takes the host activity because an AlertDialog needs an activity window; the
        // title and button strings still come from the stored application context.
        AlertDialog.Builder builder = new AlertDialog.Builder(bookmarkFragment.getHostActivity());
        builder.setTitle(context.getString(R.string.string_bookmark_dialog_message));
        builder.setCancelable(true).setPositiveButton(context.getString(R.string.string_yes), new ConfirmDeleteListener(this)).setNegativeButton(context.getString(R.string.string_no), new CancelDialogListener());
        AlertDialog create = builder.create();
        create.show();
    }
}
