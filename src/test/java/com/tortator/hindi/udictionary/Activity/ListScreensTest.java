/*
 * Robolectric tests for the vocabulary list, the phrase list and the lookup history. Each screen
 * has a search box that filters rows and a clear icon on its right edge. The list helper idles the
 * main looper and then measures and lays the ListView out at a fixed size, because rows only exist
 * as children after layout. Callers fetch it again after each filter change so they read fresh
 * rows. One test checks that the vocabulary data is reloaded when a stored version changes. The
 * history test reads its table directly to prove that delete-all reached storage.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.dictionary.DictionaryDatabase;
import app.dictionary.NnDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity a) {
        idle();
        ListView lv = a.findViewById(R.id.listViewSentence);
        // Unspecified measure specs followed by a tall fixed box, so the first rows are created as
        // children and getChildAt can read them.
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 4000);
        return lv;
    }

    /**
     * i counts laid-out children, which equals the adapter position only while the list is
     * scrolled to the top.
     */
    private static String rowText(ListView lv, int i, int id) {
        return ((TextView) lv.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void vocabularyListsFiltersClearsSharesAndSays() {
        ContentFragmentListVocabulary a = Robolectric.buildActivity(ContentFragmentListVocabulary.class).setup().get();
        ListView lv = list(a);
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals("abandon", rowText(lv, 0, R.id.textViewEnglishVerb));
        EditText box = a.findViewById(R.id.editText);
        // Matching ignores case, so "ACCUR" keeps one word; the Hindi "प्रचुर" matches by meaning
        // and puts abundant in row 0.
        box.setText("ACCUR");
        assertEquals(1, lv.getAdapter().getCount());
        box.setText("प्रचुर");
        lv = list(a);
        assertEquals("abundant", rowText(lv, 0, R.id.textViewEnglishVerb));
        // Index 2 of the compound drawables is the right-hand one, present only while the box
        // holds text.
        assertNotNull(box.getCompoundDrawables()[2]);
        // An ACTION_UP at x = width - 1 lands on the clear icon: the text empties, the icon goes
        // and all 10 rows return.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getWidth() - 1, 5, 0));
        assertEquals("", box.getText().toString());
        assertNull(box.getCompoundDrawables()[2]);
        assertEquals(10, lv.getAdapter().getCount());
        lv = list(a);
        // Row 1 is abundant again. The share text puts the Hindi meaning first, then the English
        // word, as in "प्रचुर\nabundant".
        lv.getChildAt(1).findViewById(R.id.imageViewShare).performClick();
        Intent sent = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("प्रचुर\nabundant", sent.getStringExtra(Intent.EXTRA_TEXT));
        lv.getChildAt(1).findViewById(R.id.imageViewSay).performClick();
        // Speech gets only the English word, not the meaning.
        assertEquals("abundant", shadowOf(a.vocabularyAdapter.speaker.tts).getLastSpokenText());
    }

    @Test
    public void vocabularyKeepsItsCopyUntilTheStoredVersionChanges() {
        new NnDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("wbTbl", null, null);
        ContentFragmentListVocabulary a = Robolectric.buildActivity(ContentFragmentListVocabulary.class).setup().get();
        assertEquals(0, list(a).getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty).getVisibility());
        SharedPreferences prefs = a.getSharedPreferences("mypreferences", 0);
        prefs.edit().putInt("version", 2).commit();
        a = Robolectric.buildActivity(ContentFragmentListVocabulary.class).setup().get();
        assertEquals(10, list(a).getAdapter().getCount());
        assertEquals(1, prefs.getInt("version", 0));
    }

    @Test
    public void phrasesListFilterShareSayAndTapAddsToFavouritesOnce() {
        ContentFragmentPhraseList a = Robolectric.buildActivity(ContentFragmentPhraseList.class).setup().get();
        ListView lv = list(a);
        // Nine phrases; "how" matches two of them.
        assertEquals(9, lv.getAdapter().getCount());
        EditText box = a.findViewById(R.id.editText);
        box.setText("how");
        assertEquals(2, lv.getAdapter().getCount());
        box.setText("पानी");
        lv = list(a);
        assertEquals("Please give me some water", rowText(lv, 0, R.id.textViewEnglishVerb));
        lv.getChildAt(0).findViewById(R.id.imageViewShare).performClick();
        // Phrase sharing wraps the send intent in a chooser, so the text is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("Please give me some water\nकृपया मुझे थोड़ा पानी दीजिए",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        lv.getChildAt(0).findViewById(R.id.imageViewSay).performClick();
        assertEquals("Please give me some water", shadowOf(a.phraseadapter.speaker.tts).getLastSpokenText());
        // The same row is tapped and confirmed twice: the first tap adds it and the second finds
        // it already saved, as the two toasts show in order.
        String[] toasts = {"Added to favourites", "Already in favourites"};
        for (String toast : toasts) {
            lv.getChildAt(0).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(4, a.phraseadapter.preferences.preferences.getInt("memory", 0));
        // sortlistTbl holds one row after two confirmations, so the duplicate is also refused in
        // storage.
        Cursor c = a.database.db.rawQuery("SELECT sentence, meaning FROM sortlistTbl", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Please give me some water", c.getString(0));
        c.close();
    }

    @Test
    public void historyShowsLookupsFiltersClearsAndDeletesAllAfterConfirming() {
        DictionaryDatabase d = new DictionaryDatabase(RuntimeEnvironment.getApplication());
        // Two lookups are seeded into the history table. The filter matches Hindi meanings and
        // English words, the latter ignoring case.
        for (String[] row : new String[][]{{"book", "किताब"}, {"cat", "बिल्ली"}}) {
            ContentValues values = new ContentValues();
            values.put(d.wordColumn, row[0]);
            values.put(d.meaningColumn, row[1]);
            values.put(d.posColumn, " ");
            d.db.insert(d.historyTable, null, values);
        }
        DicFragmentHistory a = Robolectric.buildActivity(DicFragmentHistory.class).setup().get();
        ListView lv = list(a);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("किताब", rowText(lv, 0, R.id.textViewMeaning));
        EditText box = a.findViewById(R.id.editText);
        box.setText("बिल्");
        lv = list(a);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("cat", rowText(lv, 0, R.id.textViewWord));
        box.setText("BOO");
        assertEquals(1, lv.getAdapter().getCount());
        // The width check shows layout ran, so x = 1 is well left of the clear icon and must not
        // clear the text.
        assertTrue(box.getWidth() > 100);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 5, 0));
        assertEquals("BOO", box.getText().toString());
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getWidth() - 1, 5, 0));
        assertEquals("", box.getText().toString());
        assertNull(box.getCompoundDrawables()[2]);
        assertEquals(2, lv.getAdapter().getCount());
        // Negative first, which must keep both rows; positive second, which deletes them all and
        // shows the empty view.
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int button : buttons) {
            a.findViewById(R.id.imageViewDeleteAll).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? 2 : 0, list(a).getAdapter().getCount());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty).getVisibility());
        // dicHistoryTbl is queried directly so the test proves the rows are gone from storage, not
        // just from the list.
        Cursor c = d.db.rawQuery("SELECT * FROM dicHistoryTbl", null);
        assertEquals(0, c.getCount());
        c.close();
    }
}
