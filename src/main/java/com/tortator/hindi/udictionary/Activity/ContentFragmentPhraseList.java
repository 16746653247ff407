/*
 * Full-screen activity listing every row of phrTbl as searchable phrases under a banner ad,
 * reusing the vocabulary screen's layout. onCreate opens a DictionaryDatabase, reads each row into
 * a WordItem built from the category, id, sentence and meaning columns, and binds the list to a
 * PhraseAdapter. PhraseSearchWatcher rebuilds the adapter's items from allItems on each edit,
 * PhraseClearIconWatcher toggles a right-hand clear icon, and PhraseClearTouchListener clears the
 * text when that icon is tapped. Setup of the list and search box happens inside the database !=
 * null block.
 */
package com.tortator.hindi.udictionary.Activity;

import android.content.Context;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.Locale;

import adapter.PhraseAdapter;

import app.dictionary.DictionaryDatabase;

import model.WordItem;

public class ContentFragmentPhraseList extends AppCompatActivity {

    public Context context;
    public DictionaryDatabase database;
    public PhraseAdapter phraseadapter;
    public ArrayList<WordItem> phrases = new ArrayList<>();
    public EditText searchEditText;
    public TextView titleView;
    public Drawable clearIcon;
    public MaxAdView bannerAd;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // FEATURE_NO_TITLE must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Same layout as the vocabulary screen, so the list, empty view, search box and title use
        // its ids; the title is then set to "Phrase".
        setContentView(R.layout.activity_content_fragment_list_vocabulary);
        String bnid = getResources().getString(R.string.banner);
        bannerAd = new MaxAdView(bnid, this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        context = getApplicationContext();
        // The editor on mypreferences is committed without any values being put.
        SharedPreferences.Editor edit = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit();
        edit.commit();
        ArrayList<WordItem> word_list;
        searchEditText = findViewById(R.id.editText);
        database = new DictionaryDatabase(context);
        titleView = findViewById(R.id.txttitle);

        ((ImageView) findViewById(R.id.ivback)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setText("Phrase");

        if (database != null) {
            word_list = new ArrayList<>();
            // The db field runs the query. Column names come from
            // DictionaryDatabase, not literals.
            Cursor cursor = database.db.rawQuery("SELECT * FROM phrTbl", null);
            // An empty result leaves word_list empty, so the adapter starts with nothing and the
            // empty view shows.
            if (cursor.getCount() <= 0) {
            } else {

                if (cursor.moveToFirst()) {
                    do {
                        int code = cursor.getInt(cursor.getColumnIndexOrThrow(database.idColumn));
                        String title = cursor.getString(cursor.getColumnIndexOrThrow(database.categoryColumn));
                        String meaning = cursor.getString(cursor.getColumnIndexOrThrow(database.sentenceColumn));
                        String description = cursor.getString(cursor.getColumnIndexOrThrow(database.meaningColumn));
                        // This four-argument constructor takes category first, then id, sentence
                        // and meaning, unlike the (id, word, meaning) form used for vocabulary.
                        WordItem wordItem3 = new WordItem(title, code, meaning, description);
                        word_list.add(wordItem3);
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            }
            phrases = word_list;

            // The adapter is given the activity itself rather than the application context.
            phraseadapter = new PhraseAdapter(this, phrases);
            ListView lv = (ListView) findViewById(R.id.listViewSentence);
            lv.setEmptyView(findViewById(R.id.empty));
            lv.setAdapter(phraseadapter);
            // Added before setText("") so that call runs the filter once and fills items from
            // allItems; the icon watcher is added after it.
            this.searchEditText.addTextChangedListener(new PhraseSearchWatcher());
            this.searchEditText.setText("");
            clearIcon = context.getDrawable(R.drawable.iv_clear);
            this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
            this.searchEditText.setCompoundDrawables(null, null, null, null);
            // The 35 by 35 px bounds replace the intrinsic ones set above, while the tap test
            // still uses the intrinsic width.
            this.clearIcon.setBounds(0, 0, 35, 35);
            this.searchEditText.setOnTouchListener(new PhraseClearTouchListener());
            this.searchEditText.addTextChangedListener(new PhraseClearIconWatcher());
        }

    }

    public final class PhraseSearchWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            PhraseAdapter phraseAdapter = phraseadapter;
            String query = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
            phraseAdapter.getClass();
            // The query is lowercased in the default locale; for example "Good" becomes "good" and
            // keeps a phrase whose english text or meaning contains it in any case.
            String lowerCase = query.toLowerCase(Locale.getDefault());
            // Clearing and refilling from allItems means a shorter query brings back phrases
            // hidden by a longer one.
            phraseAdapter.items.clear();
            // Matching checks the English text and the meaning only.
            if (lowerCase.length() == 0) {
                phraseAdapter.items.addAll(phraseAdapter.allItems);
            } else {
                for (WordItem next : phraseAdapter.allItems) {
                    if (next.english.toLowerCase(Locale.getDefault()).contains(lowerCase) || next.meaning.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                        phraseAdapter.items.add(next);
                    }
                }
            }
            // notifyDataSetChanged makes the list redraw from the rebuilt items.
            phraseAdapter.notifyDataSetChanged();
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    public final class PhraseClearIconWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Empty text removes the icon, which makes the index-2 check in
            // PhraseClearTouchListener fail so taps pass through.
            searchEditText.setCompoundDrawables(null, null, searchEditText.getText().toString().equals("") ? null : clearIcon, null);
            clearIcon.setBounds(0, 0, 35, 35);
        }
    }


    public final class PhraseClearTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Index 2 is the right drawable. The tap must land past width minus
            // right padding minus intrinsic icon width.
            if (searchEditText.getCompoundDrawables()[2] != null && motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > searchEditText.getWidth() - searchEditText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                searchEditText.setText("");
                // setText("") also fires the watchers: the search watcher restores all phrases and
                // the icon watcher removes the icon again.
                searchEditText.setCompoundDrawables(null, null, null, null);
            }
            // false leaves the touch to the EditText's own handling.
            return false;
        }
    }
}
