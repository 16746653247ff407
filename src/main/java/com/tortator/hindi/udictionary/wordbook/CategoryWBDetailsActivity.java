/*
 * Lists the word book entries of one category and filters them as the user types. onCreate adds
 * and loads a banner ad and reads the category from the catagory preference. It queries the wbTbl
 * table for that category's rows and hands the resulting WordItem list to a WordBookAdapter behind
 * the list view. SearchTextWatcher narrows the adapter's items to those whose word or meaning
 * contains the typed text. ClearIconWatcher and ClearTouchListener together show a clear icon at
 * the right of the search box and empty the box when that icon is tapped.
 */
package com.tortator.hindi.udictionary.wordbook;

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

import adapter.WordBookAdapter;

import app.dictionary.DictionaryDatabase;

import prefs.PrefsHelper;

import model.WordItem;

public class CategoryWBDetailsActivity extends AppCompatActivity {
    /**
     * Created in onCreate; its db handle and column name fields build the category query.
     */
    public DictionaryDatabase dbHelper;
    public MaxAdView bannerAd;

    public PrefsHelper prefs;



    public Drawable clearIcon;
    public EditText searchBox;
    public WordBookAdapter adapter;
    /**
     * Refers to this same activity and serves as the Context for the database helper and for
     * loading the clear icon.
     */
    public CategoryWBDetailsActivity host;

    /**
     * Replaced in onCreate by the rows found for the category, then given to the adapter.
     */
    public ArrayList<WordItem> entries = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category_wbdetails);
        String bannerId = getResources().getString(R.string.banner);
        bannerAd = new MaxAdView(bannerId, this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        host = this;
        prefs = new PrefsHelper(this);
        searchBox = (EditText) findViewById(R.id.editText);
        this.dbHelper = new DictionaryDatabase(host);
        // Defaults to "i" when no category is stored; the same string becomes the page title
        // below.
        String category = prefs.preferences.getString("catagory", "i");
        prefs.preferences.getBoolean("imageViewonoff", false);
        if (this.dbHelper != null) {
            // Load the word book entries of the selected category
            ArrayList<WordItem> found = new ArrayList<>();
            // The category is bound as a selection argument rather than joined into the SQL, so
            // quotes in it are matched literally.
            Cursor cursor = dbHelper.db.query("wbTbl", null, dbHelper.categoryColumn +
                    "= ?", new String[]{category}, null, null, null);
            // A category with no rows gives a count of 0, leaving entries empty.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(dbHelper.idColumn));
                        String word = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.wordColumn));
                        String meaning = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn));
                        String imgLocation = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.imgLocationColumn));
                        cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.scientificNameColumn));
                        // Each row becomes a WordItem of id, word, meaning and image location,
                        // kept in query order.
                        found.add(new WordItem(id, word, meaning, imgLocation));
                    } while (cursor.moveToNext());
                }
            }
            // Closing here is fine because each WordItem holds plain values copied out of the row.
            cursor.close();
            this.entries = found;
            TextView txttitle = (TextView) findViewById(R.id.txttitle);
            txttitle.setText(category);
            ((ImageView) findViewById(R.id.ivback)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
            ArrayList<WordItem> arrayList = this.entries;
            this.adapter = new WordBookAdapter(this, arrayList);
            ListView listView =(ListView) findViewById(R.id.listViewSentence);
            // ListView shows this view whenever its adapter reports no items.
            listView.setEmptyView(findViewById(R.id.empty));
            listView.setAdapter(this.adapter);

            final String catagory = prefs.preferences.getString( "catagory","i");
            final String catagoryTwo =  prefs.preferences.getString( "catagoryTwo", "____");

            searchBox.addTextChangedListener(new SearchTextWatcher());
            searchBox.setText("");
            searchBox.setTextColor(getResources().getColor(R.color.black));
            // A drawable passed to setCompoundDrawables is drawn at its bounds, so they are set
            // first; the second setBounds fixes the drawn size at 35 by 35 pixels.
            clearIcon = host.getDrawable(R.drawable.iv_clear);
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            // The box starts empty, so it starts with no icon; ClearIconWatcher adds it once text
            // appears.
            searchBox.setCompoundDrawables(null, null, null, null);
            clearIcon.setBounds(0, 0, 35, 35);
            searchBox.setOnTouchListener(new ClearTouchListener());
            searchBox.addTextChangedListener(new ClearIconWatcher());
        }
    }

    /**
     * Shows the clear icon only while the search box holds text.
     */
    public final class ClearIconWatcher
            implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            EditText editText = searchBox;
            // Only an empty string hides the icon; any character, even a space, shows it.
            Drawable drawable = searchBox.getText().toString().equals("") ? null : clearIcon;
            editText.setCompoundDrawables(null, null, drawable, null);
            clearIcon.setBounds(0, 0, 35, 35);
        }
    }
    /**
     * After every edit, rebuilds the adapter's visible items from its allItems.
     */
    public final class SearchTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            WordBookAdapter adapter_ = adapter;
            String lowerCase_ = searchBox.getText().toString().toLowerCase(Locale.getDefault());
            // Case is ignored by lowercasing both the query and each word and meaning with the
            // default locale.
            String query = lowerCase_.toLowerCase(Locale.getDefault());
            adapter_.items.clear();
            // An empty query restores the full list; otherwise an item stays if its word or
            // meaning contains the query, e.g. "ap" keeps the word "Apple".
            if (query.length() == 0) {
                adapter_.items.addAll(adapter_.allItems);
            } else {
                for (WordItem item : adapter_.allItems) {
                    if (!item.word.toLowerCase(Locale.getDefault()).contains(query) &&
                            !item.meaning.toLowerCase(Locale.getDefault()).contains(query)) continue;
                    adapter_.items.add(item);
                }
            }
            // items was changed in place, so the list redraws only after this notification.
            adapter_.notifyDataSetChanged();
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        }
    }


    /**
     * Clears the search box when a finger lifts over the clear icon.
     */
    public final class ClearTouchListener
            implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Index 2 of getCompoundDrawables is the right-hand drawable; when it is null the icon
            // is hidden and the touch is ignored here.
            if (searchBox.getCompoundDrawables()[2] == null) {
                return false;
            }
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Touch landed on the clear icon at the right edge
            if (motionEvent.getX() > (float) (searchBox.getWidth() - searchBox.getPaddingRight() - clearIcon.getIntrinsicWidth())) {
                // The hit area uses the icon's intrinsic width, not its 35 pixel drawn size: width
                // 600, right padding 20 and intrinsic width 48 clear on any x above 532.
                searchBox.setText("");
                searchBox.setCompoundDrawables(null, null, null, null);
            }
            // Returning false lets the EditText still handle the touch itself, for example to take
            // focus or place the cursor.
            return false;
        }
    }
}
