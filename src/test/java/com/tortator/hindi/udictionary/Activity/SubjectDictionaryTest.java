/*
 * Exercises each subject dictionary's home screen, whose word list is filled by a background
 * search. await alternates idling the main looper with short sleeps until a condition holds, and
 * search types a prefix, waits for the row count and builds the Details activity from the tapped
 * card's intent. Further tests cover the empty view and the daily click counter kept in the "pref"
 * preferences. The last test checks that every database helper's copyDatabase fails with an
 * IOException on a full disk instead of running on.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;
import com.tortator.hindi.udictionary.scienceaccount.Activity.chem_Details;

import app.dictionary.*;
import app.dictionary3.*;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seven subject dictionaries: home screen, prefix search, the Details screen. */
@RunWith(RobolectricTestRunner.class)
public class SubjectDictionaryTest {
    /** Idles the main looper until the background search has delivered. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 10-second deadline; the final assertion turns a timeout into a failure rather than a
        // silent pass.
        long end = SystemClock.uptimeMillis() + 10000;
        while (!done.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the prefix, waits for the rows and taps the first one, giving the Details screen. */
    @SuppressWarnings("unchecked")
    private static Activity search(Activity home, String prefix, int rows) throws Exception {
        // The list's id comes from the com.applovin.sdk R class, not the app's own R.
        ListView list = home.findViewById(com.applovin.sdk.R.id.list_item);
        ((EditText) home.findViewById(R.id.input)).setText(prefix);
        await(() -> list.getAdapter().getCount() == rows);
        // With zero rows there is nothing to tap, so null is returned and the caller only checks
        // the empty view.
        if (rows == 0) return null;
        list.getChildAt(0).findViewById(R.id.cardview).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The target class is read from the intent, so each subject opens its own Details screen.
        Class<?> screen = Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) screen, next).setup().get();
    }

    @Test
    public void eachSubjectListsItsWordsByPrefixOpensDetailsAndExitCloses() throws Exception {
        // Each entry holds the home activity, the prefix, the expected title, the expected Hindi
        // text in the view with id english, and a factory building that subject's exit listener
        // around a task made with null arguments.
        Object[][] subjects = {
                {chem_HomeActivity.class, "at", "Atom", "परमाणु", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new ChemDialogListener(((chem_HomeActivity) a).fragment.new ChemSearchTask(null, null))},
                {Fic_HomeActivity.class, "ta", "Tax", "कर", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new FicDialogListener(((Fic_HomeActivity) a).contentFragment.new FicSearchTask(null))},
                {busi_HomeActivity.class, "Pro", "Profit", "लाभ", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new BusiDialogListener(((busi_HomeActivity) a).fragment.new BusiSearchTask(null))},
                {anato_HomeActivity.class, "He", "Heart", "हृदय", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new WordExitListener(((anato_HomeActivity) a).fragment.new WordLoadTask(null, null))},
                {acc_HomeActivity.class, "Deb", "Debit", "नामे", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new DictionaryDialogListener(((acc_HomeActivity) a).fragment.new DictionarySearchTask(null, null))},
                {medi_HomeActivity.class, "Fe", "Fever", "बुखार", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new MediExitListener(((medi_HomeActivity) a).fragment.new MediLoadTask(null, null))},
                {methe_HomeActivity.class, "Tri", "Triangle", "त्रिभुज", (Function<Activity, DialogInterface.OnClickListener>)
                        a -> new MetheExitListener(((methe_HomeActivity) a).fragment.new MetheLoadTask(null, null))}};
        for (Object[] subject : subjects) {
            @SuppressWarnings("unchecked")
            Activity home = Robolectric.buildActivity((Class<Activity>) subject[0]).setup().get();
            ListView list = home.findViewById(com.applovin.sdk.R.id.list_item);
            // With no prefix typed, the list settles at 10 rows.
            await(() -> list.getAdapter().getCount() == 10);
            Activity details = search(home, (String) subject[1], 1);
            assertEquals(subject[2], text(details, R.id.title));
            assertEquals(subject[3], text(details, R.id.english));
            // The "Sorry!" dialog's Exit button closes the home screen.
            @SuppressWarnings("unchecked")
            Function<Activity, DialogInterface.OnClickListener> exit = (Function<Activity, DialogInterface.OnClickListener>) subject[4];
            // The dialog argument is null, so the listener cannot use it without failing; the
            // neutral button must finish the home screen.
            exit.apply(home).onClick(null, DialogInterface.BUTTON_NEUTRAL);
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void emptyMatchShowsEmptyViewAndDetailsTheLastEntry() throws Exception {
        chem_HomeActivity home = Robolectric.buildActivity(chem_HomeActivity.class).setup().get();
        View empty = home.findViewById(R.id.empty);
        // "At" gives one row and hides the empty view; "zzz" gives none and shows it.
        search(home, "At", 1);
        assertEquals(View.GONE, empty.getVisibility());
        search(home, "zzz", 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Built with no intent, the Details screen still shows Atom, the last entry opened.
        chem_Details details = Robolectric.buildActivity(chem_Details.class).setup().get();
        assertEquals("Atom", text(details, R.id.title));
        assertEquals("परमाणु", text(details, R.id.english));
    }

    @Test
    public void aNewDayResetsTheClickCountTheSameDayKeepsIt() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // An old date with a count of 4: the launch sees a date other than today, resets the count
        // to 0 and writes today's date in yyyy-MM-dd form. A second launch the same day must leave
        // the count of 3 alone.
        pref.edit().putString("date", "2000-01-01").putInt("click_count", 4).commit();
        Robolectric.buildActivity(chem_HomeActivity.class).setup();
        assertEquals(0, pref.getInt("click_count", -1));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), pref.getString("date", null));
        pref.edit().putInt("click_count", 3).commit();
        Robolectric.buildActivity(chem_HomeActivity.class).setup();
        assertEquals(3, pref.getInt("click_count", -1));
    }

    @Test
    public void aFailedAssetCopyThrowsInsteadOfRetryingForever() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Object[] helpers = {new AccDatabaseHelper(context), new ChaDatabaseHelper(context), new MediDatabaseHelper(context),
                new AnatoDatabaseHelper(context), new DictionaryDatabaseHelper(context), new MetheDatabaseHelper(context),
                new BusiDatabaseHelper(context)};
        // mPath is set with a null target, so it is a static field and redirects every instance of
        // that helper class; copyDatabase is called by reflection because the helpers share no
        // declared type here.
        for (Object helper : helpers) {
            // A full disk: every write to /dev/full fails.
            helper.getClass().getField("mPath").set(null, "/dev/full");
            // Copied on a daemon thread, so a copy that never returns fails the test instead of hanging it.
            FutureTask<Object> copy = new FutureTask<>(() -> helper.getClass().getMethod("copyDatabase").invoke(helper));
            Thread thread = new Thread(copy);
            thread.setDaemon(true);
            thread.start();
            // get waits at most 10 seconds; a copy that never ends raises TimeoutException
            // instead, which fails this assertion.
            ExecutionException e = assertThrows(ExecutionException.class, () -> copy.get(10, TimeUnit.SECONDS));
            // Two layers of wrapping: ExecutionException wraps the reflective
            // InvocationTargetException, whose cause is the IOException from the copy.
            assertTrue(e.getCause().getCause() instanceof IOException);
        }
    }
}
