/*
 * Serves as the app's start screen. It loads one banner ad and one native ad into layout
 * containers and asks at launch for external-storage read and write access. Taps on its buttons go
 * to the main screen, the store listing, a share chooser or the privacy page. onClick dispatches
 * by view id, so each handled id must exist in activity_start. Back never returns to an earlier
 * screen; it opens ExitActivity. Permission answers come back through onRequestPermissionsResult,
 * which repeats its request only for denials reported under code 6.
 */
package com.tortator.hindi.udictionary.SplashExit;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.Activity.MainActivity;
import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.List;

import ads.NativeAdListener;

public class StartActivity extends AppCompatActivity {

    public CardView cardBanner;
    public MaxAdView bannerAd;

    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    //Intent
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id not listed here falls through and nothing
        // happens.
        Uri uri;
        Intent goMarket;
        switch (v.getId()) {
            case R.id.iv_start:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.rateus:
              // The market: scheme opens the store app's page for this package; when no activity
              // can handle it, the catch below shows a toast instead of crashing.
              uri = (Uri.parse("market://details?id=" + getPackageName()));
                goMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goMarket);
                 } catch (ActivityNotFoundException e ) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                 }
                break;
            case R.id.share:
                // The shared text is the web store link built from getPackageName(), and the
                // chooser makes the user pick the target app each time.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Link"));
                break;
            case R.id.privacy:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/u-dictionary.html")));
                break;
        }
    }

    //Init
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws; the
        // fullscreen flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);


            // Runtime permission checks exist only from API 23; below that, grants come at install
            // time and the whole block is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int readExternalStoragePermissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
                int writeExternalStorage = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                // Only the permissions still missing are collected, so with both granted no dialog
                // appears; with only write missing, the array holds just that one entry.
                List<String> listPermissionsNeeded = new ArrayList();
                if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                if (readExternalStoragePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
                }
                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
                }
            }



        // Banner ad
        bannerAd = new MaxAdView(getResources().getString(R.string.banner), this);
        LinearLayout container = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        container.addView(bannerAd);
        // The banner view is attached to banner_container before loadAd is called.
        bannerAd.loadAd();

        // Native ad
        LinearLayout native_ad_container = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader( getResources().getString(R.string.nativead), this);
        // NativeAdListener is given this activity and native_ad_layout, and the loader reports its
        // load results to it.
        nativeAdLoader.setNativeAdListener(new NativeAdListener( this, native_ad_container));
        nativeAdLoader.loadAd();


        cardBanner = (CardView) findViewById(R.id.cardbanner);
    }

    //Exit Activity
    @Override
    public final void onBackPressed() {
        // Overriding back without calling super keeps this activity from finishing; ExitActivity
        // is started on top instead.
        startActivity(new Intent(this, ExitActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    @TargetApi(23)
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The re-request happens only for request code 6, and grantResults[0] is read only after
        // that code matches, so results for other codes are ignored.
        if (requestCode == 6 && grantResults[0] != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Asking again under code 6 sends the next answer back into this same check, so the
            // prompt repeats while READ_EXTERNAL_STORAGE stays denied.
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 6);
        }
    }
}
