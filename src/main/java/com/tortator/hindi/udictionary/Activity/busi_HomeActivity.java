/*
 * Each entry to the Business Terms screen ends with a fresh pick of today's task. onCreate sets up
 * the ad and title, stores the install count and refreshes the daily click counter. It then
 * commits BusiFragment into content_frame and calls loadTasks. onResume repeats the pick after
 * reloading the saved install count into PreferenceStore. loadTasks copies every task row into
 * index-aligned lists, then sets the static TaskContract.latestTask to the first row dated today
 * for this package, or leaves it null.
 */
package com.tortator.hindi.udictionary.Activity;

import strings.StringBuilders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import app.dictionary3.BusiFragment;
import app.data.TaskContract;
import app.data.TaskRecord;

import dates.DateFormatter;
import ads.NativeAdListener;
import prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Business Terms screen: hosts BusiFragment, loads a native ad, resets the daily
 * click count and picks today's task.
 */
public class busi_HomeActivity extends AppCompatActivity {
    /**
     * Today as yyyy-MM-dd; onCreate sets it, and each loadTasks run recomputes it just before
     * matching.
     */
    public String todayDate;
    public BusiFragment fragment;
    public MaxNativeAdLoader adLoader;
    public MaxAd nativeAd;
    /**
     * The cursor is closed by loadTasks once its rows are copied, so the field then holds a closed
     * cursor.
     */
    public Cursor cursor;

    /**
     * Row i of the query lands at index i of all three lists, which is what lets a date match at
     * one index pick the record at the same index; clearing them first keeps repeated loads from
     * duplicating rows.
     */
    public ArrayList<String> taskDates = new ArrayList<>();
    public ArrayList<String> taskPackages = new ArrayList<>();
    public ArrayList<TaskRecord> taskItems = new ArrayList<>();

    public busi_HomeActivity() {
        new Handler();
    }

    // Reads the stored tasks and picks today's task for this app, if any
    @SuppressLint("Range")
    public final void loadTasks() {
        this.cursor = TaskContract.queryTasks(this);
        this.taskDates.clear();
        this.taskPackages.clear();

        this.taskItems.clear();
        System.out.println(StringBuilders.builderOf("Task Testing==Task Created").append(this.todayDate).toString());
        // When the cursor is null or has no rows, the lists stay empty and latestTask remains
        // null.
        if (this.cursor != null) {
            if (this.cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String taskDate = this.cursor.getString(this.cursor
                            .getColumnIndex(TaskContract.columnTaskDate));
                    this.taskDates.add(taskDate);
                    System.out.println("Task Testing==Task Created" + taskDate);
                    this.taskPackages.add(this.cursor
                            .getString(this.cursor
                                    .getColumnIndex(TaskContract.columnPackageName)));
                    // TaskRecord reads the cursor's current row, so it is built before moveToNext
                    // moves on.
                    this.taskItems.add(new TaskRecord(this.cursor));
                } while (this.cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            this.cursor.close();
        } else {
            System.out.println("app install== task not create");
        }
        // The stored task dates must use this same yyyy-MM-dd form, or no row ever matches.
        this.todayDate = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        TaskContract.latestTask = null;
        // The task taken is the first row that is dated today and whose package is this app's.
        for (int taskPos = 0; taskPos < this.taskDates.size() && TaskContract.latestTask == null; taskPos++) {
            if (this.todayDate.equals(this.taskDates.get(taskPos)) && getPackageName().equals(this.taskPackages.get(taskPos))) {
                DateFormatter.printWithValue("Task Position==", taskPos, System.out);
                TaskContract.latestTask = this.taskItems.get(taskPos);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chem__home);
        LinearLayout native_ad_layout = findViewById(R.id.native_ad_layout);
        adLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativebanner), this);
        adLoader.setNativeAdListener(new NativeAdListener(this, native_ad_layout));
        adLoader.loadAd();
        ((TextView) findViewById(R.id.title)).setText("Business Terms");
        this.todayDate = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        // A missing "date" entry reads as "0", which matches no real date, so the very first
        // launch resets the counter too.
        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        String lastSavedDate = preferences.getString("date", "0");
        System.out.println("Task Testing==" + lastSavedDate);
        // The installed-application count is taken here and saved under install_app, the key
        // onResume reads back.
        PreferenceStore.installedAppCount = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        PreferenceStore.putInt(this, "install_app", PreferenceStore.installedAppCount);
        // When the saved date is not today, for example on the first open after midnight, today is
        // stored and click_count starts again from 0.
        if (!this.todayDate.equals(lastSavedDate)) {
            PreferenceStore.putString(this, "date", this.todayDate);
            PreferenceStore.putInt(this, "click_count", 0);
        }
        this.fragment = new BusiFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A BackStackRecord made on the support manager is an open transaction; replace installs
        // the fragment in content_frame and commit runs it asynchronously.
        BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
        fragmentTransaction.replace(R.id.content_frame, this.fragment);
        fragmentTransaction.commit();
        // Runs after todayDate is set, so the first log line in loadTasks prints today's date.
        loadTasks();
    }
    @Override
    @SuppressLint("WrongConstant")
    public final void onResume() {
        super.onResume();
        // Uses the count saved under install_app in onCreate rather than querying the package
        // manager again for the static field.
        PreferenceStore.installedAppCount = PreferenceStore.getInt(this, "install_app");
        // On first start the tasks are read twice, in onCreate and here; later resumes see tasks
        // added while the screen was paused.
        loadTasks();
        DateFormatter.printWithValue(" number_install_app when onresume=======", getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size(),
                System.out);
    }
}
