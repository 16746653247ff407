/*
 * Shows the stored lookup history as a searchable list, with a banner ad and a delete-all action.
 * onCreate reads every row of the history table into BookmarkItem objects, hands them to a
 * HistoryAdapter, then wires up the search box, the clear icon and the delete dialog. Search works
 * on the adapter's own items list and rebuilds it from itemsCopy on each edit, so the adapter has
 * to keep both lists. Deleting all rows empties the table and historyItems, then sets a new
 * adapter over the emptied list.
 */
package com.tortator.hindi.udictionary.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.Locale;

import adapter.HistoryAdapter;
import app.dictionary.DictionaryDatabase;
import model.BookmarkItem;

public class DicFragmentHistory extends AppCompatActivity {

    /**
     * Clear icon shown at the right of the search box only while the box holds text; its bounds
     * are forced to 40x40 pixels.
     */
    public Drawable clearDrawable;
    public EditText searchBox;
    public HistoryAdapter historyAdapter;
    public MaxAdView adView;
    public ListView listView;
    public DictionaryDatabase dbHelper;
    /**
     * Rows loaded from the history table in onCreate; the delete-all action empties it.
     */
    public ArrayList<BookmarkItem> historyItems = new ArrayList<BookmarkItem>();
    public Context appContext;
    public ImageView deleteAllButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dic_fragment_history);
        String bannerId = getResources().getString(R.string.banner);
        adView = new MaxAdView(bannerId, this);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // The banner is added to its container before it loads, and onDestroy destroys it.
        adView.loadAd();
        appContext = getApplicationContext();
        SharedPreferences prefsPrivate = appContext.getSharedPreferences(
                "mypreferences", Context.MODE_PRIVATE);
        prefsPrivate.edit().commit();

        listView = findViewById(R.id.listViewSentence);
        searchBox = findViewById(R.id.editText);
        deleteAllButton = findViewById(R.id.imageViewDeleteAll);

        dbHelper = new DictionaryDatabase(appContext);
        ArrayList<BookmarkItem> loadedItems = new ArrayList<BookmarkItem>();
        // Reads the whole history table with no ORDER BY, so rows come back in whatever order
        // SQLite returns; an empty table leaves the cursor after the last row at once, and the
        // loop adds nothing.
        Cursor cursor = dbHelper.db.rawQuery("SELECT * FROM " + dbHelper.historyTable, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.idColumn));
            String word = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn));
            String meaning = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn));
            // The part-of-speech column becomes the item's third field.
            String detail = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.posColumn));
            loadedItems.add(new BookmarkItem(word, meaning, detail));
            cursor.moveToNext();
        }
        cursor.close();
        historyItems = loadedItems;

        historyAdapter = new HistoryAdapter(appContext, historyItems);


        // The ListView shows the empty view whenever the adapter has no items, for example before
        // any lookup or after delete-all.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(historyAdapter);
        // This watcher is registered before the setText("") below, so that call also passes
        // through it with empty text and the full list is restored.
        searchBox.addTextChangedListener(new SearchTextWatcher());
        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchBox.setText("");
        // Bounds are first set to the intrinsic size and then overwritten to 40x40, but the touch
        // test in ClearTouchListener still measures with the intrinsic width.
        clearDrawable = appContext.getDrawable(R.drawable.iv_clear);
        clearDrawable.setBounds(0, 0,
                clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        // The box starts with no compound drawables, so the clear icon appears only after
        // ClearButtonTextWatcher sees non-empty text.
        searchBox.setCompoundDrawables(null, null, null, null);
        clearDrawable.setBounds(0, 0, 40, 40);
        searchBox.setOnTouchListener(new ClearTouchListener());
        searchBox.addTextChangedListener(new ClearButtonTextWatcher());
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (DicFragmentHistory.this != null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DicFragmentHistory.this);
                    dialog.setTitle(getString(R.string.string_history_dialog_message));


                    dialog.setCancelable(true)
                            .setPositiveButton(getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    // A null where clause deletes every history row, and the
                                    // in-memory list is cleared as well, so the screen and the
                                    // database agree.
                                    dbHelper.db.delete(dbHelper.historyTable, null, null);
                                    historyItems.clear();
                                    // A fresh adapter is built over the emptied list and set on
                                    // the list view; it replaces the field that SearchTextWatcher
                                    // filters through.
                                    historyAdapter = new HistoryAdapter(DicFragmentHistory.this, historyItems);
                                    listView.setEmptyView(findViewById(R.id.empty));
                                    listView.setAdapter(historyAdapter);
                                }
                            })
                            .setNegativeButton(getString(R.string.string_no),
                                    new CancelDialogListener());

                    AlertDialog alertDialog = dialog.create();

                    alertDialog.show();

                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy tears the activity down.
        adView.destroy();
        super.onDestroy();
    }

    // Clears the search text when the clear icon at the right edge is tapped
    public final class ClearTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right-hand drawable; when it is absent, no
            // clear icon is visible and the touch is ignored here.
            if (searchBox.getCompoundDrawables()[2] != null) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release to the right of width minus right padding minus icon width counts
                    // as a tap on the icon; for example, width 600, padding 16 and icon width 48
                    // give a threshold of 536, so x = 550 clears the text.
                    if (event.getX() <= (searchBox.getWidth()
                            - searchBox.getPaddingRight() - clearDrawable
                            .getIntrinsicWidth())) {
                    } else {
                        searchBox.setText("");
                        searchBox.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // cursor placement itself.
            return false;
        }
    }

    /**
     * Shows the clear icon while the box has text and hides it when the box is empty; only
     * onTextChanged does any work.
     */
    public final class ClearButtonTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads the box's current text rather than s; empty text sets a null right drawable,
            // which hides the icon.
            searchBox.setCompoundDrawables(
                    null,
                    null,
                    searchBox.getText().toString()
                            .equals("") ? null : clearDrawable, null);
            // The 40x40 bounds are applied again after each change, because setCompoundDrawables
            // draws using whatever bounds the drawable already has.
            clearDrawable.setBounds(0, 0, 40, 40);
        }
    }

    /**
     * Narrows the adapter's visible items to those whose word or meaning contains the search text,
     * ignoring case; the work runs after each edit.
     */
    public final class SearchTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            String constraint = searchBox.getText().toString().toLowerCase(Locale.getDefault());

            if (historyAdapter != null) {
                String constraintNew = constraint.toLowerCase(Locale.getDefault());
                // items is cleared and refilled from itemsCopy every time, so each search starts
                // from the full set; typing "ab" and then deleting back to "a" again shows every
                // item that contains "a".
                historyAdapter.items.clear();

                // Empty text restores every item.
                if (constraintNew.length() == 0) {
                    historyAdapter.items.addAll(historyAdapter.itemsCopy);
                } else {
                    for (BookmarkItem sentence : historyAdapter.itemsCopy) {
                        // Substring match on meaning or word, with both sides lowercased in the
                        // default locale; for example, "go" matches the word "Going".
                        if (sentence.meaning.toLowerCase(Locale.getDefault()).contains(constraintNew)
                                || sentence.word.toLowerCase(Locale.getDefault()).contains(constraintNew)) {
                            historyAdapter.items.add(sentence);
                        }

                    }
                }
                historyAdapter.notifyDataSetChanged();
            }
        }
    }
}
