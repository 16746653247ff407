/*
 * Full-screen activity that shows every row of wbTbl as a searchable word list under a banner ad.
 * onCreate loads all rows into WordItem objects and binds them to a VocabularyAdapter, then wires
 * the search box. SearchWatcher filters the adapter's items from its itemsCopy list on each edit,
 * ClearIconWatcher shows a clear icon only while text is present, and ClearTouchListener empties
 * the box when that icon is tapped. All three helpers share the searchEditText and clearIcon
 * fields set in onCreate.
 */
package com.tortator.hindi.udictionary.Activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.Locale;

import adapter.VocabularyAdapter;

import app.dictionary.NnDatabaseHelper;

import model.WordItem;

public class ContentFragmentListVocabulary extends AppCompatActivity {

    public Context context;
    public VocabularyAdapter vocabularyAdapter;
    /**
     * Replaced in onCreate by the freshly loaded list, which the adapter is then built from.
     */
    public ArrayList<WordItem> words = new ArrayList<>();

    public EditText searchEditText;
    public Drawable clearIcon;
    public MaxAdView bannerAd;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window.FEATURE_NO_TITLE must be requested before setContentView or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // WindowManager.LayoutParams.FLAG_FULLSCREEN, set and masked to hide the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_content_fragment_list_vocabulary);
        // The ad unit id comes from the banner string resource, and the view is added to its
        // container before loadAd is called.
        bannerAd = new MaxAdView(getResources().getString(R.string.banner), this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        context = getApplicationContext();
        searchEditText = findViewById(R.id.editText);
        ((ImageView) findViewById(R.id.ivback)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.txttitle)).setText("Vocabulary");
        // The helper is closed right after the query, so the database is open only while rows are
        // read.
        NnDatabaseHelper dbase_words = new NnDatabaseHelper(context);
        SQLiteDatabase database = dbase_words.getWritableDatabase();


        ArrayList<WordItem> word_list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM wbTbl", null);
        // With no rows the loop is skipped, the adapter starts empty and the list's empty view
        // shows.
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks an
                    // _id, word or meaning column.
                    int code = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));

                    WordItem wordItem = new WordItem(code, title, meaning);
                    word_list.add(wordItem);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        dbase_words.close();
        words = word_list;

        vocabularyAdapter = new VocabularyAdapter(context, words);
        ListView lv = (ListView) findViewById(R.id.listViewSentence);
        lv.setEmptyView(findViewById(R.id.empty));
        lv.setAdapter(vocabularyAdapter);
        // The search watcher is added before setText(""), so that call runs it once and fills
        // items from itemsCopy; the clear-icon watcher is added afterwards, so the call leaves the
        // icon alone.
        this.searchEditText.addTextChangedListener(new SearchWatcher());
        this.searchEditText.setText("");
        clearIcon = context.getDrawable(R.drawable.iv_clear);
        // These intrinsic bounds are overwritten with 35 by 35 px two lines down; only the
        // intrinsic width is used later, in the tap test.
        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        this.searchEditText.setCompoundDrawables(null, null, null, null);
        this.clearIcon.setBounds(0, 0, 35, 35);
        this.searchEditText.setOnTouchListener(new ClearTouchListener());
        this.searchEditText.addTextChangedListener(new ClearIconWatcher());
    }


    public final class SearchWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // The adapter field is read at each edit, and nothing is filtered while it is still
            // null.
            VocabularyAdapter vocabularyAdapter = ContentFragmentListVocabulary.this.vocabularyAdapter;
            String query = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
            if (vocabularyAdapter != null) {
                String lowerCase = query.toLowerCase(Locale.getDefault());
                // items is cleared and rebuilt from itemsCopy each time, so words hidden by a
                // longer query come back when it shrinks, and an empty query restores every word
                // in stored order.
                vocabularyAdapter.items.clear();
                if (lowerCase.length() == 0) {
                    vocabularyAdapter.items.addAll(vocabularyAdapter.itemsCopy);
                } else {
                    // Matching is a case-insensitive substring test on word or meaning in the
                    // default locale; for example "Ap" becomes "ap" and keeps both "apple" and a
                    // word whose meaning contains "map".
                    for (WordItem next : vocabularyAdapter.itemsCopy) {
                        if (next.word.toLowerCase(Locale.getDefault()).contains(lowerCase) || next.meaning.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                            vocabularyAdapter.items.add(next);
                        }
                    }
                }
                vocabularyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    public final class ClearTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Index 2 is the right-hand drawable. The hit zone uses the
            // intrinsic width, not the 35 px bounds. For example, width 600, right padding 16 and
            // intrinsic width 48 give x > 536.
            if (searchEditText.getCompoundDrawables()[2] != null && motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > searchEditText.getWidth() - searchEditText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                searchEditText.setText("");
                searchEditText.setCompoundDrawables(null, null, null, null);
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it for
            // cursor and keyboard.
            return false;
        }
    }

    public final class ClearIconWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // The icon sits in the right-hand slot only while the text is non-empty, which is what
            // lets the index-2 check in ClearTouchListener pass.
            searchEditText.setCompoundDrawables(null, null, searchEditText.getText().toString().equals("") ? null : clearIcon, null);
            clearIcon.setBounds(0, 0, 35, 35);
        }
    }


}
