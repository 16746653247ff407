/*
 * Full-screen activity showing the rows of indexTbl as a grid of categories, with a banner ad and
 * a native ad. onCreate starts both ad loads, reads each row into a WordItem and hands the list to
 * a CategoryGridAdapter. onDestroy destroys both ad objects before the activity is torn down. The
 * back icon goes through onBackPressed, which here only calls the framework version.
 */
package com.tortator.hindi.udictionary.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;

import adapter.CategoryGridAdapter;

import ads.NativeAdListener;

import app.dictionary.DictionaryDatabase;

import model.WordItem;

public class ContentFragmentWBIndex extends AppCompatActivity {

    public Context context;
    public GridView gridView;
    public DictionaryDatabase database;
    public ArrayList<WordItem> words = new ArrayList<>();
    public MaxAdView bannerAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_content_fragment_wbindex);
        String bnid = getResources().getString(R.string.banner);
        bannerAd = new MaxAdView(bnid, this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        LinearLayout nativeAdViewContainer = findViewById(R.id.native_ad_layout);
        String nid = getResources().getString(R.string.nativebanner);
        nativeAdLoader = new MaxNativeAdLoader(nid, this);
        // NativeAdListener receives the activity and the native_ad_layout container, and it is set
        // before loadAd so the load result reaches it.
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, nativeAdViewContainer));
        nativeAdLoader.loadAd();

        context = getApplicationContext();
        database = new DictionaryDatabase(context);
        // The editor on mypreferences is committed without any values being put.
        SharedPreferences.Editor edit = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit();
        edit.commit();
        ArrayList<WordItem> word_list;

        ((ImageView) findViewById(R.id.ivback)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // onBackPressed is used instead of finish(), so the override below runs.
                onBackPressed();
            }
        });
        if (database != null) {
            word_list = new ArrayList<>();
            Cursor cursor = database.db.rawQuery("SELECT * FROM indexTbl", null);
            // The loop runs until isAfterLast, which is true at once for an empty cursor, so an
            // empty table gives an empty grid.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int code = cursor.getInt(cursor.getColumnIndexOrThrow(database.idColumn));
                String wname = cursor.getString(cursor.getColumnIndexOrThrow(database.categoryColumn));
                String wmeaning = cursor.getString(cursor.getColumnIndexOrThrow(database.categoryTwoColumn));
                String image_path = cursor.getString(cursor.getColumnIndexOrThrow(database.imgLocationColumn));
                String audio_path = cursor.getString(cursor.getColumnIndexOrThrow(database.searchTagColumn));
                String imgstatus = cursor.getString(cursor.getColumnIndexOrThrow(database.haveImageColumn));
                // The five-argument WordItem gets the id, category, second category, image
                // location and have-image status.
                WordItem word_items = new WordItem(code, wname, wmeaning, image_path, imgstatus);
                word_list.add(word_items);
                cursor.moveToNext();
            }
            cursor.close();
            words = word_list;


            gridView = (GridView) findViewById(R.id.grid_view);
            CategoryGridAdapter adapter = new CategoryGridAdapter(context, words);
            gridView.setAdapter(adapter);
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Both ad objects are destroyed before super.onDestroy; they are created early in
        // onCreate, so they are set whenever onCreate got that far.
        bannerAd.destroy();
        nativeAdLoader.destroy();
        super.onDestroy();
    }

}
