/*
 * Pages through a list of idiom entries passed in by the caller, one fragment per entry. The pager
 * starts at the entry whose id matches the "id" extra. onCreate copies the serialized "list" extra
 * into the static items list and sets the static itemCount. The pager adapter and every page
 * fragment read those statics rather than receiving the data, so both must be filled before
 * setAdapter. Each page gets only its position, and back returns RESULT_OK to the caller.
 */
package com.tortator.hindi.udictionary.scienceaccount.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import ads.NativeAdListener;
import fragment.BaseFragment;
import fragment.PagerAdapterBase;
import model.IdiomItem;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity {

    public ViewPager pager;
    /**
     * Static so the adapter and the static fragment class can reach it; onCreate resets it to 0
     * before counting.
     */
    public static int itemCount;
    public static ArrayList<IdiomItem> items = new ArrayList<IdiomItem>();
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    //DetailPagerAdapter
    public final class DetailPagerAdapter extends PagerAdapterBase {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Reads the static count, so the number of pages equals the entries copied in
            // onCreate; with zero entries the pager is empty.
            return itemCount;
        }

        @Override
        public final BaseFragment getItem(int position) {
            // Each page is a new fragment that carries only its index under "position"; the entry
            // itself is read from items when the view is built.
            BaseFragment detailPageFragment = new DetailPageFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            detailPageFragment.setArguments(args);
            return detailPageFragment;
        }
    }

    //DetailPageFragment
    public static class DetailPageFragment extends BaseFragment {

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.idio_item_page, container, false);
            TextView tvTieuDe = (TextView) rootView.findViewById(R.id.tvTieuDe);
            TextView tvTong = (TextView) rootView.findViewById(R.id.tvTong);
            TextView tvMota = (TextView) rootView.findViewById(R.id.tvMota);
            TextView tvVidu = (TextView) rootView.findViewById(R.id.tvVidu);
            try {
                int position = arguments.getInt("position");
                tvTieuDe.setText(items.get(position).title);
                // The counter is one-based: position 0 of 5 entries shows "1/5".
                tvTong.setText((position + 1) + "/" + items.size());
                tvMota.setText(items.get(position).description);
                tvVidu.setText(items.get(position).example);
            } catch (Exception e) {
            }
            return rootView;
        }
    }

    // Init
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail);


        // Native ad
         LinearLayout native_ad_container = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader( getResources().getString(R.string.nativebanner), this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener( this, native_ad_container));
        nativeAdLoader.loadAd();


        pager = (ViewPager) findViewById(R.id.pager);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
        // The bottom margin is forced to 0 at runtime, whatever the layout declares.
        params.bottomMargin = 0;
        pager.setLayoutParams(params);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                pager.getCurrentItem();
            }
        });
        // Cleared first because items is static and would otherwise still hold entries from an
        // earlier opening of this screen.
        items.clear();
        itemCount = 0;
        String id = getIntent().getStringExtra("id");
        getIntent().getStringExtra("name");
        ArrayList<IdiomItem> list = (ArrayList) getIntent().getExtras().getSerializable("list");
        int index = 0;
        if (list.size() > 0) {
            int potition = 0;
            // Copies every entry and remembers the index of the one whose id equals the extra.
            // With ids a, b, c and extra b, the pager opens at 1. With no match it opens at 0, and
            // with duplicate ids it opens at the last match.
            while (index < list.size()) {
                items.add(list.get(index));
                itemCount++;
                if (list.get(index).id.equals(id)) {
                    potition = index;
                }
                index++;
            }
            index = potition;
        }
        DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(detailPagerAdapter);
        pager.setCurrentItem(index);
    }

    //Exit Activity
    @Override
    public final void onBackPressed() {
        // RESULT_OK is the code DetailTopicsActivity checks before refreshing its grid.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
