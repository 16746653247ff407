/*
 * Tests how the subject Details screens count app installs toward today's download task. A home
 * screen stores an installed-app baseline under install_app. When a Details screen resumes while
 * online and the installed count has risen, the task row dated today for this package gets
 * remain_download raised by one, and the baseline moves up. The helpers install fake packages into
 * Robolectric's package manager, toggle the active network, and write and read task rows through
 * TaskContract.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tortator.hindi.udictionary.scienceaccount.Activity.*;

import app.data.TaskContract;
import prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** An install seen on resuming a Details screen counts towards today's task. */
@RunWith(RobolectricTestRunner.class)
public class DailyInstallTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Adds a package to Robolectric's package manager, so the installed count rises by one.
     */
    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Passing false clears the active network, which the screens must treat as offline.
     */
    private void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Each pair is a subject's home screen and its Details screen, so every subject runs the same
     * checks.
     */
    private static final Class<?>[][] SUBJECTS = {{chem_HomeActivity.class, chem_Details.class},
            {Fic_HomeActivity.class, Fic_Details.class}, {busi_HomeActivity.class, busi_Details.class},
            {anato_HomeActivity.class, anato_Details.class}, {acc_HomeActivity.class, acc_Details.class},
            {medi_HomeActivity.class, medi_Details.class}, {methe_HomeActivity.class, methe_Details.class}};

    /**
     * Dates the row today in the yyyy-MM-dd form and gives it this app's package name, the only
     * row the screens take as the task.
     */
    private long addTask(String total, String remain) {
        return addTask(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), context.getPackageName(), total, remain);
    }

    private long addTask(String date, String packageName, String total, String remain) {
        ContentValues values = new ContentValues();
        values.put(TaskContract.columnTaskDate, date);
        values.put(TaskContract.columnPackageName, packageName);
        values.put(TaskContract.columnTotalDownload, total);
        values.put(TaskContract.columnRemainDownload, remain);
        return TaskContract.open(context).insert(TaskContract.table, null, values);
    }

    /**
     * Reads remain_download back as text, since the columns are written as strings.
     */
    private String remain(long id) {
        return DatabaseUtils.stringForQuery(TaskContract.open(context),
                "SELECT remain_download FROM tasks WHERE _id = ?", new String[]{String.valueOf(id)});
    }

    private int baseline() {
        return PreferenceStore.getInt(context, "install_app");
    }

    @Test
    public void anInstallWhileAwayCountsOnceForTodaysTask() {
        // Total 5, remain 2: one counted install should bring remain to 3.
        long task = addTask("5", "2");
        Robolectric.buildActivity(chem_HomeActivity.class).setup();
        int before = baseline();
        ActivityController<chem_Details> details = Robolectric.buildActivity(chem_Details.class).setup();
        // The install happens while the screen is paused, so only the resume can see it.
        details.pause();
        install("org.example.one");
        online(true);
        details.resume();
        assertEquals("3", remain(task));
        assertEquals(before + 1, baseline());
    }

    @Test
    public void noTaskOfflineNoRiseOrNothingLeftChangesNothing() {
        Robolectric.buildActivity(chem_HomeActivity.class).setup();
        int start = baseline();
        install("org.example.one");
        online(true);
        ActivityController<chem_Details> details = Robolectric.buildActivity(chem_Details.class).setup();
        // Setup saw the install, but with no task the baseline stays where it was.
        assertEquals(start, baseline()); // no task: the rise is not taken

        long task = addTask("4", "2");
        // Offline, the resume neither counts the install nor moves the baseline.
        online(false);
        details.pause().resume();
        assertEquals("2", remain(task));
        assertEquals(start, baseline());

        Robolectric.buildActivity(chem_HomeActivity.class).setup(); // the home screen takes a new baseline
        online(true);
        // The new baseline already includes the earlier install, so this resume finds no rise and
        // remain stays at 2.
        details.pause().resume();
        assertEquals("2", remain(task));
        assertEquals(start + 1, baseline());

        ContentValues done = new ContentValues();
        done.put(TaskContract.columnRemainDownload, "4");
        // Setting remain equal to the total, 4 of 4, leaves nothing to count.
        TaskContract.open(context).update(TaskContract.table, done, null, null);
        install("org.example.two");
        details.pause().resume();
        assertEquals("4", remain(task)); // nothing left to count, yet the baseline moves on
        assertEquals(start + 2, baseline());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyARowDatedTodayForThisPackageIsTheTask() {
        // One row for this package dated in the past and one for another package dated today:
        // neither may be taken as the task.
        long old = addTask("2000-01-01", context.getPackageName(), "5", "2");
        addTask(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "org.example.other", "5", "2");
        online(true);
        for (Class<?>[] subject : SUBJECTS) {
            Robolectric.buildActivity((Class<Activity>) subject[0]).setup();
            // The home screen leaves TaskContract.latestTask null when no row qualifies.
            assertNull(subject[0].getSimpleName(), TaskContract.latestTask);
            ActivityController<Activity> details = Robolectric.buildActivity((Class<Activity>) subject[1]).setup();
            install("org.example." + subject[1].getSimpleName());
            details.pause().resume();
            // The old row keeps remain at 2 for every subject.
            assertEquals(subject[1].getSimpleName(), "2", remain(old));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFreshInstallStoresItsFirstBaselineSoTheNextInstallCounts() {
        long task = addTask("9", "0");
        online(true);
        for (int i = 0; i < SUBJECTS.length; i++) {
            // Removing install_app from the pref file makes each Details screen start with no
            // stored baseline.
            context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().remove("install_app").commit();
            // Setup stores the current count as the first baseline, so the install after it counts
            // as a rise.
            ActivityController<Activity> details = Robolectric.buildActivity((Class<Activity>) SUBJECTS[i][1]).setup();
            install("org.example.fresh" + i);
            details.pause().resume();
            // Remain starts at 0 and the seven subjects take it to 7, below the total of 9.
            assertEquals(SUBJECTS[i][1].getSimpleName(), String.valueOf(i + 1), remain(task));
        }
    }
}
