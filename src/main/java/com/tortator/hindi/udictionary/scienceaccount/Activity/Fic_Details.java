/*
 * Displays one entry from FicFragment's static results at selectedRow, or the title and
 * description saved under "pref" when results is empty. queryData reads every task row from
 * TaskContract into three index-aligned lists. It picks the first row dated today for this package
 * and publishes it as TaskContract.latestTask, or null when none matches. On each resume while
 * online with a current task, onResume compares the installed-application count with the value
 * kept under "install_app". A rise writes remainDownload plus one back through TaskContract and
 * stores the new count in the process-wide PreferenceStore.installedAppCount.
 */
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
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ads.NativeAdListener;

import app.dictionary3.FicFragment;

import app.data.TaskContract;
import app.data.TaskRecord;

import dates.DateFormatter;

import prefs.PreferenceStore;

/**
 * Shows the entry chosen in FicFragment and tracks the day's task against the number
 * of installed apps.
 */
public class Fic_Details extends AppCompatActivity {

    public TextView titleTxt, banglaTxt, englishTxt;

    /**
     * Holds the last row that queryData matched; it is left unchanged when no row matches, while
     * latestTask is set to null.
     */
    public TaskRecord selectedTask;

    public Cursor cursor;
    public ArrayList<TaskRecord> tasks = new ArrayList<TaskRecord>();
    public String today;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    /**
     * taskdate, packagename and tasks are filled in the same loop, so index i in each list
     * describes the same row.
     */
    public ArrayList<String> taskdate = new ArrayList<String>();
    public ArrayList<String> packagename = new ArrayList<String>();

    //Task query data
    @SuppressLint("Range")
    public final void queryData() {

        cursor = TaskContract.queryTasks(this);
        // All three lists are cleared before reading, so each call rebuilds them rather than
        // appending.
        taskdate.clear();
        packagename.clear();
        tasks.clear();

        System.out.println("Task Testing==Task Created" + today);

        // A null cursor and an empty one both leave the lists empty, so the search below finds
        // nothing.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {
                    String date = cursor.getString(cursor.getColumnIndex(TaskContract.columnTaskDate));
                    taskdate.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    packagename.add(cursor.getString(cursor.getColumnIndex(TaskContract.columnPackageName)));
                    TaskRecord record = new TaskRecord(cursor);
                    tasks.add(record);
                } while (cursor.moveToNext());
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");
            }
            cursor.close();
        } else {
            System.out.println("app install== task not create");
        }

        // today uses the yyyy-MM-dd pattern, so a match needs the task dates stored as text in
        // that same form.
        today = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        // The task taken is the first row with both today's date and this package name.
        int pos = -1;
        // Example: rows (earlier date, this package), (today, other package), (today, this
        // package) give pos 2; the pos < 0 condition stops the loop at the first hit.
        for (int i = 0; i < taskdate.size() && pos < 0; i++) {
            if (today.equals(taskdate.get(i)) && getPackageName().equals(packagename.get(i))) {
                pos = i;
            }
        }
        if (pos >= 0) {
            selectedTask = tasks.get(pos);
            TaskContract.latestTask = selectedTask;
        } else {
            TaskContract.latestTask = null;
        }
    }

    //Init
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chem__details);

        // Native ad
        LinearLayout native_ad_container = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader( getResources().getString(R.string.nativead), this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener( this, native_ad_container));
        nativeAdLoader.loadAd();


        banglaTxt = (TextView) findViewById(R.id.bangla);
        englishTxt = (TextView) findViewById(R.id.english);


        // The typeface is loaded from the assets folder, so Roboto-Light.ttf must ship there or
        // createFromAsset throws.
        banglaTxt.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        banglaTxt.setVisibility(View.GONE);
        titleTxt = (TextView) findViewById(R.id.title);
        ((ImageView) findViewById(R.id.back_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With results available, the entry at selectedRow is shown and its title and description
        // stored; otherwise the "title" and "desc" keys are read back from "pref".
        if (FicFragment.results.size() > 0) {
            titleTxt.setText(FicFragment.results.get(FicFragment.selectedRow).title);
            PreferenceStore.putString(this, "title", FicFragment.results.get(FicFragment.selectedRow).title);
            banglaTxt.setText(FicFragment.results.get(FicFragment.selectedRow).description);
            englishTxt.setText(FicFragment.results.get(FicFragment.selectedRow).description);
            PreferenceStore.putString(this, "desc", FicFragment.results.get(FicFragment.selectedRow).description);
        } else {
            titleTxt.setText(getSharedPreferences("pref", MODE_PRIVATE).getString("title", ""));
            englishTxt.setText(getSharedPreferences("pref", MODE_PRIVATE).getString("desc", ""));
        }

        today = DateFormatter.format(new SimpleDateFormat("yyyy-MM-dd"));
        // queryData runs here and again in onResume, which follows onCreate, so the task rows are
        // read twice on first start.
        queryData();
    }

    @Override
    public final void onResume() {
        super.onResume();

        queryData();
        // The stored count is reloaded on every resume, before any comparison.
        PreferenceStore.installedAppCount = PreferenceStore.getInt(this, "install_app");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Without an active connection, nothing is counted or written.
        if (netInfo != null && netInfo.isConnected()) {
            if (TaskContract.latestTask != null) {

                // The current number of installed applications, as the package manager reports it.
                int number_install_app = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
                System.out.println(" number_install_app when onresume download_count=======" + TaskContract.remainingCount(selectedTask.totalDownload, selectedTask.remainDownload));
                System.out.println(" number_install_app when onresume number_install_app=======" + PreferenceStore.installedAppCount);

                // The seeded value is saved to "install_app" at once, so later resumes compare with it.
                if (PreferenceStore.installedAppCount == 0) {
                    PreferenceStore.installedAppCount = number_install_app;              // Nothing stored yet: start from the current count.
                    PreferenceStore.putInt(this, "install_app", number_install_app);
                }

                // Example: stored 40, now 42. When remainingCount is above 0, remainDownload "3"
                // becomes "4", and 42 is then stored so the same installs are not counted again. A
                // rise of several apps still adds only one.
                if (PreferenceStore.installedAppCount < number_install_app) {
                    int download_count = TaskContract.remainingCount(selectedTask.totalDownload, selectedTask.remainDownload);
                    // parseInt runs before the download_count check, so a non-numeric
                    // remainDownload throws NumberFormatException here.
                    int install_count = Integer.parseInt(selectedTask.remainDownload) + 1;
                    if (download_count > 0) {
                        String taskId = selectedTask.taskId;
                        TaskContract.recordTaskValue(TaskContract.columnRemainDownload, "" + (install_count), this);
                    }
                    PreferenceStore.installedAppCount = number_install_app;
                    PreferenceStore.putInt(this, "install_app", number_install_app);
                }
            } else if (TaskContract.latestTask == null) {
                PreferenceStore.getInt(this, "click_count");
            }
        }
    }
}
