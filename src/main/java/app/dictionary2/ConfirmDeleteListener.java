/*
 * Carries out a confirmed delete-all. It removes every row of sortlistTbl, empties the fragment's
 * item list, and gives the ListView a new SortListAdapter over that list, reattaching the empty
 * view.
 */
package app.dictionary2;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.tortator.hindi.udictionary.R;

import adapter.SortListAdapter;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteAllClickListener deleteAllClickListener;
    public View view;

    public ConfirmDeleteListener(DeleteAllClickListener listener) {
        this.deleteAllClickListener = listener;
        // Root view taken from the click listener and used to find the empty view again.
        this.view = listener.view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((SQLiteDatabase) this.deleteAllClickListener.fragment.database.db).delete("sortlistTbl", null, null);
        this.deleteAllClickListener.fragment.items.clear();
        BookmarkFragment bookmarkFragment = this.deleteAllClickListener.fragment;
        bookmarkFragment.adapter = new SortListAdapter(this.deleteAllClickListener.fragment.context, bookmarkFragment.items);
        this.deleteAllClickListener.listView.setEmptyView(this.view.findViewById(R.id.empty));
        DeleteAllClickListener listener = this.deleteAllClickListener;
        listener.listView.setAdapter(listener.fragment.adapter);
    }
}
