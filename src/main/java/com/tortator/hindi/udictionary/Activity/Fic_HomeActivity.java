/*
 * Home screen that hosts FicFragment, loads a native ad and looks up today's task. onCreate stores
 * the installed-app count in PreferenceStore, resets "click_count" when the date saved under
 * "pref" is not today, commits the fragment and then calls loadTaskRecords. loadTaskRecords reads
 * the rows from TaskContract.queryTasks into three parallel lists and publishes to
 * TaskContract.latestTask the first row dated today that names this app's package, or null.
 * onResume restores the stored app count and repeats the task lookup.
 */
package com.tortator.hindi.udictionary.Activity;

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
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.dictionary3.FicFragment;

import app.data.TaskContract;
import app.data.TaskRecord;
import dates.DateFormatter;
import ads.NativeAdListener;
import prefs.PreferenceStore;

public class Fic_HomeActivity extends AppCompatActivity {
    public FicFragment contentFragment;
    public String todayDate;
    /**
     * taskDates, packageNames and taskRecords are filled together from the same cursor row, so
     * index i in each refers to the same task.
     */
    public ArrayList<String> taskDates = new ArrayList<String>();
    public ArrayList<String> packageNames = new ArrayList<String>();
    public ArrayList<TaskRecord> taskRecords = new ArrayList<TaskRecord>();
    public Cursor cursor;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    
    public Fic_HomeActivity() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chem__home);
        LinearLayout adContainer = findViewById(R.id.native_ad_layout);
        String nativebanner = getResources().getString(R.string.nativebanner);
        nativeAdLoader = new MaxNativeAdLoader(nativebanner, this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(Fic_HomeActivity.this, adContainer));
        nativeAdLoader.loadAd();
        TextView textView = findViewById(R.id.title);
        textView.setText("Finanacial Dictionary");
        // A day-level pattern, so two calls on the same day give equal strings that compare with
        // equals.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = DateFormatter.format(dateFormat);
        SharedPreferences sharedPref1 = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The default "0" never equals a formatted date, so a missing saved date counts as a new
        // day.
        String saveDate = sharedPref1.getString("date", "0");
        System.out.println("Task Testing==" + saveDate);
        // The installed-app count is kept in PreferenceStore.installedAppCount and also persisted under
        // "install_app".
        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
                PreferenceStore.installedAppCount = number_install_app;
        PreferenceStore.putInt(Fic_HomeActivity.this, "install_app", number_install_app);
        // Any day other than the saved one stores today's date and restarts click_count at 0.
        if (!todayDate.equals(saveDate)) {
            PreferenceStore.putString(Fic_HomeActivity.this, "date", todayDate);
            PreferenceStore.putInt(Fic_HomeActivity.this, "click_count", 0);
        }
        contentFragment = new FicFragment();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord mFragmentTransaction = new androidx.fragment.app.BackStackRecord(mFragmentManager);
        mFragmentTransaction.replace(R.id.content_frame, contentFragment);
        mFragmentTransaction.commit();
        // The task lookup runs after the fragment transaction has been committed.
        loadTaskRecords();
    }

    @SuppressLint("Range")
    public final void loadTaskRecords() {
        // queryTasks may return null; in that case all three lists stay empty and latestTask ends
        // up null.
        cursor = TaskContract.queryTasks(Fic_HomeActivity.this);
        taskDates.clear();
        packageNames.clear();
        taskRecords.clear();
        System.out.println("Task Testing==Task Created" + "" + todayDate);
        if (cursor != null) {
            // moveToFirst returns false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String taskDate = cursor.getString(cursor.getColumnIndex(TaskContract.columnTaskDate));
                    taskDates.add(taskDate);
                    System.out.println("Task Testing==Task Created" + taskDate);
                    packageNames.add(cursor.getString(cursor.getColumnIndex(TaskContract.columnPackageName)));
                    // Each TaskRecord is built while the cursor is on the current row, before
                    // moveToNext advances it.
                    taskRecords.add(new TaskRecord(cursor));
                } while (cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is recomputed on every call, so a resume after midnight compares against
        // the new day.
        todayDate = DateFormatter.format(dateFormat);
        TaskRecord latestTask = null;
        // latestTask stays null unless one row is both dated today and carries this app's package.
        for (int pos = 0; pos < taskDates.size() && latestTask == null; pos++) {
            if (todayDate.equals(taskDates.get(pos)) && getPackageName().equals(packageNames.get(pos))) {
                System.out.println("Task Position==" + pos);
                latestTask = taskRecords.get(pos);
            }
        }
        // The static field is overwritten on every call, with null too when nothing matches.
        TaskContract.latestTask = latestTask;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the static count from the "install_app" value that onCreate last stored.
        PreferenceStore.installedAppCount = PreferenceStore.getInt(Fic_HomeActivity.this, "install_app");
        loadTaskRecords();
        int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + number_install_app);
    }
}
