package app.dictionary2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

import adapter.BookmarkAdapter;
import app.dictionary.DictionaryDatabase;
import com.tortator.hindi.udictionary.R;
import fragment.BaseFragment;
import model.BookmarkItem;

/**
 * Lists every bookmarked row and filters it as the user types, matching the search text against
 * word or meaning.
 */
public class BookmarkFragment2 extends BaseFragment {
    public EditText searchEdit;
    public ListView listView;
    public Drawable clearIcon;

    public BookmarkAdapter adapter;
    public ArrayList<BookmarkItem> bookmarks = new ArrayList<>();

    public ImageView deleteAllButton;
    public Context context;
    public DictionaryDatabase dbHelper;

    //this method to inflate bookmark custom layout on the screen.
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dic_lv_fragment_book, container, false);
        context = getContext();
        SharedPreferences sp = context.getSharedPreferences("mypreferences", 0);
        @SuppressLint("CommitPrefEdits")
        SharedPreferences.Editor e = sp.edit();
        e.commit();

        listView = v.findViewById(R.id.listViewSentence);
        searchEdit = v.findViewById(R.id.editText);
        deleteAllButton = v.findViewById(R.id.imageViewDeleteAll);

        dbHelper = new DictionaryDatabase(context);
        dbHelper = new DictionaryDatabase(context);

        // Retrieve all bookmarked items from the database
        ArrayList<BookmarkItem> bookmartagger = new ArrayList<>();
        SQLiteDatabase db = (SQLiteDatabase) dbHelper.db;
        String query = "SELECT * FROM " + dbHelper.bookmarkTable;
        Cursor cursor = db.rawQuery(query, null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int idbookmk = cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.idColumn));
            String word = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn));
            String meaning = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn));
            String pos = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.posColumn));
            String stag = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.sentenceAltColumn));
            bookmartagger.add(new BookmarkItem( word,meaning,pos, stag));
            cursor.moveToNext();
        }
        cursor.close();
        // The adapter is built on this same list, so later changes to bookmarks reach the adapter
        // only through this reference.
        bookmarks = bookmartagger;

        adapter = new BookmarkAdapter(context, bookmarks);
        // The empty view appears whenever the adapter has no rows, both for an empty table and for
        // a search with no match.
        listView.setEmptyView( v.findViewById( R.id.empty ) );
        listView.setAdapter(adapter);

        // The watcher is added before setText("") so that call runs the filter once with empty
        // text, which fills the adapter's bookmarks with all of bookmarksCopy.
        searchEdit.addTextChangedListener(new SearchTextWatcher());

        searchEdit.setText("");

        clearIcon = context.getDrawable(R.drawable.iv_clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        searchEdit.setCompoundDrawables(null, null, null, null);
        // These 40x40 bounds replace the intrinsic bounds set just above and are the size the icon
        // is drawn at.
        clearIcon.setBounds(0, 0, 40, 40);

        //Make clear icon clickable
        searchEdit.setOnTouchListener(new ClearIconTouchListener());

        //Show clear icon if text is not empty
        searchEdit.addTextChangedListener(new ClearIconVisibilityWatcher());

        // The root view is passed along so the confirm step can find the empty view again after
        // clearing.
        deleteAllButton.setOnClickListener(new ClearAllListener(this, v));

        return v;
    }

    //asks for confirmation, then deletes all bookmarks.
    public final class ClearAllListener implements View.OnClickListener {
        public final BookmarkFragment2 fragment;
        public final View view;

        public ClearAllListener(BookmarkFragment2 fragment, View view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onClick(View v) {

            Context context = fragment.context;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
            alertDialogBuilder.setTitle(context.getString(R.string.string_bookmark_dialog_message));
            // Cancelable, so back or a touch outside closes the dialog without deleting anything.
            alertDialogBuilder.setCancelable(true).
                    setPositiveButton(context.getString(R.string.string_yes),
                            new ConfirmClearListener(this)
                    ).setNegativeButton(context.getString(R.string.string_no),
                            new CancelListener()
                    );

            alertDialogBuilder.create().show();
        }


        public final class ConfirmClearListener implements DialogInterface.OnClickListener {
            public final ClearAllListener clearAll;
            public View view;

            public ConfirmClearListener(ClearAllListener clearAll) {
                this.clearAll = clearAll;
                view = clearAll.view;
            }

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                SQLiteDatabase db = (SQLiteDatabase) clearAll.fragment.dbHelper.db;
                // A null where clause deletes every row. The table name is written out here and
                // must name the same table as dbHelper.bookmarkTable, which the list is loaded
                // from.
                db.delete("dicBookmarkTbl", null, null);
                clearAll.fragment.bookmarks.clear();
                // A new adapter over the emptied list makes the list show the empty view at once.
                clearAll.fragment.adapter =
                        new BookmarkAdapter(clearAll.fragment.context, clearAll.fragment.bookmarks);
                clearAll.fragment.listView.setEmptyView(view.findViewById(R.id.empty));
                clearAll.fragment.listView.setAdapter(clearAll.fragment.adapter);
            }
        }

        public final class CancelListener implements DialogInterface.OnClickListener {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }
    }

    //this class make clear icon visible if  text is not empty
    public final class ClearIconVisibilityWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Slot 2 is the right-hand drawable. The icon is shown only while the text is
            // non-empty.
            searchEdit.setCompoundDrawables(null, null, searchEdit.getText().toString().equals("") ? null : clearIcon, null);
            clearIcon.setBounds(0, 0, 40, 40);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //this is detects a touch event on the clear icon. if icon cliked, clears the EditText.
    public final class ClearIconTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // No right drawable means no icon is shown, so the touch is not treated as a clear.
            if (searchEdit.getCompoundDrawables()[2] == null) {
                return false;
            }
            // Acting only on ACTION_UP clears once per tap, on release.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The hit zone is the strip at the right edge as wide as the icon's intrinsic width.
            // With width 600, right padding 16 and intrinsic width 48, a touch at x > 536 clears.
            if (event.getX() > searchEdit.getWidth() - searchEdit.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                searchEdit.setText("");
                searchEdit.setCompoundDrawables(null, null, null, null);
            }
            // Returning false lets the EditText still handle the touch for focus and cursor
            // placement.
            return false;
        }
    }

    //this is search filter bookmarked words
    public final class SearchTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {
            BookmarkFragment2 fragment = BookmarkFragment2.this;
            BookmarkAdapter adapter = fragment.adapter;
            // Both the query and each item are lowercased with the default locale, so matching
            // ignores case. For example, "AP" matches a word "apple".
            String searchText = fragment.searchEdit.getText().toString().toLowerCase(Locale.getDefault());
            if (adapter != null) {
                String lowerCaseText = searchText.toLowerCase(Locale.getDefault());
                // The visible list is rebuilt from bookmarksCopy each time, so bookmarksCopy must
                // keep the full set.
                adapter.bookmarks.clear();
                if (lowerCaseText.length() == 0) {
                    adapter.bookmarks.addAll(adapter.bookmarksCopy);
                } else {
                    for (BookmarkItem item : adapter.bookmarksCopy) {
                        if (item.word.toLowerCase(Locale.getDefault()).contains(lowerCaseText)
                                || item.meaning.toLowerCase(Locale.getDefault()).contains(lowerCaseText)) {
                            adapter.bookmarks.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
