/*
 * Shows one entry from MetheFragment's static results at its selectedRow, keeps a copy of its
 * title and description for when no results exist, and credits app installs toward the day's task
 * for this package. loadTasks fills three index-aligned lists from a task query and sets
 * TaskContract.latestTask and selectedTask to today's row for this package, or latestTask to null.
 * onCreate builds the views and calls loadTasks, and onResume calls it again before checking
 * anything. With a connected network and a matched task, onResume compares the installed
 * application count with the count held in PreferenceStore. A rise writes an incremented
 * remaining-download value when remainingCount is positive.
 */
package com.tortator.hindi.udictionary.scienceaccount.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import dates.DateFormatter;

import prefs.PreferenceStore;

import ads.NativeAdListener;

import app.dictionary3.MetheFragment;

import app.data.TaskContract;
import app.data.TaskRecord;

/**
 * Shows the mathematics search result at selectedRow with a native ad, and on resume decides
 * whether a new app install counts toward today's task for this package.
 */
public class methe_Details extends AppCompatActivity {
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public TextView banglaView;
    public TextView englishView;
    public TextView titleView;

    /**
     * Each index of taskDates, packageNames and tasks refers to one cursor row, so the three lists
     * are always cleared and refilled together.
     */
    public ArrayList<String> taskDates;
    public Cursor cursor;
    public TaskRecord selectedTask;
    public ArrayList<String> packageNames;
    public ArrayList<TaskRecord> tasks;
    /**
     * Holds today's yyyy-MM-dd string from DateFormatter, compared as text against each row's task
     * date.
     */
    public String date;
    {
        taskDates = new ArrayList<>();
        packageNames = new ArrayList<>();
        tasks = new ArrayList<>();
    }
    @SuppressLint("Range")
    public final void loadTasks() {
        cursor = TaskContract.queryTasks(this);
        taskDates.clear();
        packageNames.clear();
        tasks.clear();
        System.out.println("Task Testing==Task Created" + date);
        if (cursor != null) {
            // Only scan if there is a cursor
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String taskDate = cursor.getString(cursor.getColumnIndex(TaskContract.columnTaskDate));
                    taskDates.add(taskDate);
                    System.out.println("Task Testing==Task Created" + taskDate);
                    packageNames.add(cursor.getString(cursor.getColumnIndex(TaskContract.columnPackageName)));
                    // Built from the cursor's current row, so it must be created before the cursor
                    // moves on.
                    tasks.add(new TaskRecord(cursor));
                } while (cursor.moveToNext());

            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            // Closed after every row has been copied out; a null cursor is skipped.
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }
        // Refreshed on each call, so resuming on a new day matches that day's rows instead of the
        // date used in onCreate.
        date = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        // The record taken is the first row both dated today and whose package name matches.
        int pos = -1;
        for (int i = 0; i < taskDates.size() && pos < 0; i++) {
            // An exact match on both date and package name is required; today's row for a
            // different package does not count.
            if (date.equals(taskDates.get(i)) && getPackageName().equals(packageNames.get(i))) {
                pos = i;
            }
        }
        if (pos >= 0) {
            TaskContract.latestTask = tasks.get(pos);
            // selectedTask changes only on a match. Otherwise it keeps its previous value.
            selectedTask = TaskContract.latestTask;
        } else {
            // A null latestTask makes onResume skip the install check, so selectedTask is not read
            // then.
            TaskContract.latestTask = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView or Android throws; the flags hide the
        // status bar for a full-screen layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chem__details);
        LinearLayout native_ad;
        native_ad = findViewById(R.id.native_ad_layout);
        // The ad unit id is read from the nativead string resource; NativeAdListener gets this
        // activity and the native_ad_layout container.
        nativeAdLoader = new MaxNativeAdLoader((getResources().getString(R.string.nativead)), this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, native_ad));
        nativeAdLoader.loadAd();

        banglaView = findViewById(R.id.bangla);
        englishView = findViewById(R.id.english);
        banglaView.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        // The bangla view receives a font and text but remains hidden; englishView is the visible
        // description.
        banglaView.setVisibility(View.GONE);
        titleView = findViewById(R.id.title);
        ImageView back = findViewById(R.id.back_img);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // selectedRow has to index an existing result or get throws IndexOutOfBoundsException; the
        // shown title and description are also stored under title and desc.
        if (MetheFragment.results.size() > 0) {
            titleView.setText(MetheFragment.results.get(MetheFragment.selectedRow).title);
            PreferenceStore.putString(this, "title", MetheFragment.results.get(MetheFragment.selectedRow).title);
            banglaView.setText(MetheFragment.results.get(MetheFragment.selectedRow).description);
            englishView.setText(MetheFragment.results.get(MetheFragment.selectedRow).description);
            PreferenceStore.putString(this, "desc", MetheFragment.results.get(MetheFragment.selectedRow).description);
        }else {
            titleView.setText(getSharedPreferences("pref", MODE_PRIVATE).getString("title",""));
            englishView.setText(getSharedPreferences("pref", MODE_PRIVATE).getString("desc",""));
        }

        // Set ahead of loadTasks so its first debug line prints a date; loadTasks sets it again.
        date = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        loadTasks();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the task lists on each resume, so the check below uses current rows rather than
        // those read in onCreate.
        loadTasks();

        // The persisted install count is read back into the static field each time before it is
        // compared.
        PreferenceStore.installedAppCount = PreferenceStore.getInt(this, "install_app");
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo can return null when no default network exists; offline, nothing
        // below runs or is saved.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // latestTask is non-null only when loadTasks just matched a row and copied it into
            // selectedTask, so selectedTask is set for the reads below.
            if (TaskContract.latestTask != null) {
                // Counts the installed applications that PackageManager returns to this app.
                int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
                System.out.println(" number_install_app when onresume download_count=======" + TaskContract.remainingCount(selectedTask.totalDownload, selectedTask.remainDownload));
                System.out.println(" number_install_app when onresume number_install_app=======" + PreferenceStore.installedAppCount);
                // A saved 0 is seeded with the current count, so the first pass cannot credit
                // anything: 0 becomes 95 with 95 installed, and 95 < 95 fails.
                if (PreferenceStore.installedAppCount == 0) {
                    PreferenceStore.installedAppCount = number_install_app;
                    PreferenceStore.putInt(this, "install_app", number_install_app);
                }
                // More apps are installed now than were last recorded
                if (PreferenceStore.installedAppCount < number_install_app) {
                    int download_count = TaskContract.remainingCount(selectedTask.totalDownload, selectedTask.remainDownload);
                    // remainDownload has to parse as an integer or NumberFormatException is
                    // thrown; "0" becomes 1, which is written only when download_count is
                    // positive.
                    int remain_download = Integer.parseInt(selectedTask.remainDownload) + 1;
                    if (download_count > 0) {
                        String id = selectedTask.taskId;
                        // Stores the incremented value as text, e.g. "1", in the column that
                        // columnRemainDownload names.
                        TaskContract.recordTaskValue(TaskContract.columnRemainDownload, remain_download + "", this);
                    }
                    // Saved whether or not a credit was written, so the same install is not
                    // counted on a later resume: 95 stored and 96 installed credits once, then 96
                    // is kept.
                    PreferenceStore.installedAppCount = number_install_app;
                    PreferenceStore.putInt(this, "install_app", number_install_app);
                }
            } else {
                PreferenceStore.getInt(this, "click_count");
            }

        }


    }
}
