/*
 * Shows the mathematics dictionary screen on the layout resource named for the chemistry screen.
 * onCreate goes full-screen, starts a native ad load, saves the installed-app count, resets
 * click_count when the stored date is not today and places a MetheFragment. refreshTasks copies
 * every task row into three parallel lists, then publishes the first one dated today and naming
 * this package as TaskContract.latestTask. onCreate ends by calling refreshTasks, and each
 * onResume calls it again, so a cold start queries the table twice.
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
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import app.data.TaskContract;
import app.data.TaskRecord;
import app.dictionary3.MetheFragment;

import dates.DateFormatter;


import ads.NativeAdListener;

import prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class methe_HomeActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and again by every refreshTasks call.
     */
    public String currentDate;
    /**
     * taskDates, package_name and items are filled from the same cursor rows in step, so one index
     * refers to one task row across all three lists.
     */
    public ArrayList<String> taskDates = new ArrayList<>();
    public ArrayList<String> package_name = new ArrayList<>();
    public ArrayList<TaskRecord> items = new ArrayList<>();
    /**
     * Lives only for one refreshTasks call, which closes it once the rows are read.
     */
    public Cursor cursor;
    public MaxAd ad;
    public MaxNativeAdLoader adLoader;
    public MetheFragment fragment;

    public methe_HomeActivity() {
        // The handler is created but never kept.
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed before setContentView because window features cannot be requested after content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The same layout the chemistry screen uses; the title set below is what differs.
        setContentView(R.layout.activity_chem__home);
        LinearLayout adContainerView = findViewById(R.id.native_ad_layout);

        // The ad unit id is read from the nativebanner resource, and the listener is given the
        // container for the ad.
        adLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativebanner), this);
        adLoader.setNativeAdListener(new NativeAdListener(this, adContainerView));
        adLoader.loadAd();

        TextView textView = findViewById(R.id.title);
        textView.setText("Mathematics Dictionary");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = DateFormatter.format(format);
        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // An absent value yields "0", so a first start runs the reset unless currentDate equals
        // "0".
        String date = preferences.getString("date", "0");

        System.out.println("Task Testing==" + date);

        // Stored both statically and under "install_app", so onResume can restore the count from
        // creation time.
        PreferenceStore.installedAppCount = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        PreferenceStore.putInt(this, "install_app", PreferenceStore.installedAppCount);


        // Only a date change triggers this, so click_count restarts once per new day and is
        // untouched on later launches that day.
        if (!currentDate.equals(date)) {
            PreferenceStore.putString(this, "date", currentDate);
            PreferenceStore.putInt(this, "click_count", 0);
        }

        fragment = new MetheFragment();
        FragmentManager manager = getSupportFragmentManager();
        // The transaction is a BackStackRecord; its commit queues the replace instead of running
        // it at once.
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
        // Gives latestTask a value before the first onResume, which calls this again.
        this.refreshTasks();

    }

    /**
     * Suppresses the lint range warning on getString receiving a getColumnIndex result that may be
     * -1.
     */
    @SuppressLint("Range")
    public final void refreshTasks() {
        this.cursor = TaskContract.queryTasks(this);
        // Clearing all three lists together keeps their indexes matched and avoids duplicating
        // rows from an earlier call.
        taskDates.clear();
        package_name.clear();
        items.clear();

        System.out.println("Task Testing==Task Created" + currentDate);
        if (cursor != null) {

            if (this.cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {

                    String date = this.cursor.getString(this.cursor.getColumnIndex(TaskContract.columnTaskDate));
                    this.taskDates.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    package_name.add(this.cursor.getString(this.cursor.getColumnIndex(TaskContract.columnPackageName)));
                    // Reads the cursor's current row, so it has to come before moveToNext.
                    TaskRecord item = new TaskRecord(this.cursor);
                    this.items.add(item);


                }
                while (this.cursor.moveToNext()); // Move Cursor forward one row
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");

            }
            this.cursor.close();
        } else
            System.out.println("app install== task not create");

        /* Pick today's task for this app, if there is one */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Refreshed so a resume after midnight matches the new day rather than the onCreate date.
        currentDate = DateFormatter.format(format);

        TaskRecord task = null;
        // Ending on task != null keeps the first match, so rows 0 and 4 both matching yields row
        // 0.
        for (int final_task_position = 0; final_task_position < this.taskDates.size() && task == null; final_task_position++) {
            if (currentDate.equals(this.taskDates.get(final_task_position)) && this.getPackageName().equals(package_name.get(final_task_position))) {
                DateFormatter.printWithValue("Task Position==", final_task_position, System.out);
                // items shares indexes with taskDates and package_name, so this is the record of the
                // first row both dated today and naming this app.
                task = this.items.get(final_task_position);
            }
        }
        // Set to null when nothing matches, so a stale task is not left published.
        TaskContract.latestTask = task;

    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onResume() {
        super.onResume();
        // Brings back the count saved in onCreate; the rest of this method does not use it.
        PreferenceStore.installedAppCount = PreferenceStore.getInt(this, "install_app");
        this.refreshTasks();

        // The current count is only logged and does not trigger any further action.
        int number_install_app_new = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        DateFormatter.printWithValue(" number_install_app when onresume=======", number_install_app_new, System.out);

    }




}
