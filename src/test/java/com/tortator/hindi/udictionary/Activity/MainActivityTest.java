/*
 * Checks the home screen's first launch and its navigation. On launch the screen stores a language
 * preference taken from the device locale and fills SoundHolder.soundIds; the test polls for the
 * sounds without idling the looper, so that loading must finish on another thread. Each tile or
 * button must then start one fixed activity. A second test checks the language fallback for a
 * locale qualifier.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.os.SystemClock;

import com.tortator.hindi.udictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sound.SoundHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the language saved under the pref_key_language string in the default preferences, or
     * null if none was saved.
     */
    private static String storedLanguage(MainActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(activity.getString(R.string.pref_key_language), null);
    }

    @Test
    public void firstLaunchStoresLanguageLoadsSoundsAndTilesOpenScreens() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("en", storedLanguage(activity));
        // Polls every 20 ms until five sound ids exist or 10 seconds pass; the assertion below
        // fails if loading never finished.
        long end = SystemClock.uptimeMillis() + 10000;
        while ((SoundHolder.soundIds == null || SoundHolder.soundIds.size() < 5) && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(SoundHolder.soundIds.keySet().containsAll(java.util.Arrays.asList(
                R.raw.victory, R.raw.click, R.raw.hint, R.raw.wrong, R.raw.timeup)));

        // Pairs each clickable view id with the activity it must start; the translator entry is
        // given as a class name string.
        Object[][] tiles = {
                {R.id.iv_chemestry, chem_HomeActivity.class}, {R.id.iv_finance, Fic_HomeActivity.class},
                {R.id.iv_business, busi_HomeActivity.class}, {R.id.iv_human_anatomy, anato_HomeActivity.class},
                {R.id.iv_account, acc_HomeActivity.class}, {R.id.iv_medical, medi_HomeActivity.class},
                {R.id.iv_maths, methe_HomeActivity.class}, {R.id.iv_english, IdiomsActivity.class},
                {R.id.btnvoice, "com.tortator.hindi.udictionary.Activity.Trasltor_MainActivity"},
                {R.id.frmwordbook, ContentFragmentWBIndex.class}, {R.id.ivsearchword, DicMainActivity.class},
                {R.id.frmvocu, ContentFragmentListVocabulary.class}, {R.id.frmphrs, ContentFragmentPhraseList.class},
                {R.id.frmhistory, DicFragmentHistory.class}, {R.id.frmfav, FavActiity.class}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity takes one recorded intent per call, so each click is checked
            // against exactly the activity it started.
            String expected = tile[1] instanceof Class ? ((Class<?>) tile[1]).getName() : (String) tile[1];
            assertEquals(expected, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The qualifier sets a device language the app doesn't support; the stored language must then
     * be "hi", not "en".
     */
    @Test
    @Config(qualifiers = "b+tlh")
    public void unsupportedDeviceLanguageFallsBackToHindi() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("hi", storedLanguage(activity));
    }
}
