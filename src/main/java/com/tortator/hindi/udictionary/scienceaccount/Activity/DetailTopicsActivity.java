/*
 * Lists idiom entries in a grid, read from idiom.db. When the "id" extra is "0", it keeps only
 * rows whose _id has a non-empty value in the "Data_Note" preferences; otherwise it keeps only
 * rows with that categoryid. copyIfMissing ensures the database file exists before any query. The
 * rows land in items, the same list given to TopicAdapter, and the adapter is then told to
 * refresh. A tap opens DetailActivity for a result with the tapped entry's id and the whole items
 * list, and a RESULT_OK return refreshes the grid again.
 */
package com.tortator.hindi.udictionary.scienceaccount.Activity;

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

import adapter.TopicAdapter;

import app.dictionary.IdiomDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

import model.IdiomItem;

public class DetailTopicsActivity extends AppCompatActivity {

    public GridView gridView ;
    public String tenchuyende;

    public ArrayList<IdiomItem> items = new ArrayList<IdiomItem>();
    /**
     * Set while the detail intent is built and started, and cleared again before the click handler
     * returns.
     */
    public Boolean clickLocked = false;
    public TopicAdapter adapter;
    public MaxAdView bannerAd;

    /**
     * Does the same work as the grid's click listener, for a given position.
     */
    public final void loitrongtu(int position) {
        if (!clickLocked) {
            clickLocked = true;
            Intent i = new Intent(this, DetailActivity.class);
            // The id comes from TopicAdapter's static items at the tapped position, while the list
            // sent along is this activity's items, so the two must line up index for index.
            i.putExtra("id", TopicAdapter.items.get(position).id);
            i.putExtra("name", tenchuyende);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", items);
            i.putExtras(bundle);
            startActivityForResult(i, 0);
            clickLocked = false;
        }
    }

    // Init
    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_topics);

        // Banner ad
        String bannerId = getResources().getString(R.string.banner);
        bannerAd = new MaxAdView(bannerId, this);
        LinearLayout container = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        container.addView(bannerAd);
        bannerAd.loadAd();


        gridView = (GridView) findViewById(R.id.gvList) ;
        // The adapter is built over the still-empty items list; rows are added later and announced
        // with notifyDataSetChanged.
        adapter = new TopicAdapter(this, items);
        gridView.setAdapter(adapter);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gridView.getLayoutParams();
        params.bottomMargin = 0;
        gridView.setLayoutParams(params);
        String id = getIntent().getStringExtra("id");
        tenchuyende = getIntent().getStringExtra("name");
        IdiomDatabaseHelper myDbHelper = new IdiomDatabaseHelper(this);
        try {
            // The database file must exist under databaseDir before it is opened; an IOException here
            // ends in an Error and the screen cannot start.
            myDbHelper.copyIfMissing();
            try {
                Cursor cursor;
                // The file at databaseDir + "idiom.db" is opened directly, and created if absent,
                // before reads move to the helper's getReadableDatabase handle.
                myDbHelper.database = SQLiteDatabase.openDatabase(IdiomDatabaseHelper.databaseDir + "idiom.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
                myDbHelper.close();
                SQLiteDatabase database = myDbHelper.getReadableDatabase();
                if (id.equals("0")) {
                    ArrayList<IdiomItem> listSelct = new ArrayList();
                    try {
                        // The code below relies on column order: 0 is _id, 1 is name, 3 is content
                        // and 4 is the category id; column 2 is read and dropped.
                        cursor = database.rawQuery("SELECT * from idiom order by _id", null);
                        if (cursor != null) {
                            // The first moveToNext puts the cursor on row one; for an empty result
                            // the cursor is already past the last row, so the loop body never
                            // runs.
                            cursor.moveToNext();
                        }
                        while (!cursor.isAfterLast()) {
                            // Only entries that have a saved note
                            if (!getSharedPreferences("Data_Note", MODE_PRIVATE).getString(cursor.getString(0), "").equals("")) {
                                String _id = cursor.getString(0);
                                String name = cursor.getString(1);
                                cursor.getString(2);
                                String noidung = cursor.getString(3);
                                String id_chuyende = cursor.getString(4);
                                listSelct.add(new IdiomItem(_id, name, noidung, id_chuyende));
                            }
                            cursor.moveToNext();
                        }
                        cursor.close();
                    } catch (SQLException e) {
                        e.toString();
                    }
                    if (listSelct.size() > 0) {
                        for (int i = 0; i < listSelct.size(); i++) {
                            items.add(listSelct.get(i));
                        }
                    }
                } else {
                    ArrayList<IdiomItem> selectlist = new ArrayList();
                    try {
                        // The category id is bound as a query parameter rather than joined into
                        // the SQL text.
                        cursor = database.rawQuery("SELECT * from idiom where categoryid = ?  order by _id", new String[]{id});
                        if (cursor != null) {
                            cursor.moveToNext();
                        }
                        while (!cursor.isAfterLast()) {
                            String _id = cursor.getString(0);
                            String name = cursor.getString(1);
                            cursor.getString(2);
                            String noidung = cursor.getString(3);
                            String id_chuyende = cursor.getString(4);
                            selectlist.add(new IdiomItem(_id, name, noidung, id_chuyende));
                            cursor.moveToNext();
                        }
                        cursor.close();
                    } catch (SQLException e) {
                        e.toString();
                    }
                    if (selectlist.size() > 0) {
                        for (int i = 0; i < selectlist.size(); i++) {
                            items.add(selectlist.get(i));
                        }
                    }
                }
                myDbHelper.close();
                adapter.notifyDataSetChanged();
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        if (!clickLocked) {
                            clickLocked = true;
                            Intent i = new Intent(DetailTopicsActivity.this, DetailActivity.class);
                            i.putExtra("id", TopicAdapter.items.get(position).id);
                            i.putExtra("name", tenchuyende);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", items);
                            i.putExtras(bundle);
                            startActivityForResult(i, 0);
                            clickLocked = false;
                        }
                    }
                });
            } catch (SQLException sqle) {
                sqle.toString();
                throw sqle;
            }
        } catch (IOException ioe) {
            ioe.toString();
            throw new Error("UnableToCreateDatabase");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK triggers the redraw; DetailActivity returns that code when back is
            // pressed.
            adapter.notifyDataSetChanged();
        }
    }
}
