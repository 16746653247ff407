/*
 * Lists idiom categories in a grid, each with its idiom count, and opens DetailTopicsActivity for
 * a tapped category. onCreate sets the adapter over the empty idioms list first, makes sure
 * idiom.db exists and opens it, then queries the categories, appends the rows to idioms and calls
 * notifyDataSetChanged. Each TextTriple holds id, name and count as strings, and a tap passes the
 * first two as the "id" and "name" extras.
 */
package com.tortator.hindi.udictionary.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.tortator.hindi.udictionary.R;
import com.tortator.hindi.udictionary.scienceaccount.Activity.DetailTopicsActivity;

import java.io.IOException;
import java.util.ArrayList;

import adapter.NameListAdapter;
import app.dictionary.IdiomDatabaseHelper;
import app.data.TextTriple;

public class IdiomsActivity extends AppCompatActivity {
    public GridView gridView;
    public ArrayList<TextTriple> idioms = new ArrayList<TextTriple>();
    public MaxAdView adView;
    public NameListAdapter idiomAdapter;
    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_idioms);
        String bannerId = getResources().getString(R.string.banner);
        adView = new MaxAdView(bannerId, this);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        gridView  = findViewById(R.id.gvList);
        idiomAdapter = new NameListAdapter(IdiomsActivity.this, idioms);
        gridView.setAdapter(idiomAdapter);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) gridView.getLayoutParams();
        // The grid's bottom margin is set to 0 in code, overriding whatever the layout declared.
        layoutParams.bottomMargin = 0;
        gridView.setLayoutParams(layoutParams);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IdiomsActivity.this, DetailTopicsActivity.class);
                // Looks up the tapped row in the adapter's items at that position, not in idioms.
                intent.putExtra("id", idiomAdapter.items.get(position).first);
                intent.putExtra("name", idiomAdapter.items.get(position).second);
                startActivity(intent);
            }
        });
        IdiomDatabaseHelper db = new IdiomDatabaseHelper(IdiomsActivity.this);
        try {
            // The database file must exist under databaseDir before it is opened below. An
            // IOException here ends in an Error.
            db.copyIfMissing();
            // CREATE_IF_NECESSARY opens the file at databaseDir + "idiom.db" and creates an empty
            // one if it is absent; the handle is stored on db.database.
            db.database = SQLiteDatabase.openDatabase(IdiomDatabaseHelper.databaseDir + "idiom.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
            db.close();
            // The category query runs on the helper's readable database.
            SQLiteDatabase readableDatabase = db.getReadableDatabase();
            ArrayList<TextTriple> allidiom;
            allidiom = new ArrayList<TextTriple>();
            try {
                // For each category, the subquery counts the idiom rows whose categoryid equals
                // that category's _id, and rows are ordered by _id; a category holding 12 idioms
                // becomes (id, name, "12").
                Cursor c = readableDatabase.rawQuery("SELECT _id, name, (select count(_id)from idiom where categoryid = categories._id) as count FROM categories order by _id", null);
                if (c != null) {
                    // On a fresh cursor moveToNext moves to the first row; with no rows,
                    // isAfterLast is true at once and nothing is added.
                    c.moveToNext();
                }
                while (!c.isAfterLast()) {
                    allidiom.add(new TextTriple(c.getString(0), c.getString(1), c.getString(2)));
                    c.moveToNext();
                }
                c.close();
            } catch (SQLException e) {
                e.toString();
            }
            if (allidiom.size() > 0) {
                for (int i = 0; i < allidiom.size(); i++) {
                    idioms.add(allidiom.get(i));
                }
            }
            db.close();
            // The adapter is told to redraw only after every row has been appended.
            idiomAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.toString();
            throw new Error("UnableToCreateDatabase");
        } catch (SQLException e) {
            e.toString();
            // SQLExceptions from opening the database are rethrown unchanged.
            throw e;
        }
    }
}
