/*
 * Shows the saved rows of sortlistTbl in a list, with a search box that filters them and an icon
 * that deletes them all. onCreateView reads the rows into WordItem objects once and hands them to
 * a SortListAdapter. It then wires three behaviors onto the search box: a watcher that refilters
 * the adapter on each edit, a watcher that shows the clear icon only while the box holds text, and
 * a touch listener that empties the box when that icon is tapped. The delete icon gets a
 * DeleteAllClickListener holding the fragment, root view and list, which later reads and replaces
 * this fragment's public fields.
 */
package app.dictionary2;

import android.content.Context;
import android.database.Cursor;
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

import com.tortator.hindi.udictionary.R;

import adapter.SortListAdapter;

import app.dictionary.DictionaryDatabase;
import fragment.BaseFragment;
import model.WordItem;

public class BookmarkFragment extends BaseFragment {
    /**
     * These fields are public because the delete-all listeners read them, and
     * ConfirmDeleteListener replaces adapter and clears items after deleting.
     */
    public SortListAdapter adapter;
    public ImageView deleteAllButton;
    public DictionaryDatabase database;
    public Drawable clearDrawable;
    public EditText searchEditText;
    /**
     * Holds the application context, which the database, strings and drawable use; the dialog in
     * DeleteAllClickListener is built on the host activity instead.
     */
    public Context context;
    public ArrayList<WordItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dic_lv_fragment_book, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageViewDeleteAll);
        this.deleteAllButton = imageView;
        this.context = getHostActivity().getApplicationContext();
        this.context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().commit();
        this.searchEditText = (EditText) inflate.findViewById(R.id.editText);
        this.database = new DictionaryDatabase(this.context);
        // Load all saved entries from the sort list table
        ArrayList<WordItem> list = new ArrayList<>();
        // Columns are looked up by name through the database's column fields, so
        // getColumnIndexOrThrow throws IllegalArgumentException if one is missing. On an empty
        // table the cursor is already after the last row, so the loop adds nothing and the list
        // stays empty.
        Cursor cursor = this.database.db.rawQuery("SELECT * FROM sortlistTbl", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(this.database.idColumn));
            // The column fields map crosswise onto the constructor: categoryColumn becomes the
            // word, sentenceColumn the meaning and meaningColumn the detail, so a change on either
            // side must keep this pairing.
            String word = cursor.getString(cursor.getColumnIndexOrThrow(this.database.categoryColumn));
            String meaning = cursor.getString(cursor.getColumnIndexOrThrow(this.database.sentenceColumn));
            String detail = cursor.getString(cursor.getColumnIndexOrThrow(this.database.meaningColumn));
            list.add(new WordItem(word, id, meaning, detail));
            cursor.moveToNext();
        }
        cursor.close();
        this.items = list;
        this.adapter = new SortListAdapter(this.context, this.items);
        ListView listView = (ListView) inflate.findViewById(R.id.listViewSentence);
        // The ListView shows the view with id empty in place of rows while the adapter reports no
        // items.
        listView.setEmptyView(inflate.findViewById(R.id.empty));
        listView.setAdapter(this.adapter);
        // Attached before setText(""), so that call runs the filter once and fills items
        // with the full list. The clear-icon watcher is added later and does not run for it.
        this.searchEditText.addTextChangedListener(new SearchTextWatcher());
        this.searchEditText.setText("");
        Drawable drawable = this.context.getDrawable(R.drawable.iv_clear);
        this.clearDrawable = drawable;
        // These intrinsic bounds are overwritten at once by the fixed 45 by 45 bounds below, and
        // each later text change resets them to 35 by 35.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        // Starts with no compound drawables, so the clear icon stays hidden until the visibility
        // watcher sees text.
        this.searchEditText.setCompoundDrawables(null, null, null, null);
        this.clearDrawable.setBounds(0, 0, 45, 45);
        this.searchEditText.setOnTouchListener(new ClearIconTouchListener());
        this.searchEditText.addTextChangedListener(new ClearIconVisibilityWatcher());
        imageView.setOnClickListener(new DeleteAllClickListener(this, inflate, listView));
        return inflate;
    }

    /**
     * Clears the search box when a finger lifts over the right-hand clear icon. The tap counts
     * only if the right drawable slot is filled and x lies past the width minus the right padding
     * minus the icon's intrinsic width. With width 600, padding 20 and intrinsic width 48 the
     * limit is 532, so x 540 clears the box and x 500 does not. It always returns false, so the
     * EditText still handles the touch itself.
     */
    public class ClearIconTouchListener implements View.OnTouchListener {
        ClearIconTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Drawable[] compoundDrawables = BookmarkFragment.this.searchEditText.getCompoundDrawables();
            if (compoundDrawables[2] != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                float x = motionEvent.getX();
                BookmarkFragment bookmarkFragment = BookmarkFragment.this;
                if (x <= (bookmarkFragment.searchEditText.getWidth() - BookmarkFragment.this.searchEditText.getPaddingRight()) - bookmarkFragment.clearDrawable.getIntrinsicWidth()) {
                    return false;
                }
                // setText runs both text watchers: the search watcher restores the full list and
                // the visibility watcher removes the icon, so the next line repeats that removal.
                bookmarkFragment.searchEditText.setText("");
                bookmarkFragment.searchEditText.setCompoundDrawables(null, null, null, null);
            }
            return false;
        }
    }

    /**
     * Puts the clear icon in the right slot while the box holds text and removes it when the box
     * is empty, on every change, including those made by setText.
     */
    public class ClearIconVisibilityWatcher implements TextWatcher {
        ClearIconVisibilityWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            EditText editText = BookmarkFragment.this.searchEditText;
            editText.setCompoundDrawables(null, null, editText.getText().toString().equals("") ? null : BookmarkFragment.this.clearDrawable, null);
            // Resizes the shared drawable to 35 by 35 on every change, replacing the 45 by 45 set
            // in onCreateView.
            BookmarkFragment.this.clearDrawable.setBounds(0, 0, 35, 35);
        }
    }

    /**
     * Rebuilds the adapter's shown items from its allItems after each edit. The query is
     * lowercased with the default locale and matched as a substring against each item's english
     * and meaning, which are also lowercased; an empty query copies all of allItems back. For the
     * query "Ap", an item with english "Apple" matches through "ap".
     */
    public class SearchTextWatcher implements TextWatcher {
        SearchTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            BookmarkFragment bookmarkFragment = BookmarkFragment.this;
            SortListAdapter sortListAdapter = bookmarkFragment.adapter;
            String query = bookmarkFragment.searchEditText.getText().toString().toLowerCase(Locale.getDefault());
            String lowerQuery = query.toLowerCase(Locale.getDefault());
            // Cleared before refilling, so if items and allItems were the same list object, this
            // clear would also empty the source.
            sortListAdapter.items.clear();
            if (lowerQuery.length() == 0) {
                sortListAdapter.items.addAll(sortListAdapter.allItems);
            } else {
                for (WordItem item : sortListAdapter.allItems) {
                    if (item.english.toLowerCase(Locale.getDefault()).contains(lowerQuery)
                            || item.meaning.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                        sortListAdapter.items.add(item);
                    }
                }
            }
            // Makes the ListView redraw its rows from the rebuilt items.
            sortListAdapter.notifyDataSetChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }
}
