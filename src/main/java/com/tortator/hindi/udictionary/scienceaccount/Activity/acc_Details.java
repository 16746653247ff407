package com.tortator.hindi.udictionary.scienceaccount.Activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.data.TaskRecord;
import app.data.TaskContract;
import app.dictionary3.DictionaryFragment;
import dates.DateFormatter;
import prefs.PreferenceStore;
import ads.NativeAdListener;

/**
 * Full-screen detail view for one entry of DictionaryFragment.results, with a native ad, plus a
 * resume-time check that credits the current task when the device's installed-app count rises.
 */
public class acc_Details extends AppCompatActivity {
    public TextView titleText, banglaText, englishText;
    public String currentDate;
    public Cursor cursor;
    public MaxAd nativeAd;
    /**
     * taskDates, packageNames and items are filled from the same cursor row each time, so one
     * index points to the same task in all three.
     */
    public ArrayList<String> taskDates = new ArrayList<>();
    public ArrayList<String> packageNames = new ArrayList<>();
    public ArrayList<TaskRecord> items = new ArrayList<>();
    public TaskRecord selectedItem;

    /**
     * Rebuilds the task lists and sets TaskContract.latestTask to this package's task, or to null
     * when no row has both today's date and this package.
     */
    @SuppressLint("Range")
    public final void loadTasks() {
        cursor = TaskContract.queryTasks(this);

        // Cleared first so repeated calls from onCreate and onResume never append duplicates; a
        // null or empty cursor leaves all three empty.
        taskDates.clear();
        packageNames.clear();
        items.clear();

        // currentDate still holds the previous call's value here; it is refreshed below before
        // matching.
        System.out.println("Task Testing==Task Created" + currentDate);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String taskDate = cursor.getString(cursor.getColumnIndex(TaskContract.columnTaskDate));
                    taskDates.add(taskDate);
                    System.out.println("Task Testing==Task Created" + taskDate);
                    packageNames.add(cursor.getString(cursor.getColumnIndex(TaskContract.columnPackageName)));
                    items.add(new TaskRecord(cursor));
                } while (cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }

        // Stored task dates must use this same yyyy-MM-dd form to match.
        currentDate = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        // The row used is the first one holding both today's date and this package name.
        int selectedIndex = -1;
        for (int i = 0; i < taskDates.size() && selectedIndex < 0; i++) {
            if (currentDate.equals(taskDates.get(i)) && getPackageName().equals(packageNames.get(i))) {
                selectedIndex = i;
            }
        }
        if (selectedIndex >= 0) {
            // selectedItem is set only on a match and otherwise keeps its old value, so readers
            // check latestTask for null first.
            selectedItem = TaskContract.latestTask = items.get(selectedIndex);

        } else {
            TaskContract.latestTask = null;

        }
    }

    public MaxNativeAdLoader adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chem__details);

        LinearLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
        adLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativead), this);
        adLoader.setNativeAdListener(new NativeAdListener(this, nativeAdLayout));
        adLoader.loadAd();

        banglaText = findViewById(R.id.bangla);
        englishText = findViewById(R.id.english);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        banglaText.setTypeface(custom_font);
        banglaText.setVisibility(View.GONE);

        titleText = findViewById(R.id.title);

        ImageView back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // selectedRow must be a valid index whenever results is non-empty. The entry is also saved
        // so the else branch can show it again once the static list is empty, such as after a
        // process restart.
        if (DictionaryFragment.results.size() > 0) {
            titleText.setText(DictionaryFragment.results.get(DictionaryFragment.selectedRow).title);
            PreferenceStore.putString(this, "title", DictionaryFragment.results.get(DictionaryFragment.selectedRow).title);
            banglaText.setText(DictionaryFragment.results.get(DictionaryFragment.selectedRow).description);
            englishText.setText(DictionaryFragment.results.get(DictionaryFragment.selectedRow).description);
            PreferenceStore.putString(this, "desc", DictionaryFragment.results.get(DictionaryFragment.selectedRow).description);
        } else {
            // Falls back to the last saved title and description, empty if none; banglaText is
            // hidden, so it is left unset.
            titleText.setText(getSharedPreferences("pref", MODE_PRIVATE).getString("title", ""));
            englishText.setText(getSharedPreferences("pref", MODE_PRIVATE).getString("desc", ""));
        }
        currentDate = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        loadTasks();
    }

    /**
     * While online with an active task, compares the installed-app count with a stored baseline
     * and credits at most one download per resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every resume so latestTask and selectedItem follow the current task table
        // and date.
        loadTasks();
        // Zero from storage means no baseline has been saved yet.
        PreferenceStore.installedAppCount = PreferenceStore.getInt(this, "install_app");
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (TaskContract.latestTask != null) {
                // On Android 11 and later this counts only packages visible to this app.
                int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
                System.out.println(" number_install_app when onresume download_count=======" + TaskContract.remainingCount(selectedItem.totalDownload, selectedItem.remainDownload));
                System.out.println(" number_install_app when onresume number_install_app=======" + PreferenceStore.installedAppCount);

                // With no baseline, the current count becomes the baseline, so apps already
                // installed are never credited.
                if (PreferenceStore.installedAppCount == 0) {
                    PreferenceStore.installedAppCount = number_install_app;
                    PreferenceStore.putInt(this, "install_app", number_install_app);
                }

                // More apps installed than last recorded: count a download for the current task
                if (PreferenceStore.installedAppCount < number_install_app) {
                    // Any rise counts once: with a baseline of 120 and 123 installed, 1 is added
                    // and the baseline becomes 123.
                    int download_count = TaskContract.remainingCount(selectedItem.totalDownload, selectedItem.remainDownload);
                    int increment = 1;
                    // parseInt throws NumberFormatException if remainDownload is not a plain
                    // integer.
                    int remainingdownloadCount = Integer.parseInt(selectedItem.remainDownload) + increment;

                    // Written only while remainingCount is above zero, but the baseline still
                    // advances, so an install seen at zero is not credited later.
                    if (download_count > 0) {
                        String taskId = selectedItem.taskId;
                        TaskContract.recordTaskValue(TaskContract.columnRemainDownload, remainingdownloadCount + "", this);
                    }
                    // Saved again on a rise. After an uninstall the stored baseline stays higher,
                    // and installs are not credited until the count passes it. Offline resumes
                    // skip this block, so offline installs count as one at the next online resume.
                    PreferenceStore.installedAppCount = number_install_app;
                    PreferenceStore.putInt(this, "install_app", number_install_app);
                }
            } else {
                PreferenceStore.getInt(this, "click_count");
            }
        }
    }

    @Override
    public final void onDestroy() {
        adLoader.destroy();
        super.onDestroy();
    }
}
