/*
 * Robolectric tests for the favourites screen, whose pager has two pages: saved sentences, written
 * with addSortItem, and bookmarked words, inserted straight into the bookmark table by bookmark.
 * Each test seeds the database first and then opens the screen with open. It reads the current
 * page's list through list and drives rows and the delete-all dialog by clicking their views.
 * Reopening the screen builds a new activity, so its counts come from storage and show whether a
 * delete reached the database rather than only the adapter.
 */
package com.tortator.hindi.udictionary.Activity;

import static com.tortator.hindi.udictionary.Activity.ContentFragmentWBIndexTest.laidOut;
import static com.tortator.hindi.udictionary.Activity.ContentFragmentWBIndexTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowTextToSpeech;

import app.dictionary.DictionaryDatabase;

@RunWith(RobolectricTestRunner.class)
public class FavActiityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Saves a word the way the word search's bookmark icon does. */
    private static void bookmark(DictionaryDatabase db, String word, String meaning) {
        // Only word and meaning are read back by the tests; part of speech and the sentence column
        // get fixed filler values.
        ContentValues values = new ContentValues();
        values.put(db.wordColumn, word);
        values.put(db.meaningColumn, meaning);
        values.put(db.posColumn, "noun");
        values.put(db.sentenceAltColumn, " ");
        // Goes straight to the SQLite handle, so no screen code runs; the row is seen only by a
        // screen opened afterwards.
        db.db.insert(db.bookmarkTable, null, values);
    }

    private static FavActiity open() {
        // setup drives the activity through create, start and resume; the idle then runs anything
        // those steps posted to the main looper before the caller reads a view.
        FavActiity activity = Robolectric.buildActivity(FavActiity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list of the page the pager shows. */
    private static ListView list(FavActiity activity) {
        return laidOut(activity.viewPager.findViewById(R.id.listViewSentence));
    }

    /**
     * Opens the delete-all confirmation for the current page and answers it with the given button;
     * the idle lets the list refresh run before any count is checked.
     */
    private static void answerDeleteAll(FavActiity activity, int button) {
        activity.viewPager.findViewById(R.id.imageViewDeleteAll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * addSortItem takes the Hindi meaning first and the English sentence second, so
     * textViewEnglishVerb shows the second argument; email and copy both send the English and the
     * meaning joined by a newline.
     */
    @Test
    public void savedSentencesAndBookmarkedWordsAreShownUsedAndDeleted() {
        DictionaryDatabase db = new DictionaryDatabase(app);
        db.addSortItem("सुप्रभात", "Good morning");
        db.addSortItem("शुभ रात्रि", "Good night");
        bookmark(db, "water", "पानी");
        bookmark(db, "book", "किताब");
        FavActiity activity = open();
        // Tab 0 is the sentence page; tab 1, clicked later, is the bookmarked words.
        TextView phrasesTab = (TextView) activity.tabLayout.getChildAt(0);
        assertEquals("Phrases", phrasesTab.getText().toString());

        ListView list = list(activity);
        assertEquals(2, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("Good morning", text(row, R.id.textViewEnglishVerb));
        assertEquals("सुप्रभात", text(row, R.id.textViewSentenceMeaning));
        row.findViewById(R.id.imageViewSpeak).performClick();
        assertEquals("Good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        row.findViewById(R.id.imageViewEmail).performClick();
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("message/rfc822", email.getType());
        assertEquals("Good morning\nसुप्रभात", email.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.imageViewCopy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Good morning\nसुप्रभात", clip.getPrimaryClip().getItemAt(0).getText().toString());

        EditText search = activity.viewPager.findViewById(R.id.editText);
        // Matching ignores case: "NIGHT" keeps only "Good night". The list is fetched again so its
        // children belong to the filtered adapter.
        search.setText("NIGHT");
        list = list(activity);
        assertEquals(1, list.getCount());
        assertEquals("Good night", text(list.getChildAt(0), R.id.textViewEnglishVerb));
        // Removing the only filtered row empties the filtered list; the reopened screen below
        // shows that only Good morning is left in storage.
        list.getChildAt(0).findViewById(R.id.imageViewShotList).performClick();
        assertEquals(0, list.getCount());

        activity.tabLayout.getChildAt(1).performClick();
        list = list(activity);
        assertEquals(2, list.getCount());
        // The word page also filters by the Hindi meaning: "पानी" keeps only the water bookmark.
        activity.viewPager.<EditText>findViewById(R.id.editText).setText("पानी");
        list = list(activity);
        assertEquals(1, list.getCount());
        assertEquals("water", text(list.getChildAt(0), R.id.textViewWord));
        list.getChildAt(0).findViewById(R.id.imageViewDelete).performClick();
        assertEquals(0, list.getCount());

        // A deleted row stays deleted when the screen is opened again.
        activity = open();
        list = list(activity);
        // The new screen's search box starts empty, so the single row means exactly one of the two
        // sentences survives.
        assertEquals(1, list.getCount());
        assertEquals("Good morning", text(list.getChildAt(0), R.id.textViewEnglishVerb));
        // A confirmed delete-all empties only the current page: switching tabs still finds the
        // book bookmark.
        answerDeleteAll(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list(activity).getCount());
        activity.tabLayout.getChildAt(1).performClick();
        list = list(activity);
        assertEquals(1, list.getCount());
        assertEquals("book", text(list.getChildAt(0), R.id.textViewWord));
        answerDeleteAll(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list(activity).getCount());

        // A third screen shows that both delete-alls reached the database.
        activity = open();
        assertEquals(0, list(activity).getCount());
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(0, list(activity).getCount());
    }

    @Test
    public void sentenceWithoutMeaningSendsItsEnglishAloneAndRefusedDeleteAllKeepsRows() {
        // A sentence row saved from the word search has the meaning "NA".
        new DictionaryDatabase(app).addSortItem("NA", "The cat sat on the mat.");
        FavActiity activity = open();
        answerDeleteAll(activity, DialogInterface.BUTTON_NEGATIVE);
        View row = list(activity).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.textViewSentenceMeaning).getVisibility());
        row.findViewById(R.id.imageViewEmail).performClick();
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("The cat sat on the mat.", email.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.imageViewCopy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("The cat sat on the mat.", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // open() builds a fresh activity, so the count of 1 comes from storage, not from the first
        // screen's adapter.
        assertEquals(1, list(open()).getCount());
    }
}
