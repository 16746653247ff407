/*
 * Shows the chemistry dictionary screen. onCreate sets a full-screen layout, starts a native ad
 * load, saves the installed-app count, resets the daily click count on a new day, and places a
 * ChemFragment in the content frame. Each onResume rebuilds three index-aligned lists from the
 * task table and publishes this app's task for today as TaskContract.latestTask. It then posts a
 * delayed run on the handler when the saved app count is not below the current one.
 */
package com.tortator.hindi.udictionary.Activity;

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
import app.dictionary3.ChemFragment;

import dates.DateFormatter;

import ads.NativeAdListener;

import prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class chem_HomeActivity extends AppCompatActivity {

    /**
     * taskDates, package_name and items are filled from the same cursor rows in step, so one index
     * refers to one task row across all three lists.
     */
    public ArrayList<String> taskDates = new ArrayList<>();

    public ArrayList<String> package_name = new ArrayList<>();
    public ArrayList<TaskRecord> items = new ArrayList<>();

    /**
     * Only valid inside onResume, which reassigns it from TaskContract.queryTasks and closes it
     * once the rows are copied.
     */
    public Cursor cursor;
    /**
     * Set in onCreate and again in onResume; onCreate compares it with the stored date, onResume
     * with each row's task date.
     */
    public String currentDate;

    public MaxAd ad;
    public MaxNativeAdLoader adLoader;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity.
     */
    public Handler handler = new Handler();
    public NoOpTask task = new NoOpTask();

    public ChemFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chem__home);
        LinearLayout adContainerView = findViewById(R.id.native_ad_layout);

        // The ad unit id comes from the nativebanner string resource, and the listener is handed
        // the container it can fill.
        adLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativebanner), this);
        adLoader.setNativeAdListener(new NativeAdListener(this, adContainerView));
        adLoader.loadAd();


        TextView textView = findViewById(R.id.title);
        textView.setText("Chemistry Dictionary");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = DateFormatter.format(format);

        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // "0" is returned when nothing is stored yet, so on a first start the reset below runs
        // unless currentDate is itself "0".
        String date = preferences.getString("date", "0");

        System.out.println("Task Testing==" + date);

        // Kept both in the static field and under "install_app", so onResume can read back the
        // count from the last onCreate.
        PreferenceStore.installedAppCount = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        PreferenceStore.putInt(this, "install_app", PreferenceStore.installedAppCount);


        // Only the first launch on a new day moves the stored date forward and restarts
        // click_count at 0.
        if (!currentDate.equals(date)) {
            PreferenceStore.putString(this, "date", currentDate);
            PreferenceStore.putInt(this, "click_count", 0);
        }


        fragment = new ChemFragment();
        FragmentManager manager = getSupportFragmentManager();
        // BackStackRecord is a FragmentTransaction, and commit schedules the replace rather than
        // running it at once.
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();


    }

    @Override
    public final void onResume() {
        super.onResume();

        PreferenceStore.installedAppCount = PreferenceStore.getInt(chem_HomeActivity.this, "install_app");
        cursor = TaskContract.queryTasks(chem_HomeActivity.this);
        // The three lists are cleared together so rows from an earlier resume are not added twice
        // and indexes stay aligned.
        taskDates.clear();
        package_name.clear();
        items.clear();
        System.out.println("Task Testing==Task Created" + currentDate);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                System.out.println("Task Testing==Task Created");
                do {

                    String date = cursor.getString(cursor.getColumnIndex(TaskContract.columnTaskDate));
                    taskDates.add(date);
                    System.out.println("Task Testing==Task Created" + date);
                    package_name.add(cursor.getString(cursor.getColumnIndex(TaskContract.columnPackageName)));
                    // Built from the cursor's current row, so it must be made before moveToNext
                    // advances the cursor.
                    TaskRecord item = new TaskRecord(cursor);
                    items.add(item);


                }
                while (cursor.moveToNext()); // Move Cursor forward one row
            } else {
                System.out.println("Task Testing==Task not Created");
                System.out.println("app install== task not create 111");

            }
            cursor.close();
        } else
            System.out.println("app install== task not create");

        /* Pick today's task for this app, if there is one */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Recomputed so a screen resumed after midnight matches the new day, not the day set in
        // onCreate.
        currentDate = DateFormatter.format(format);

        TaskRecord task = null;
        // The task == null test ends the loop at the first match; if rows 0 and 2 both match, row
        // 0 is used.
        for (int final_task_position = 0; final_task_position < taskDates.size() && task == null; final_task_position++) {
            if (currentDate.equals(taskDates.get(final_task_position)) && getPackageName().equals(package_name.get(final_task_position))) {
                System.out.println("Task Position==" + final_task_position);
                // items shares indexes with taskDates and package_name, so this is the record of the
                // first row both dated today and naming this app.
                task = items.get(final_task_position);
            }
        }
        // Null when no row matches, so a task from an earlier resume does not carry over.
        TaskContract.latestTask = task;


        int number_install_app_new = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).size();
        System.out.println(" number_install_app when onresume=======" + number_install_app_new);


        // this.task is the NoOpTask field, not the local TaskRecord of the same name. For example,
        // a saved count of 120 and a current count of 120 or 118 posts it, while a current count
        // of 121 skips it.
        if (PreferenceStore.installedAppCount >= number_install_app_new) {
            handler.postDelayed(this.task, 3000);
        }



    }
}
