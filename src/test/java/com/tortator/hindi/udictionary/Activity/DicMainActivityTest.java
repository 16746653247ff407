/*
 * Tests the dictionary screen in both directions and its sentence rows. DicMainActivity shows one
 * fragment at a time: WordSearchFragment for English to others and DictionaryFragment for the
 * reverse. Taps on the title swap them, and the chosen direction is kept for the next start.
 * Picking a suggested word shows its meaning, picture and sentences, logs a history row and allows
 * bookmarking and speech; each sentence row can be shared, spoken or added to favourites once. The
 * helpers read fragments, toasts, spans, pictures and database counts for the assertions.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dictionary.DictionaryDatabase;
import app.dictionary.adapter.DictionaryAdapter;
import app.dictionary2.DictionaryFragment;
import app.dictionary2.WordSearchFragment;
import fragment.BaseFragment;
import model.WordItem;

/** The word search screen and its sentence rows, as the home tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class DicMainActivityTest {

    private static DicMainActivity start() {
        return Robolectric.buildActivity(DicMainActivity.class).setup().get();
    }

    /**
     * Takes the first fragment in the manager's shown map; these tests expect exactly one to be
     * shown.
     */
    private static BaseFragment shown(DicMainActivity activity) {
        return activity.getSupportFragmentManager().shown.values().iterator().next();
    }

    /** Types the start of a word and, once the suggestions are filtered, picks the first from the drop-down. */
    private static void pick(AutoCompleteTextView search, String typed, String word) throws InterruptedException {
        search.setText(typed);
        // Suggestions are filtered asynchronously, so the loop sleeps and idles the main looper,
        // for up to 500 rounds of 10 ms, until the first suggestion is the wanted word.
        for (int i = 0; i < 500 && !word.equals(search.getAdapter().getItem(0)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        search.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting row 0 and completing act like a tap on it, which fills the box and shows the
        // word.
        search.setListSelection(0);
        search.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(DicMainActivity activity, int text) {
        // Compares only with the most recent toast, so each check must follow the action that
        // raised it.
        assertEquals(activity.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private static void tapClearIcon(AutoCompleteTextView search) {
        long now = SystemClock.uptimeMillis();
        // An up event one pixel inside the right edge lands on the end compound drawable, where
        // the clear icon sits.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 5, 0));
    }

    private static long rows(DictionaryDatabase data, String table, String word) {
        return DatabaseUtils.queryNumEntries(data.db, table, "word = ?", new String[] {word});
    }

    private static int pictureOf(ImageView view) {
        // Gives the resource id the shown drawable was made from, so pictures are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String bold(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Takes the first StyleSpan and returns the text it covers, which is the highlighted word.
        StyleSpan span = text.getSpans(0, text.length(), StyleSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** Taps a sentence row and answers its add-to-favourites question. */
    private static void answer(View row, int button) {
        row.performClick();
        // The latest alert dialog is the one this click opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share buttons start a chooser, so the text is read from the intent wrapped inside it.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void englishToOthersShowsMeaningPictureSentencesAndBookmarksSpeaksListensClears() throws InterruptedException {
        DicMainActivity activity = start();
        WordSearchFragment f = (WordSearchFragment) shown(activity);
        assertEquals(activity.getString(R.string.title_name_ento_others), activity.titleView.getText().toString());
        // Before a word is picked the body is hidden, and bookmarking has nothing to save.
        assertEquals(View.INVISIBLE, f.bodyLayout.getVisibility());
        f.bookmarkIcon.performClick();
        assertToast(activity, R.string.string_dic_no_word_for_bookmark);

        pick(f.searchInput, "app", "apple");
        assertEquals("apple", f.searchInput.getText().toString());
        assertEquals(View.VISIBLE, f.bodyLayout.getVisibility());
        // The meaning ends with a newline, so the comparisons include it.
        assertEquals("सेब\n", f.meaningText.getText().toString());
        assertEquals(R.raw.apple, pictureOf(f.pictureView));
        assertEquals("I eat an apple every day", ((WordItem) f.sentenceList.getItemAtPosition(0)).english);
        assertEquals(1, rows(f.dbHelper, f.dbHelper.historyTable, "apple"));

        // A tap on the picture opens a dialog with the same picture; its close button dismisses
        // it.
        f.pictureView.performClick();
        Dialog enlarged = ShadowDialog.getLatestDialog();
        assertEquals(R.raw.apple, pictureOf(enlarged.findViewById(R.id.imageView)));
        enlarged.findViewById(R.id.buttonClose).performClick();
        assertFalse(enlarged.isShowing());

        f.bookmarkIcon.performClick();
        assertToast(activity, R.string.string_dic_bookmark_successfully);
        // A second bookmark of the same word is refused, and the table keeps one row.
        f.bookmarkIcon.performClick();
        assertToast(activity, R.string.string_dic_already_exists_bookmark);
        assertEquals(1, rows(f.dbHelper, f.dbHelper.bookmarkTable, "apple"));
        f.speakIcon.performClick();
        assertEquals("apple", shadowOf(f.tts).getLastSpokenText());

        // The mic asks for speech recognition with request code 60, and the test feeds results
        // back for that request.
        f.micIcon.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(60, asked.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("house", "horse")));
        // A cancelled result is ignored even though it carries words.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, heard);
        assertEquals("", f.searchInput.getText().toString());
        // With RESULT_OK the first of the heard words goes into the box.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        assertEquals("house", f.searchInput.getText().toString());

        // The clear icon is present in the end slot once the box has text.
        assertTrue(f.searchInput.getCompoundDrawables()[2] != null);
        tapClearIcon(f.searchInput);
        assertEquals("", f.searchInput.getText().toString());
        assertEquals(View.INVISIBLE, f.bodyLayout.getVisibility());
        // Clearing empties the box, hides the body and drops the sentences.
        assertEquals(0, f.sentenceList.getCount());

        // A word with no phrase falls back to the sentences; with no raw picture the image is hidden.
        pick(f.searchInput, "ca", "cat");
        assertEquals(View.GONE, f.pictureView.getVisibility());
        assertEquals("The cat sat on the mat.", ((WordItem) f.sentenceList.getItemAtPosition(0)).english);
        // Unlike bookmarks, history takes a row for every lookup, so a second pick of cat makes
        // two rows.
        pick(f.searchInput, "ca", "cat");
        assertEquals(2, rows(f.dbHelper, f.dbHelper.historyTable, "cat"));
    }

    @Test
    public void titleSwitchesToOthersToEnglishOnceUnlockedAndNavigationReloadsOrCloses() throws InterruptedException {
        DicMainActivity activity = start();
        // The first title tap still leaves English to others shown; the second switches to
        // DictionaryFragment.
        activity.titleView.performClick();
        assertTrue(shown(activity) instanceof WordSearchFragment);
        WordSearchFragment first = (WordSearchFragment) shown(activity);
        activity.titleView.performClick();
        DictionaryFragment f = (DictionaryFragment) shown(activity);
        // The replaced fragment's speech engine is shut down with its view.
        assertTrue(shadowOf(first.tts).isShutdown());
        assertEquals(activity.getString(R.string.title_name_others_to_eng), activity.titleView.getText().toString());

        // Hindi input searches the reverse direction; the meaning shown is the English word with a
        // trailing newline.
        pick(f.searchField, "से", "सेब");
        assertEquals("सेब", f.searchField.getText().toString());
        assertEquals("apple\n", f.meaningText.getText().toString());
        assertEquals(R.raw.apple, pictureOf(f.meaningImage));
        f.meaningImage.performClick();
        Dialog enlarged = ShadowDialog.getLatestDialog();
        enlarged.findViewById(R.id.buttonClose).performClick();
        assertFalse(enlarged.isShowing());
        assertEquals("I eat an apple every day", ((WordItem) f.sentenceList.getItemAtPosition(0)).english);
        assertEquals(1, rows(f.data, f.data.historyTable, "सेब"));
        f.bookmarkButton.performClick();
        assertToast(activity, R.string.string_dic_bookmark_successfully);
        f.bookmarkButton.performClick();
        assertToast(activity, R.string.string_dic_already_exists_bookmark);
        f.pronounceButton.performClick();
        // Here the spoken text is the meaning, newline included, not the typed word.
        assertEquals("apple\n", shadowOf(f.tts).getLastSpokenText());
        tapClearIcon(f.searchField);
        assertEquals("", f.searchField.getText().toString());
        assertEquals(View.INVISIBLE, f.bodyLayout.getVisibility());

        // The direction is kept: the next start opens Others to English, a title tap turns back.
        DicMainActivity again = start();
        // A second activity reads the kept direction and opens with DictionaryFragment.
        assertTrue(shown(again) instanceof DictionaryFragment);
        DictionaryFragment others = (DictionaryFragment) shown(again);
        again.titleView.performClick();
        assertTrue(shown(again) instanceof WordSearchFragment);
        // Switching back shuts down the DictionaryFragment's speech engine as well.
        assertTrue(shadowOf(others.tts).isShutdown());
        assertEquals(again.getString(R.string.title_name_ento_others), again.titleView.getText().toString());

        // With tf true the navigation button puts up a new WordSearchFragment and the activity
        // stays open.
        again.prefs.editor.putBoolean("tf", true).commit();
        BaseFragment before = shown(again);
        again.toolbar.navigationButton.performClick();
        assertTrue(shown(again) instanceof WordSearchFragment && shown(again) != before);
        assertFalse(again.isFinishing());
        // With tf false the same button finishes the activity.
        again.prefs.editor.putBoolean("tf", false).commit();
        again.toolbar.navigationButton.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void sentenceRowsHighlightShareSayAndAddToFavouritesOnce() throws InterruptedException {
        // A word written with signs, and a sentence using it.
        DictionaryDatabase data = new DictionaryDatabase(RuntimeEnvironment.getApplication());
        // The rows go in before the activity starts, and the later pick of C++ finds them, so both
        // use the same database.
        data.db.execSQL("INSERT INTO engTbl (word, meaning) VALUES ('C++', 'सी++')");
        data.db.execSQL("INSERT INTO senTbl (word, pos, sentence) VALUES ('C++', 'noun', 'I write C++ at work.')");
        DicMainActivity activity = start();
        WordSearchFragment f = (WordSearchFragment) shown(activity);
        pick(f.searchInput, "app", "apple");
        ListView list = f.sentenceList;
        View row = list.getChildAt(0);
        // The word is bold in the sentence, and its meaning is bold in the translation.
        assertEquals("apple", bold(row.findViewById(R.id.textViewEnglishSentence)));
        assertEquals("सेब", bold(row.findViewById(R.id.textViewSentenceMeaning)));
        row.findViewById(R.id.imageViewShare).performClick();
        // Sharing joins the sentence and its translation with a newline.
        assertEquals("I eat an apple every day\nमैं हर दिन एक सेब खाता हूँ", sharedText(activity));
        row.findViewById(R.id.imageViewSay).performClick();
        assertEquals("I eat an apple every day",
                shadowOf(((DictionaryAdapter) list.getAdapter()).speaker.tts).getLastSpokenText());

        // Declining saves nothing; accepting saves once, and a repeat is refused with a toast.
        answer(row, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, DatabaseUtils.queryNumEntries(f.dbHelper.db, "sortlistTbl"));
        answer(row, AlertDialog.BUTTON_POSITIVE);
        assertToast(activity, R.string.string_successfully_added_favorite);
        answer(row, AlertDialog.BUTTON_POSITIVE);
        assertToast(activity, R.string.string_already_exists);
        assertEquals(1, DatabaseUtils.queryNumEntries(f.dbHelper.db, "sortlistTbl"));

        // A sentence with no meaning ("NA") hides the meaning line and shares the sentence alone.
        pick(f.searchInput, "ca", "cat");
        row = list.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.linearLayoutMeaning).getVisibility());
        assertEquals("cat", bold(row.findViewById(R.id.textViewEnglishSentence)));
        // With the meaning hidden, the row's second share button is the one used.
        row.findViewById(R.id.imageViewShare2).performClick();
        assertEquals("The cat sat on the mat.", sharedText(activity));

        // The word with signs is highlighted as it is written.
        pick(f.searchInput, "C+", "C++");
        TextView sentence = list.getChildAt(0).findViewById(R.id.textViewEnglishSentence);
        assertEquals("I write C++ at work.", sentence.getText().toString());
        // The plus signs are matched as plain characters, so the whole of C++ is bold.
        assertEquals("C++", bold(sentence));
    }
}
