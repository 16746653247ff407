/*
 * Drives the translator screen against a local TranslateServer whose url replaces the static
 * translateEndpoint before each activity is built. The static language codes are also reset to en
 * and hi first. Translations run as AsyncTasks on the serial executor: finishTasks queues a latch
 * behind them and then idles the main looper, so their posted results reach the list. The
 * RecyclerView helpers idle for a further simulated second so that rows are bound and laid out
 * before their views are read. The tests cover text, keyboard and speech input, the language
 * pickers and swap, and every row and dialog action.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    TranslateServer server;
    Trasltor_MainActivity a;

    @Before
    public void start() throws Exception {
        // Each test gets its own server; stop closes it, and the first test also closes it early
        // so that a request gets no answer.
        server = new TranslateServer(0);
        Trasltor_MainActivity.translateEndpoint = server.url();
        Trasltor_MainActivity.inputLangCode = "en";
        Trasltor_MainActivity.outputLangCode = "hi";
        a = Robolectric.buildActivity(Trasltor_MainActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Waits for the translate tasks started so far (they run one after another), then runs what they posted. */
    void finishTasks() throws InterruptedException {
        backgroundDone();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void backgroundDone() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in submission order, so the countdown runs only after every
        // earlier translate task has left the executor.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Sends text through the translate button and waits until its row is posted and shown.
     */
    void type(String text) throws InterruptedException {
        a.inputText.setText(text);
        a.translateButton.performClick();
        finishTasks();
    }

    /** The list binds and lays out its rows, and ends its animations, on the frames that follow a change. */
    int shownRows() {
        // Idling for a simulated second runs RecyclerView's frame callbacks and item animations;
        // the child count is of attached rows, not of adapter items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a.resultList.getChildCount();
    }

    View row(int i, int id) {
        // Scrolling first makes sure a view holder exists for position i, since
        // findViewHolderForAdapterPosition returns null for positions without one.
        a.resultList.scrollToPosition(i);
        shownRows();
        return a.resultList.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    String text(int i, int id) {
        return ((TextView) row(i, id)).getText().toString();
    }

    String sharedText() {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, whose wrapped send intent carries the text.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    String clip() {
        return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void typedAndSpokenTextBecomeTranslatedRowsBlankIsRefusedNoAnswerAddsNoRow() throws Exception {
        // Whitespace-only input counts as blank and is refused with a toast.
        type("   ");
        assertEquals("First write the text here", ShadowToast.getTextOfLatestToast());
        // A successful send clears the input box and speaks the output; the expected output keeps
        // the input's word order and its & and / symbols.
        type("Hello friend & I love water / food");
        assertEquals("", a.inputText.getText().toString());
        assertEquals("नमस्ते दोस्त & मैं प्यार पानी / खाना", text(0, R.id.tv_output));
        assertEquals(Arrays.asList("Hello friend & I love water / food", "English", "Hindi"),
                Arrays.asList(text(0, R.id.tv_input), text(0, R.id.tv_languageinput), text(0, R.id.tv_languageoutput)));
        assertTrue(((ImageView) row(0, R.id.iv_flag_input)).getDrawable() != null);
        assertEquals("नमस्ते दोस्त & मैं प्यार पानी / खाना", shadowOf(a.textToSpeech).getLastSpokenText());

        a.inputText.setText("good morning");
        // The keyboard's done action starts the same translation as the button.
        a.inputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        finishTasks();
        assertEquals("अच्छा सुबह", text(1, R.id.tv_output));

        // The output-side microphone: Hindi speech, translated into English.
        a.outputSpeakerButton.performClick();
        // The recognizer is asked for Hindi, and the result comes back as if the speech had been
        // recognised.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("hi", request.getStringExtra("android.speech.extra.LANGUAGE"));
        Intent result = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS",
                new ArrayList<>(Arrays.asList("पानी अच्छा है")));
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        finishTasks();
        assertEquals(Arrays.asList("पानी अच्छा है", "water good is", "Hindi", "English"), Arrays.asList(text(2, R.id.tv_input),
                text(2, R.id.tv_output), text(2, R.id.tv_languageinput), text(2, R.id.tv_languageoutput)));
        // A row from the output-side microphone has English as its target, the reverse of the
        // typed direction.
        assertEquals("en", a.translations.get(2).targetLangCode);
        assertEquals(Arrays.asList(R.drawable.hindi, R.drawable.english),
                Arrays.asList(resId(2, R.id.iv_flag_input), resId(2, R.id.iv_flag_output)));

        // The text goes URL-encoded, and the list takes the row on the main thread only.
        a.inputText.setText("water? food + love #1");
        a.translateButton.performClick();
        // backgroundDone waits only for the background work, so the size of 3 shows the row is not
        // added off the main thread; it appears after the looper idles.
        backgroundDone();
        assertEquals(3, a.translations.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("पानी? खाना + प्यार #1", text(3, R.id.tv_output));

        server.close();
        // The closed server gives no answer, so both counts stay at the 4 rows from before.
        type("hello");
        assertEquals(4, a.translations.size());
        assertEquals(4, a.resultList.getAdapter().getItemCount());
    }

    /**
     * Opens one side's picker and clicks the language's index in languageNames. indexOf uses exact
     * equality, so names must match exactly, trailing spaces included; the index is returned for
     * comparison with the stored value.
     */
    int pick(View label, String language) {
        label.performClick();
        int i = a.languageNames.indexOf(language);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        return i;
    }

    /**
     * Reads a picker's saved index from the default preferences; the input side's key is
     * pret_input and the output side's is pref_output.
     */
    int stored(String key) {
        return PreferenceManager.getDefaultSharedPreferences(a).getInt(key, 8);
    }

    @Test
    public void pickersSetLanguageAndSwapExchangesBoth() throws Exception {
        // Each pick sets the label text, the static code, the flag resource and the stored index
        // for its side.
        int hindi = pick(a.inputLanguageView, "Hindi");
        int french = pick(a.outputLanguageView, "French");
        assertEquals(Arrays.asList("Hindi", "hi-IN", R.drawable.hindi, hindi, "French", "fr-FR", R.drawable.french, french),
                Arrays.asList(a.inputLanguageView.getText().toString(), Trasltor_MainActivity.inputLangCode, a.inputFlagResId,
                        stored("pret_input"), a.outputLanguageView.getText().toString(), Trasltor_MainActivity.outputLangCode,
                        a.outputFlagResId, stored("pref_output")));
        // Swap exchanges all four values between the two sides.
        a.swapButton.performClick();
        assertEquals(Arrays.asList("French", "fr-FR", R.drawable.french, french, "Hindi", "hi-IN", R.drawable.hindi, hindi),
                Arrays.asList(a.inputLanguageView.getText().toString(), Trasltor_MainActivity.inputLangCode, a.inputFlagResId,
                        stored("pret_input"), a.outputLanguageView.getText().toString(), Trasltor_MainActivity.outputLangCode,
                        a.outputFlagResId, stored("pref_output")));
        // The row records French to Hindi; speaking it sets the speech locale to hi-IN from the
        // output side's code.
        type("hello");
        assertEquals(Arrays.asList("French", "Hindi"), Arrays.asList(text(0, R.id.tv_languageinput), text(0, R.id.tv_languageoutput)));
        row(0, R.id.iv_mice).performClick();
        Locale spoken = shadowOf(a.textToSpeech).getCurrentLanguage();
        assertEquals(Arrays.asList("hi", "IN"), Arrays.asList(spoken.getLanguage(), spoken.getCountry()));

        // Each name gets its own code, on both sides.
        String[][] codes = {{"Chinese Simplified  ", "zh-CN"}, {"Chinese Traditional", "zh-TW"}, {"Corsican", "co"},
                {"Croatian", "hr-HR"}, {"Czech", "cs-CZ"}, {"Danish", "da-DK"}, {"Japanese", "ja-JP"}, {"Hawaiian", "haw"},
                {"Sundanese", "su"}, {"Basque", "eu"}, {"Tajik", "tg"}, {"Xhosa", "xh"}};
        for (String[] code : codes) {
            pick(a.inputLanguageView, code[0]);
            pick(a.outputLanguageView, code[0]);
            assertEquals(Arrays.asList(code[1], code[1]), Arrays.asList(Trasltor_MainActivity.inputLangCode, Trasltor_MainActivity.outputLangCode));
        }

        // Reopened, the screen shows English and Hindi and translates between them.
        a = Robolectric.buildActivity(Trasltor_MainActivity.class).setup().get();
        // The loop left both sides on Xhosa, yet the rebuilt screen shows English and Hindi and
        // translates hello to नमस्ते.
        type("hello");
        assertEquals(Arrays.asList("English", "Hindi", "नमस्ते"),
                Arrays.asList(a.inputLanguageView.getText().toString(), a.outputLanguageView.getText().toString(), text(0, R.id.tv_output)));
    }

    /**
     * Gets the drawable resource an ImageView was created from, through the drawable's shadow.
     */
    int resId(int i, int id) {
        return shadowOf(((ImageView) row(i, id)).getDrawable()).getCreatedFromResId();
    }

    int heart(int i) {
        return resId(i, R.id.btn_favorite);
    }

    /**
     * Tapping row 0's translated text opens the edit dialog, taken as the latest dialog shown.
     */
    Dialog openEdit() {
        row(0, R.id.translated_text_container).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowActionsDoWhatTheCodeSays() throws Exception {
        type("hello");
        type("water");
        // Only one row's buttons are open at a time: opening row 0 closes row 1, and a second tap
        // closes row 0.
        row(1, R.id.btn_dropdown).performClick();
        assertEquals(View.VISIBLE, row(1, R.id.layout_buttons).getVisibility());
        row(0, R.id.btn_dropdown).performClick();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE),
                Arrays.asList(row(0, R.id.layout_buttons).getVisibility(), row(1, R.id.layout_buttons).getVisibility()));
        row(0, R.id.btn_dropdown).performClick();
        assertEquals(View.GONE, row(0, R.id.layout_buttons).getVisibility());

        // The heart toggles both its icon and the translation's membership in selectedItems.
        row(0, R.id.btn_favorite).performClick();
        assertTrue(a.selectedItems.contains(a.translations.get(0)));
        assertEquals(Arrays.asList(R.drawable.heart_fill, R.drawable.heart_line), Arrays.asList(heart(0), heart(1)));
        row(0, R.id.btn_favorite).performClick();
        assertEquals(R.drawable.heart_line, heart(0));
        assertTrue(a.selectedItems.isEmpty());

        row(0, R.id.iv_mice).performClick();
        assertEquals("नमस्ते", shadowOf(a.textToSpeech).getLastSpokenText());
        row(1, R.id.iv_share).performClick();
        assertEquals("पानी", sharedText());
        row(1, R.id.iv_copy).performClick();
        assertEquals("पानी", clip());
        // Delete removes row 1, leaving one attached row.
        row(1, R.id.iv_delete).performClick();
        assertEquals(1, shownRows());

        Dialog dialog = openEdit();
        EditText edit = dialog.findViewById(R.id.edit_text);
        assertEquals("नमस्ते", edit.getText().toString());
        // An empty save is refused with a toast, and the dialog stays open.
        edit.setText("");
        dialog.findViewById(R.id.btn_dialog_save).performClick();
        assertEquals("No Text Found", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        edit.setText("namaste");
        // Copy takes the edited text even before it is saved.
        dialog.findViewById(R.id.btn_dialog_copy).performClick();
        assertEquals("namaste", clip());
        dialog.findViewById(R.id.btn_dialog_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("namaste", text(0, R.id.tv_output));

        dialog = openEdit();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("unsaved");
        // Share sends the saved output, not the unsaved edit, and closes the dialog.
        dialog.findViewById(R.id.btn_dialog_share).performClick();
        assertEquals("namaste", sharedText());
        assertFalse(dialog.isShowing());
        dialog = openEdit();
        dialog.findViewById(R.id.btn_dialog_close).performClick();
        assertFalse(dialog.isShowing());
        // Delete from the dialog removes the last row.
        openEdit().findViewById(R.id.btn_dialog_delete).performClick();
        assertEquals(0, shownRows());
    }
}
