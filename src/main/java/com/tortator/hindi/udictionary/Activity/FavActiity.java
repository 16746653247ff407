/*
 * Shows two bookmark tabs in a ViewPager linked to a TabLayout, with a banner ad above or below
 * them as the layout places it. The TabPagerAdapter is filled with BookmarkFragment at position 0
 * titled "Phrases" and BookmarkFragment2 at position 1 titled "Dictionary".
 */
package com.tortator.hindi.udictionary.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.tortator.hindi.udictionary.R;
import com.google.android.material.tabs.TabLayout;

import adapter.TabPagerAdapter;
import app.dictionary2.BookmarkFragment;
import app.dictionary2.BookmarkFragment2;

public class FavActiity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public MaxAdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fav_actiity);
        String bannerId = getResources().getString(R.string.banner);
        adView = new MaxAdView(bannerId, this);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes through onBackPressed, so it behaves exactly like the system
                // back key.
                onBackPressed();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are added in pairs, so index i of each list describes the same tab.
        pagerAdapter.fragments.add(new BookmarkFragment());
        pagerAdapter.titles.add("Phrases");
        pagerAdapter.fragments.add(new BookmarkFragment2());
        pagerAdapter.titles.add("Dictionary");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so it runs only after both pages
        // are added.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
