/*
 * Runs a translation screen: text typed into the input field, or heard through speech recognition,
 * is sent to a web translation endpoint by a background TranslateTask, and each result becomes a
 * TranslationEntry that is shown in a RecyclerView list and read aloud with TextToSpeech. Two
 * language pickers and a swap button set the static inputLangCode and outputLangCode together with
 * matching names and flag resources, and they save the chosen list indices in the default
 * SharedPreferences. The fromInput flag is set by whichever control started a request and decides
 * the direction: true means input to output, false means the reverse, and TranslateTask,
 * addTranslation and onInit all read it. Results travel from the background thread through the
 * responseBuffer and translatedText fields, and addTranslation posts the list change to the UI
 * thread. showEditDialog opens a dialog that can copy, edit, delete or share one entry by its
 * index.
 */
package com.tortator.hindi.udictionary.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.hindi.udictionary.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import adapter.TranslationAdapter;
import helper.ShareHelper;
import model.TranslationEntry;
import picker.LanguagePickerDialog;
import picker.LanguageSelectListener;
import util.BorderHelper;

/**
 * Keeps all screen state in instance fields except the two static language codes, the static flag
 * drawable and the counter. It is the init listener of its own TextToSpeech engine, which
 * speakEntry creates on first use and onDestroy shuts down.
 */
public class Trasltor_MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, TranslationAdapter.TranslationListener {
    /**
     * Steps through 1 to 5 each time a spoken result starts a translation in onActivityResult, so
     * 5 wraps back to 1. Because it is static, it survives across instances of this activity
     * within one process.
     */
    public static int cycleCounter = 1;
    /**
     * The language codes are static and default to English to Hindi, as onCreate sets them. The
     * pickers and the swap button change them, and TranslateTask and speech read them when they run.
     */
    public static String inputLangCode = "en";
    /**
     * This static field is overwritten with the input flag every time addTranslation builds an
     * entry, in either direction.
     */
    public static Drawable inputFlagDrawable;
    public static String outputLangCode = "hi";
    /** Where TranslateTask sends its requests: the real endpoint unless set (or -Dtranslate.endpoint) to a stand-in. */
    public static String translateEndpoint = System.getProperty("translate.endpoint", "https://translate.googleapis.com");
    public EditText inputText;
    public ImageView inputSpeakerButton;
    public TextView inputLanguageView;
    /**
     * Display name of the input side. The swap button exchanges it with outputLanguageName, and
     * addTranslation copies it into each entry as the source or the target name, depending on
     * fromInput.
     */
    public String inputLanguageName;
    /**
     * Source text of the latest request. translate and onActivityResult set it, and addTranslation
     * copies it into the entry after the response arrives.
     */
    public String inputSentence;
    /**
     * Resource id of the input flag. addTranslation turns it into a Drawable only when a result is
     * added, so the flag shown is the one selected at that moment.
     */
    public int inputFlagResId = R.drawable.english;
    /**
     * True when the request came from the text field or the input mic, and false when it came from
     * the output mic. It picks sl/tl in TranslateTask, the entry layout in addTranslation and the
     * speech locale in onInit.
     */
    public boolean fromInput;
    /**
     * Whole text of the raw languages resource. In this class it only decides whether the pickers
     * and the swap button get wired.
     */
    public String languagesData;
    /**
     * Names from the language_in string array, kept in array order. Picker index i and the saved
     * preference values are indices into this list.
     */
    public ArrayList<String> languageNames = new ArrayList<>();
    public TextView outputLanguageView;
    public String outputLanguageName;
    public ImageView outputSpeakerButton;
    public int outputFlagResId = R.drawable.hindi;
    /**
     * Passed to the adapter together with translations. The code here never reads or writes it
     * directly.
     */
    public ArrayList selectedItems = new ArrayList<>();
    public ShareHelper shareHelper;

    public ImageView swapButton;

    /**
     * Latest cleaned translation. It is written on the background thread and read by
     * addTranslation and onInit.
     */
    public String translatedText;
    public ImageView translateButton;
    /**
     * Raw response lines of the latest request, appended without line breaks. It is set to null at
     * the start of every request.
     */
    public StringBuffer responseBuffer;
    public RecyclerView resultList;
    public TranslationAdapter resultAdapter;
    public TextToSpeech textToSpeech;
    /**
     * The list behind resultAdapter. Changes show up only after a notifyDataSetChanged call, which
     * is why each change below is followed by one.
     */
    public ArrayList<TranslationEntry> translations = new ArrayList<>();

    /**
     * Creates the speech engine on first use, with this activity as its init listener, so onInit
     * also speaks the latest translatedText. Queue mode QUEUE_ADD lets utterances play in turn
     * instead of cutting each other off. i must be a valid index into translations.
     */
    public final void speakEntry(int i) {
        if (this.textToSpeech == null) {
            this.textToSpeech = new TextToSpeech(getApplicationContext(), this);
        }
        this.textToSpeech.setLanguage(Locale.forLanguageTag(this.translations.get(i).targetLangCode));
        this.textToSpeech.speak(this.translations.get(i).translatedText, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Every button handler captures translationIndex when the dialog opens. That index must still
     * point at the same entry when a button is tapped, because the handlers do not look the entry
     * up again.
     */
    public final void showEditDialog(final int translationIndex) {
        TranslationEntry entry = this.translations.get(translationIndex);
        final Dialog dialog = new Dialog(this);
        if (dialog.getWindow() != null) {
            // Window.FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.dialog_edit);
        final EditText editText = dialog.findViewById(R.id.edit_text);
        // The field starts with the entry's stored translation, so copy and save work on whatever
        // the user has edited since.
        editText.append(this.translations.get(translationIndex).translatedText);
        final Dialog editDialog = dialog;
        ((ImageView) dialog.findViewById(R.id.btn_dialog_copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy reads the field rather than the stored entry, so unsaved edits are what
                // reach the clipboard. An empty field only shows a toast and leaves the clipboard
                // unchanged.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(Trasltor_MainActivity.this, "No Text Found", Toast.LENGTH_SHORT).show();
                } else if (editDialog != null) {
                    ((ClipboardManager) Trasltor_MainActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", editText.getText().toString()));
                    Toast.makeText(Trasltor_MainActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((ImageView) dialog.findViewById(R.id.btn_dialog_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save refuses empty text, so an entry cannot be saved with a blank translation
                // through this dialog.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(Trasltor_MainActivity.this, "No Text Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (editDialog != null) {
                    TranslationEntry entry = translations.get(translationIndex);
                    // The entry is changed in place first. The remove and add at the same index
                    // then keep its position: [A,B,C] with index 1 becomes [A,C] and then
                    // [A,B',C].
                    entry.translatedText = editText.getText().toString();
                    translations.remove(translationIndex);
                    translations.add(translationIndex, entry);
                    resultAdapter.notifyDataSetChanged();
                    editDialog.dismiss();
                }
            }
        });
        ((ImageView) dialog.findViewById(R.id.btn_dialog_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete has no empty-text check. Removing shifts every later entry down by one,
                // so deleting index 0 from [A,B,C] leaves B at index 0.
                translations.remove(translationIndex);
                resultAdapter.notifyDataSetChanged();
                if (editDialog != null) {
                    editDialog.dismiss();
                }
            }
        });
        ((ImageView) dialog.findViewById(R.id.btn_dialog_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share sends the stored translation, not the field, so unsaved edits in the
                // dialog are not shared.
                shareHelper.share(translations.get(translationIndex).translatedText);
                if (editDialog != null) {
                    editDialog.dismiss();
                }
            }
        });
        ((ImageView) dialog.findViewById(R.id.btn_dialog_close)).setOnClickListener(new DialogDismissListener(editDialog));
        dialog.show();
    }

    public final void translate() {
        // Text made only of whitespace is rejected by the trim check. Other text is passed on
        // untrimmed, and TranslateTask trims it itself.
        if (this.inputText.getText().toString().trim().equals("")) {
            Toast.makeText(this, "First write the text here", Toast.LENGTH_SHORT).show();
            return;
        }
        // The direction has to be set before the task starts, because the task reads fromInput
        // while it builds the URL.
        this.fromInput = true;
        TranslateTask translateTask = new TranslateTask();
        String inputString = this.inputText.getText().toString();
        // inputSentence keeps the source text for addTranslation, because the field is cleared at
        // the end of this method, long before the response arrives.
        this.inputSentence = inputString;
        // execute returns at once, so the keyboard is hidden and the field cleared while the
        // request is still running.
        translateTask.execute(new String[]{inputString});
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus, because the window token comes
        // from that view.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        this.inputText.setText("");
    }

    /**
     * Builds an entry from inputSentence and translatedText, then appends it, refreshes the list and
     * speaks it on the UI thread. TranslateTask calls it off the UI thread.
     */
    public final void addTranslation() {
        Drawable sourceDrawable;
        final TranslationEntry entry = new TranslationEntry();
        // Input-side request. With the default languages this gives English as source and Hindi as
        // target, with targetLangCode "hi" from outputLangCode.
        if (this.fromInput) {
            entry.sourceText = this.inputSentence;
            entry.translatedText = this.translatedText;
            entry.sourceLanguageName = this.inputLanguageName;
            entry.targetLanguageName = this.outputLanguageName;
            inputFlagDrawable = getResources().getDrawable(this.inputFlagResId);
            Drawable outputFlagDrawable = getResources().getDrawable(this.outputFlagResId);
            entry.sourceFlag = inputFlagDrawable;
            entry.targetFlag = outputFlagDrawable;
            entry.targetLangCode = outputLangCode;
        } else {
            entry.sourceText = this.inputSentence;
            entry.translatedText = this.translatedText;
            entry.sourceLanguageName = this.outputLanguageName;
            entry.targetLanguageName = this.inputLanguageName;
            inputFlagDrawable = getResources().getDrawable(this.inputFlagResId);
            sourceDrawable = getResources().getDrawable(this.outputFlagResId);
            entry.sourceFlag = sourceDrawable;
            entry.targetFlag = inputFlagDrawable;
            entry.targetLangCode = inputLangCode;
        }
        // The entry is built on the calling thread, but the list is changed, the adapter notified
        // and the entry spoken on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Doing the add here keeps every change to translations on the UI thread, which is
                // where the adapter reads the list.
                translations.add(entry);
                // This already runs on the UI thread, where runOnUiThread executes the
                // AdapterRefresher at once, so the list is refreshed before speakEntry is called.
                runOnUiThread(new AdapterRefresher());
                // The new entry is last, so its index is size() - 1. After the third result, for
                // example, that index is 2.
                speakEntry(translations.size() - 1);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same no-title request as the dialog, and it likewise has to come before
        // setContentView. On the next line, FLAG_FULLSCREEN is given as both the value and
        // the mask.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trasltor__main);
        new FrameLayout.LayoutParams(Resources.getSystem().getDisplayMetrics().widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT).gravity = Gravity.CENTER;
        // Copies the names in array order. That order fixes the indices the pickers report and the
        // values stored under "pret_input" and "pref_output".
        for (String language : getResources().getStringArray(R.array.language_in)) {
            this.languageNames.add(language);
        }
        this.inputLanguageView = findViewById(R.id.sp_input_language);
        this.outputLanguageView = findViewById(R.id.sp_output_language);
        this.swapButton = findViewById(R.id.languageswap);
        this.inputText = findViewById(R.id.ContentText);
        TextView titleView = findViewById(R.id.tvspinner);
        this.inputSpeakerButton = findViewById(R.id.iv_input_speaker);
        this.translateButton = findViewById(R.id.translate);
        this.outputSpeakerButton = findViewById(R.id.iv_output_speaker);
        this.resultList = findViewById(R.id.recycleView);
        // Labels, names and the static codes start as English and Hindi, "en" and "hi".
        inputLangCode = "en";
        outputLangCode = "hi";
        this.inputLanguageView.setText("English");
        this.outputLanguageView.setText("Hindi");
        this.inputLanguageName = "English";
        this.outputLanguageName = "Hindi";
        // shareHelper is also used by TranslateTask to clean raw responses, so it must exist
        // before any request is sent.
        this.shareHelper = new ShareHelper(this);
        this.resultList.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as both the first and the last constructor argument, next to the
        // translations and selectedItems lists.
        TranslationAdapter translationAdapter = new TranslationAdapter(this, this.translations, this.selectedItems, this);
        this.resultAdapter = translationAdapter;
        this.resultList.setAdapter(translationAdapter);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("pret_input", 8);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("pref_output", 8);
        // Input mic: sets fromInput to true and starts speech recognition in the current input
        // language. The result comes back to onActivityResult with request code 100. If no
        // activity can handle the intent, the catch shows a toast.
        this.inputSpeakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromInput = true;
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // The static code is read at tap time, so it is "en" by default or "fr-FR" after
                // French was picked.
                intent.putExtra("android.speech.extra.LANGUAGE", inputLangCode);
                intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speech_prompt));
                try {
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Toast.makeText(Trasltor_MainActivity.this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Output mic: sets fromInput to false and recognizes in the output language. The spoken
        // text is then translated from output to input, and addTranslation flips the entry's
        // source and target.
        this.outputSpeakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromInput = false;
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", outputLangCode);
                intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speech_prompt));
                try {
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Toast.makeText(Trasltor_MainActivity.this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any of IME_ACTION_DONE, GO, NEXT and SEARCH translates. Returning false keeps
                // the default handling of the action.
                if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                translate();
                return false;
            }
        });
        // The button and the keyboard actions both end in translate, so both follow the same
        // checks and the same input-to-output direction.
        this.translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate();
            }
        });
        ((ImageView) findViewById(R.id.ivback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Reads the raw languages resource in full and closes the stream on success. On
        // IOException the stream is also closed and languagesData becomes empty, so the check
        // below skips the picker setup.
        InputStream inputStream = getResources().openRawResource(R.raw.languages);
        try {
            this.languagesData = BorderHelper.readAll(inputStream);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            this.languagesData = "";
        } catch (Throwable th) {
        }

        // Only non-empty data wires the two pickers and the swap button. Otherwise the language
        // labels and the swap button get no click listener from this method.
        if (!this.languagesData.isEmpty()) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, this.languageNames);
            arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            // Picker for the input side. It lists the same languageNames as the output picker, so
            // the two pickers report the same index for the same name.
            final LanguagePickerDialog languagePickerDialog = new LanguagePickerDialog(this, this.languageNames);
            // Maps the chosen language name to its recognition/translation code and flag
            languagePickerDialog.listener = new LanguageSelectListener() {
                @Override
                public final void onLanguageSelected(int i) {
                    // The label changes first. Index i is then saved with commit, which writes
                    // synchronously, under "pret_input", the same key the swap button reads and
                    // writes.
                    inputLanguageView.setText(languageNames.get(i));
                    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(Trasltor_MainActivity.this).edit();
                    prefs.putInt("pret_input", i);
                    prefs.commit();
                    Log.e("@@", "Select");
                    // The chain compares names without regard to case, and the first match sets
                    // both the code used for recognition, translation and speech and the flag
                    // resource. A name that matches no branch keeps the previous code and flag,
                    // although the label and the name still change.
                    if (languageNames.get(i).equalsIgnoreCase("Amharic")) {
                        inputLangCode = "am";
                        inputFlagResId = R.drawable.amharic;
                    } else if (languageNames.get(i).equalsIgnoreCase("Afrikaans")) {
                        inputLangCode = "af-ZA";
                        inputFlagResId = R.drawable.afrikaans;
                    } else if (languageNames.get(i).equalsIgnoreCase("Arabic")) {
                        inputLangCode = "ar-SA";
                        inputFlagResId = R.drawable.saudia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Armenian")) {
                        inputLangCode = "hy-AM";
                        inputFlagResId = R.drawable.armenian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Azerbaijani")) {
                        inputLangCode = "az-AZ";
                        inputFlagResId = R.drawable.azerbaijan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Bangla")) {
                        inputLangCode = "bn-BD";
                        inputFlagResId = R.drawable.bengalia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Basque")) {
                        inputLangCode = "eu";
                        inputFlagResId = R.drawable.basque;
                    } else if (languageNames.get(i).equalsIgnoreCase("Belarusian")) {
                        inputLangCode = "be-BY";
                        inputFlagResId = R.drawable.belarusian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Bosnian")) {
                        inputLangCode = "bs-BA";
                        inputFlagResId = R.drawable.bosnia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Bulgarian")) {
                        inputLangCode = "bg-BG";
                        inputFlagResId = R.drawable.bulgarian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Burmese")) {
                        inputLangCode = "my-MM";
                        inputFlagResId = R.drawable.burmese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Catalan")) {
                        inputLangCode = "ca-ES";
                        inputFlagResId = R.drawable.catalan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Cebuano")) {
                        inputLangCode = "ceb";
                        inputFlagResId = R.drawable.cebuano;
                    } else if (languageNames.get(i).equalsIgnoreCase("Chinese")) {
                        // Plain Chinese maps to zh-CN, and Chinese Traditional further down gets
                        // zh-TW. All of the Chinese entries share the china flag.
                        inputLangCode = "zh-CN";
                        inputFlagResId = R.drawable.china;
                    } else if (languageNames.get(i).equalsIgnoreCase("Chinese Simplified  ")) {
                        inputLangCode = "zh-CN";
                        inputFlagResId = R.drawable.china;
                    } else if (languageNames.get(i).equalsIgnoreCase("Chinese Traditional")) {
                        inputLangCode = "zh-TW";
                        inputFlagResId = R.drawable.china;
                    } else if (languageNames.get(i).equalsIgnoreCase("Corsican")) {
                        inputLangCode = "co";
                        inputFlagResId = R.drawable.corsican;
                    } else if (languageNames.get(i).equalsIgnoreCase("Croatian")) {
                        inputLangCode = "hr-HR";
                        inputFlagResId = R.drawable.croatian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Czech")) {
                        inputLangCode = "cs-CZ";
                        inputFlagResId = R.drawable.czech;
                    } else if (languageNames.get(i).equalsIgnoreCase("Danish")) {
                        inputLangCode = "da-DK";
                        inputFlagResId = R.drawable.danish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Dutch")) {
                        inputLangCode = "nl-NL";
                        inputFlagResId = R.drawable.dutch;
                    } else if (languageNames.get(i).equalsIgnoreCase("English")) {
                        // Picking English sets "en-US", not the "en" set in onCreate. Either form
                        // goes into the URL and Locale.forLanguageTag unchanged.
                        inputLangCode = "en-US";
                        inputFlagResId = R.drawable.english;
                    } else if (languageNames.get(i).equalsIgnoreCase("Esperanto")) {
                        inputLangCode = "eo";
                        inputFlagResId = R.drawable.esperanto;
                    } else if (languageNames.get(i).equalsIgnoreCase("Estonian")) {
                        inputLangCode = "et-EE";
                        inputFlagResId = R.drawable.estonian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Filipino")) {
                        inputLangCode = "tl";
                        inputFlagResId = R.drawable.filipino;
                    } else if (languageNames.get(i).equalsIgnoreCase("Finnish")) {
                        inputLangCode = "fi-FI";
                        inputFlagResId = R.drawable.finnish;
                    } else if (languageNames.get(i).equalsIgnoreCase("French")) {
                        inputLangCode = "fr-FR";
                        inputFlagResId = R.drawable.french;
                    } else if (languageNames.get(i).equalsIgnoreCase("Galician")) {
                        inputLangCode = "gl";
                        inputFlagResId = R.drawable.galician;
                    } else if (languageNames.get(i).equalsIgnoreCase("Georgian")) {
                        inputLangCode = "ka-GE";
                        inputFlagResId = R.drawable.georgian;
                    } else if (languageNames.get(i).equalsIgnoreCase("German")) {
                        inputLangCode = "de-DE";
                        inputFlagResId = R.drawable.german;
                    } else if (languageNames.get(i).equalsIgnoreCase("Greek")) {
                        inputLangCode = "el-GR";
                        inputFlagResId = R.drawable.greek;
                    } else if (languageNames.get(i).equalsIgnoreCase("Gujarati")) {
                        // Gujarati is one of several entries that reuse the hindi drawable, along
                        // with Kannada, Malayalam, Marathi, Punjabi, Tamil and Telugu.
                        inputLangCode = "gu-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Haitian Creole")) {
                        inputLangCode = "ht";
                        inputFlagResId = R.drawable.haitiancreole;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hausa")) {
                        inputLangCode = "ha";
                        inputFlagResId = R.drawable.hausa;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hawaiian")) {
                        inputLangCode = "haw";
                        inputFlagResId = R.drawable.hawaiian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hebrew")) {
                        inputLangCode = "he-IL";
                        inputFlagResId = R.drawable.hebrew;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hindi")) {
                        inputLangCode = "hi-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hmong")) {
                        inputLangCode = "hmn";
                        inputFlagResId = R.drawable.hmong;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hungarian")) {
                        inputLangCode = "hu-HU";
                        inputFlagResId = R.drawable.hungarian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Icelandic")) {
                        inputLangCode = "is-IS";
                        inputFlagResId = R.drawable.icelandic;
                    } else if (languageNames.get(i).equalsIgnoreCase("Igbo")) {
                        inputLangCode = "ig";
                        inputFlagResId = R.drawable.igbo;
                    } else if (languageNames.get(i).equalsIgnoreCase("Indonesian")) {
                        inputLangCode = "id-ID";
                        inputFlagResId = R.drawable.indonesian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Irish")) {
                        inputLangCode = "ga-IE";
                        inputFlagResId = R.drawable.irish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Italian")) {
                        inputLangCode = "it-IT";
                        inputFlagResId = R.drawable.italy;
                    } else if (languageNames.get(i).equalsIgnoreCase("Japanese")) {
                        inputLangCode = "ja-JP";
                        inputFlagResId = R.drawable.japan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Javanese")) {
                        inputLangCode = "jv";
                        inputFlagResId = R.drawable.javanese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kannada")) {
                        inputLangCode = "kn";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kazakh")) {
                        inputLangCode = "kk-KZ";
                        inputFlagResId = R.drawable.kazakh;
                    } else if (languageNames.get(i).equalsIgnoreCase("Khmer")) {
                        inputLangCode = "km-KH";
                        inputFlagResId = R.drawable.khmer;
                    } else if (languageNames.get(i).equalsIgnoreCase("Korean")) {
                        inputLangCode = "ko-KP";
                        inputFlagResId = R.drawable.korean;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kurdish")) {
                        inputLangCode = "ku-TR";
                        inputFlagResId = R.drawable.kurdish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kyrgyz")) {
                        inputLangCode = "ky";
                        inputFlagResId = R.drawable.kyrgyz;
                    } else if (languageNames.get(i).equalsIgnoreCase("Lao")) {
                        inputLangCode = "lo-LA";
                        inputFlagResId = R.drawable.lao;
                    } else if (languageNames.get(i).equalsIgnoreCase("Latin")) {
                        inputLangCode = "la";
                        inputFlagResId = R.drawable.latin;
                    } else if (languageNames.get(i).equalsIgnoreCase("Latvian")) {
                        inputLangCode = "lv-LV";
                        inputFlagResId = R.drawable.latvian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Lithuanian")) {
                        inputLangCode = "lt-LT";
                        inputFlagResId = R.drawable.lithuanian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Luxembourgish")) {
                        inputLangCode = "lb";
                        inputFlagResId = R.drawable.luxembourgish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Macedonian")) {
                        inputLangCode = "mk-MK";
                        inputFlagResId = R.drawable.macedonian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Malagasy")) {
                        inputLangCode = "mg";
                        inputFlagResId = R.drawable.malagasy;
                    } else if (languageNames.get(i).equalsIgnoreCase("Malay")) {
                        inputLangCode = "ms-MY";
                        inputFlagResId = R.drawable.malay;
                    } else if (languageNames.get(i).equalsIgnoreCase("Malayalam")) {
                        inputLangCode = "ml-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Maltese")) {
                        inputLangCode = "mt-MT";
                        inputFlagResId = R.drawable.maltese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Maori")) {
                        inputLangCode = "mi";
                        inputFlagResId = R.drawable.maori;
                    } else if (languageNames.get(i).equalsIgnoreCase("Marathi")) {
                        inputLangCode = "mr-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Mongolian")) {
                        inputLangCode = "mn-MN";
                        inputFlagResId = R.drawable.mongolian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Nepali")) {
                        inputLangCode = "ne-NP";
                        inputFlagResId = R.drawable.nepali;
                    } else if (languageNames.get(i).equalsIgnoreCase("Norwegian")) {
                        inputLangCode = "no-NO";
                        inputFlagResId = R.drawable.norway;
                    } else if (languageNames.get(i).equalsIgnoreCase("Nyanja")) {
                        inputLangCode = "ny";
                        inputFlagResId = R.drawable.nyanja;
                    } else if (languageNames.get(i).equalsIgnoreCase("Persian")) {
                        inputLangCode = "fa";
                        inputFlagResId = R.drawable.persian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Polish")) {
                        inputLangCode = "pl-PL";
                        inputFlagResId = R.drawable.polish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Portuguese")) {
                        inputLangCode = "pt-PT";
                        inputFlagResId = R.drawable.portuguese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Punjabi")) {
                        inputLangCode = "pa-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Romanian")) {
                        inputLangCode = "ro-RO";
                        inputFlagResId = R.drawable.romanian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Russian")) {
                        inputLangCode = "ru-RU";
                        inputFlagResId = R.drawable.russian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Samoan")) {
                        inputLangCode = "sm";
                        inputFlagResId = R.drawable.samoa;
                    } else if (languageNames.get(i).equalsIgnoreCase("Scottish Gaelic")) {
                        inputLangCode = "gd";
                        inputFlagResId = R.drawable.scottishgaelic;
                    } else if (languageNames.get(i).equalsIgnoreCase("Serbian")) {
                        inputLangCode = "sr-RS";
                        inputFlagResId = R.drawable.serbian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Shona")) {
                        inputLangCode = "sn";
                        inputFlagResId = R.drawable.shona;
                    } else if (languageNames.get(i).equalsIgnoreCase("Sindhi")) {
                        // Sindhi and Urdu both use the pakistan drawable but get different codes,
                        // "sd" and "ur-PK".
                        inputLangCode = "sd";
                        inputFlagResId = R.drawable.pakistan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Sinhala")) {
                        inputLangCode = "si";
                        inputFlagResId = R.drawable.sinhala;
                    } else if (languageNames.get(i).equalsIgnoreCase("Slovak")) {
                        inputLangCode = "sk-SK";
                        inputFlagResId = R.drawable.slovak;
                    } else if (languageNames.get(i).equalsIgnoreCase("Slovenian")) {
                        inputLangCode = "sl-SI";
                        inputFlagResId = R.drawable.slovenian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Somali")) {
                        inputLangCode = "so-SO";
                        inputFlagResId = R.drawable.somalia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Southern Sotho")) {
                        inputLangCode = "st";
                        inputFlagResId = R.drawable.southernsotho;
                    } else if (languageNames.get(i).equalsIgnoreCase("Spanish")) {
                        inputLangCode = "es-ES";
                        inputFlagResId = R.drawable.spanish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Sundanese")) {
                        inputLangCode = "su";
                        inputFlagResId = R.drawable.sudan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Swahili")) {
                        inputLangCode = "sw";
                        inputFlagResId = R.drawable.swahili;
                    } else if (languageNames.get(i).equalsIgnoreCase("Swedish")) {
                        inputLangCode = "sv-SE";
                        inputFlagResId = R.drawable.swedish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Tajik")) {
                        inputLangCode = "tg";
                        inputFlagResId = R.drawable.tajik;
                    } else if (languageNames.get(i).equalsIgnoreCase("Tamil")) {
                        inputLangCode = "ta-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Telugu")) {
                        inputLangCode = "te-IN";
                        inputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Thai")) {
                        inputLangCode = "th-TH";
                        inputFlagResId = R.drawable.thai;
                    } else if (languageNames.get(i).equalsIgnoreCase("Turkish")) {
                        inputLangCode = "tr-TR";
                        inputFlagResId = R.drawable.turkish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Ukrainian")) {
                        inputLangCode = "uk-UA";
                        inputFlagResId = R.drawable.ukrainian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Urdu")) {
                        inputLangCode = "ur-PK";
                        inputFlagResId = R.drawable.pakistan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Uzbek")) {
                        inputLangCode = "uz-UZ";
                        inputFlagResId = R.drawable.uzbek;
                    } else if (languageNames.get(i).equalsIgnoreCase("Vietnamese")) {
                        inputLangCode = "vi-VN";
                        inputFlagResId = R.drawable.vietnamese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Welsh")) {
                        inputLangCode = "cy-BG";
                        inputFlagResId = R.drawable.zulu;
                    } else if (languageNames.get(i).equalsIgnoreCase("Western Frisian")) {
                        inputLangCode = "fy";
                        inputFlagResId = R.drawable.westernfrisian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Xhosa")) {
                        inputLangCode = "xh";
                        inputFlagResId = R.drawable.zulu;
                    } else if (languageNames.get(i).equalsIgnoreCase("Yiddish")) {
                        inputLangCode = "yi";
                        inputFlagResId = R.drawable.yiddish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Yorba")) {
                        inputLangCode = "yo-NG";
                        inputFlagResId = R.drawable.zulu;
                    } else if (languageNames.get(i).equalsIgnoreCase("Zulu")) {
                        inputLangCode = "zu-ZA";
                        inputFlagResId = R.drawable.zulu;
                    }
                    // The name is updated on every pick, whether or not a branch matched, so
                    // addTranslation always shows the picked name.
                    inputLanguageName = languageNames.get(i);
                }
            };
            // The input label opens the first picker through a LanguagePickerFirstListener wrapped
            // around it.
            this.inputLanguageView.setOnClickListener(new LanguagePickerFirstListener(languagePickerDialog));
            // Picker for the output side. Its listener mirrors the input one but writes
            // outputLangCode, outputFlagResId and the "pref_output" key.
            final LanguagePickerDialog languagePickerDialog2 = new LanguagePickerDialog(this, this.languageNames);
            languagePickerDialog2.listener = new LanguageSelectListener() {
                @Override
                public final void onLanguageSelected(int i) {
                    outputLanguageView.setText(languageNames.get(i));
                    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(Trasltor_MainActivity.this).edit();
                    prefs.putInt("pref_output", i);
                    prefs.commit();
                    // This is the same name-to-code table as the input chain. If an entry is added
                    // or changed in one chain and not the other, the two sides map the same name
                    // differently.
                    if (languageNames.get(i).equalsIgnoreCase("Amharic")) {
                        outputLangCode = "am";
                        outputFlagResId = R.drawable.amharic;
                    } else if (languageNames.get(i).equalsIgnoreCase("Afrikaans")) {
                        outputLangCode = "af-ZA";
                        outputFlagResId = R.drawable.afrikaans;
                    } else if (languageNames.get(i).equalsIgnoreCase("Arabic")) {
                        outputLangCode = "ar-SA";
                        outputFlagResId = R.drawable.saudia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Armenian")) {
                        outputLangCode = "hy-AM";
                        outputFlagResId = R.drawable.armenian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Azerbaijani")) {
                        outputLangCode = "az-AZ";
                        outputFlagResId = R.drawable.azerbaijan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Bangla")) {
                        outputLangCode = "bn-BD";
                        outputFlagResId = R.drawable.bengalia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Basque")) {
                        outputLangCode = "eu";
                        outputFlagResId = R.drawable.basque;
                    } else if (languageNames.get(i).equalsIgnoreCase("Belarusian")) {
                        outputLangCode = "be-BY";
                        outputFlagResId = R.drawable.belarusian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Bosnian")) {
                        outputLangCode = "bs-BA";
                        outputFlagResId = R.drawable.bosnia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Bulgarian")) {
                        outputLangCode = "bg-BG";
                        outputFlagResId = R.drawable.bulgarian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Burmese")) {
                        outputLangCode = "my-MM";
                        outputFlagResId = R.drawable.burmese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Catalan")) {
                        outputLangCode = "ca-ES";
                        outputFlagResId = R.drawable.catalan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Cebuano")) {
                        outputLangCode = "ceb";
                        outputFlagResId = R.drawable.cebuano;
                    } else if (languageNames.get(i).equalsIgnoreCase("Chinese")) {
                        outputLangCode = "zh-CN";
                        outputFlagResId = R.drawable.china;
                    } else if (languageNames.get(i).equalsIgnoreCase("Chinese Simplified  ")) {
                        outputLangCode = "zh-CN";
                        outputFlagResId = R.drawable.china;
                    } else if (languageNames.get(i).equalsIgnoreCase("Chinese Traditional")) {
                        outputLangCode = "zh-TW";
                        outputFlagResId = R.drawable.china;
                    } else if (languageNames.get(i).equalsIgnoreCase("Corsican")) {
                        outputLangCode = "co";
                        outputFlagResId = R.drawable.corsican;
                    } else if (languageNames.get(i).equalsIgnoreCase("Croatian")) {
                        outputLangCode = "hr-HR";
                        outputFlagResId = R.drawable.croatian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Czech")) {
                        outputLangCode = "cs-CZ";
                        outputFlagResId = R.drawable.czech;
                    } else if (languageNames.get(i).equalsIgnoreCase("Danish")) {
                        outputLangCode = "da-DK";
                        outputFlagResId = R.drawable.danish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Dutch")) {
                        outputLangCode = "nl-NL";
                        outputFlagResId = R.drawable.dutch;
                    } else if (languageNames.get(i).equalsIgnoreCase("English")) {
                        // As on the input side, English gives "en-US" here, which replaces the
                        // initial "hi" target only when English is picked.
                        outputLangCode = "en-US";
                        outputFlagResId = R.drawable.english;
                    } else if (languageNames.get(i).equalsIgnoreCase("Esperanto")) {
                        outputLangCode = "eo";
                        outputFlagResId = R.drawable.esperanto;
                    } else if (languageNames.get(i).equalsIgnoreCase("Estonian")) {
                        outputLangCode = "et-EE";
                        outputFlagResId = R.drawable.estonian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Filipino")) {
                        outputLangCode = "tl";
                        outputFlagResId = R.drawable.filipino;
                    } else if (languageNames.get(i).equalsIgnoreCase("Finnish")) {
                        outputLangCode = "fi-FI";
                        outputFlagResId = R.drawable.finnish;
                    } else if (languageNames.get(i).equalsIgnoreCase("French")) {
                        outputLangCode = "fr-FR";
                        outputFlagResId = R.drawable.french;
                    } else if (languageNames.get(i).equalsIgnoreCase("Galician")) {
                        outputLangCode = "gl";
                        outputFlagResId = R.drawable.galician;
                    } else if (languageNames.get(i).equalsIgnoreCase("Georgian")) {
                        outputLangCode = "ka-GE";
                        outputFlagResId = R.drawable.georgian;
                    } else if (languageNames.get(i).equalsIgnoreCase("German")) {
                        outputLangCode = "de-DE";
                        outputFlagResId = R.drawable.german;
                    } else if (languageNames.get(i).equalsIgnoreCase("Greek")) {
                        outputLangCode = "el-GR";
                        outputFlagResId = R.drawable.greek;
                    } else if (languageNames.get(i).equalsIgnoreCase("Gujarati")) {
                        outputLangCode = "gu-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Haitian Creole")) {
                        outputLangCode = "ht";
                        outputFlagResId = R.drawable.haitiancreole;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hausa")) {
                        outputLangCode = "ha";
                        outputFlagResId = R.drawable.hausa;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hawaiian")) {
                        outputLangCode = "haw";
                        outputFlagResId = R.drawable.hawaiian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hebrew")) {
                        outputLangCode = "he-IL";
                        outputFlagResId = R.drawable.hebrew;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hindi")) {
                        outputLangCode = "hi-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hmong")) {
                        outputLangCode = "hmn";
                        outputFlagResId = R.drawable.hmong;
                    } else if (languageNames.get(i).equalsIgnoreCase("Hungarian")) {
                        outputLangCode = "hu-HU";
                        outputFlagResId = R.drawable.hungarian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Icelandic")) {
                        outputLangCode = "is-IS";
                        outputFlagResId = R.drawable.icelandic;
                    } else if (languageNames.get(i).equalsIgnoreCase("Igbo")) {
                        outputLangCode = "ig";
                        outputFlagResId = R.drawable.igbo;
                    } else if (languageNames.get(i).equalsIgnoreCase("Indonesian")) {
                        outputLangCode = "id-ID";
                        outputFlagResId = R.drawable.indonesian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Irish")) {
                        outputLangCode = "ga-IE";
                        outputFlagResId = R.drawable.irish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Italian")) {
                        outputLangCode = "it-IT";
                        outputFlagResId = R.drawable.italy;
                    } else if (languageNames.get(i).equalsIgnoreCase("Japanese")) {
                        outputLangCode = "ja-JP";
                        outputFlagResId = R.drawable.japan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Javanese")) {
                        outputLangCode = "jv";
                        outputFlagResId = R.drawable.javanese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kannada")) {
                        outputLangCode = "kn";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kazakh")) {
                        outputLangCode = "kk-KZ";
                        outputFlagResId = R.drawable.kazakh;
                    } else if (languageNames.get(i).equalsIgnoreCase("Khmer")) {
                        outputLangCode = "km-KH";
                        outputFlagResId = R.drawable.khmer;
                    } else if (languageNames.get(i).equalsIgnoreCase("Korean")) {
                        outputLangCode = "ko-KP";
                        outputFlagResId = R.drawable.korean;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kurdish")) {
                        outputLangCode = "ku-TR";
                        outputFlagResId = R.drawable.kurdish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Kyrgyz")) {
                        outputLangCode = "ky";
                        outputFlagResId = R.drawable.kyrgyz;
                    } else if (languageNames.get(i).equalsIgnoreCase("Lao")) {
                        outputLangCode = "lo-LA";
                        outputFlagResId = R.drawable.lao;
                    } else if (languageNames.get(i).equalsIgnoreCase("Latin")) {
                        outputLangCode = "la";
                        outputFlagResId = R.drawable.latin;
                    } else if (languageNames.get(i).equalsIgnoreCase("Latvian")) {
                        outputLangCode = "lv-LV";
                        outputFlagResId = R.drawable.latvian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Lithuanian")) {
                        outputLangCode = "lt-LT";
                        outputFlagResId = R.drawable.lithuanian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Luxembourgish")) {
                        outputLangCode = "lb";
                        outputFlagResId = R.drawable.luxembourgish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Macedonian")) {
                        outputLangCode = "mk-MK";
                        outputFlagResId = R.drawable.macedonian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Malagasy")) {
                        outputLangCode = "mg";
                        outputFlagResId = R.drawable.malagasy;
                    } else if (languageNames.get(i).equalsIgnoreCase("Malay")) {
                        outputLangCode = "ms-MY";
                        outputFlagResId = R.drawable.malay;
                    } else if (languageNames.get(i).equalsIgnoreCase("Malayalam")) {
                        outputLangCode = "ml-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Maltese")) {
                        outputLangCode = "mt-MT";
                        outputFlagResId = R.drawable.maltese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Maori")) {
                        outputLangCode = "mi";
                        outputFlagResId = R.drawable.maori;
                    } else if (languageNames.get(i).equalsIgnoreCase("Marathi")) {
                        outputLangCode = "mr-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Mongolian")) {
                        outputLangCode = "mn-MN";
                        outputFlagResId = R.drawable.mongolian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Nepali")) {
                        outputLangCode = "ne-NP";
                        outputFlagResId = R.drawable.nepali;
                    } else if (languageNames.get(i).equalsIgnoreCase("Norwegian")) {
                        outputLangCode = "no-NO";
                        outputFlagResId = R.drawable.norway;
                    } else if (languageNames.get(i).equalsIgnoreCase("Nyanja")) {
                        outputLangCode = "ny";
                        outputFlagResId = R.drawable.nyanja;
                    } else if (languageNames.get(i).equalsIgnoreCase("Persian")) {
                        outputLangCode = "fa";
                        outputFlagResId = R.drawable.persian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Polish")) {
                        outputLangCode = "pl-PL";
                        outputFlagResId = R.drawable.polish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Portuguese")) {
                        outputLangCode = "pt-PT";
                        outputFlagResId = R.drawable.portuguese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Punjabi")) {
                        outputLangCode = "pa-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Romanian")) {
                        outputLangCode = "ro-RO";
                        outputFlagResId = R.drawable.romanian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Russian")) {
                        outputLangCode = "ru-RU";
                        outputFlagResId = R.drawable.russian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Samoan")) {
                        outputLangCode = "sm";
                        outputFlagResId = R.drawable.samoa;
                    } else if (languageNames.get(i).equalsIgnoreCase("Scottish Gaelic")) {
                        outputLangCode = "gd";
                        outputFlagResId = R.drawable.scottishgaelic;
                    } else if (languageNames.get(i).equalsIgnoreCase("Serbian")) {
                        outputLangCode = "sr-RS";
                        outputFlagResId = R.drawable.serbian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Shona")) {
                        outputLangCode = "sn";
                        outputFlagResId = R.drawable.shona;
                    } else if (languageNames.get(i).equalsIgnoreCase("Sindhi")) {
                        outputLangCode = "sd";
                        outputFlagResId = R.drawable.pakistan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Sinhala")) {
                        outputLangCode = "si";
                        outputFlagResId = R.drawable.sinhala;
                    } else if (languageNames.get(i).equalsIgnoreCase("Slovak")) {
                        outputLangCode = "sk-SK";
                        outputFlagResId = R.drawable.slovak;
                    } else if (languageNames.get(i).equalsIgnoreCase("Slovenian")) {
                        outputLangCode = "sl-SI";
                        outputFlagResId = R.drawable.slovenian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Somali")) {
                        outputLangCode = "so-SO";
                        outputFlagResId = R.drawable.somalia;
                    } else if (languageNames.get(i).equalsIgnoreCase("Southern Sotho")) {
                        outputLangCode = "st";
                        outputFlagResId = R.drawable.southernsotho;
                    } else if (languageNames.get(i).equalsIgnoreCase("Spanish")) {
                        outputLangCode = "es-ES";
                        outputFlagResId = R.drawable.spanish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Sundanese")) {
                        outputLangCode = "su";
                        outputFlagResId = R.drawable.sudan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Swahili")) {
                        outputLangCode = "sw";
                        outputFlagResId = R.drawable.swahili;
                    } else if (languageNames.get(i).equalsIgnoreCase("Swedish")) {
                        outputLangCode = "sv-SE";
                        outputFlagResId = R.drawable.swedish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Tajik")) {
                        outputLangCode = "tg";
                        outputFlagResId = R.drawable.tajik;
                    } else if (languageNames.get(i).equalsIgnoreCase("Tamil")) {
                        outputLangCode = "ta-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Telugu")) {
                        outputLangCode = "te-IN";
                        outputFlagResId = R.drawable.hindi;
                    } else if (languageNames.get(i).equalsIgnoreCase("Thai")) {
                        outputLangCode = "th-TH";
                        outputFlagResId = R.drawable.thai;
                    } else if (languageNames.get(i).equalsIgnoreCase("Turkish")) {
                        outputLangCode = "tr-TR";
                        outputFlagResId = R.drawable.turkish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Ukrainian")) {
                        outputLangCode = "uk-UA";
                        outputFlagResId = R.drawable.ukrainian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Urdu")) {
                        outputLangCode = "ur-PK";
                        outputFlagResId = R.drawable.pakistan;
                    } else if (languageNames.get(i).equalsIgnoreCase("Uzbek")) {
                        outputLangCode = "uz-UZ";
                        outputFlagResId = R.drawable.uzbek;
                    } else if (languageNames.get(i).equalsIgnoreCase("Vietnamese")) {
                        outputLangCode = "vi-VN";
                        outputFlagResId = R.drawable.vietnamese;
                    } else if (languageNames.get(i).equalsIgnoreCase("Welsh")) {
                        outputLangCode = "cy-BG";
                        outputFlagResId = R.drawable.zulu;
                    } else if (languageNames.get(i).equalsIgnoreCase("Western Frisian")) {
                        outputLangCode = "fy";
                        outputFlagResId = R.drawable.westernfrisian;
                    } else if (languageNames.get(i).equalsIgnoreCase("Xhosa")) {
                        outputLangCode = "xh";
                        outputFlagResId = R.drawable.zulu;
                    } else if (languageNames.get(i).equalsIgnoreCase("Yiddish")) {
                        outputLangCode = "yi";
                        outputFlagResId = R.drawable.yiddish;
                    } else if (languageNames.get(i).equalsIgnoreCase("Yorba")) {
                        outputLangCode = "yo-NG";
                        outputFlagResId = R.drawable.zulu;
                    } else if (languageNames.get(i).equalsIgnoreCase("Zulu")) {
                        outputLangCode = "zu-ZA";
                        outputFlagResId = R.drawable.zulu;
                    }
                    // As on the input side, the name always follows the pick, even when no branch
                    // matched.
                    outputLanguageName = languageNames.get(i);
                }
            };
            // The output label opens the second picker through a LanguagePickerSecondListener.
            this.outputLanguageView.setOnClickListener(new LanguagePickerSecondListener(languagePickerDialog2));
            this.swapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = Trasltor_MainActivity.this;
                    // The labels trade text, so "English" on the input side and "Hindi" on the
                    // output side become "Hindi" and "English".
                    String targetLang = outputLanguageView.getText().toString();
                    String sourceLang = inputLanguageView.getText().toString();
                    outputLanguageView.setText(sourceLang);
                    inputLanguageView.setText(targetLang);
                    // The temporary value holds the old input code because the next line
                    // overwrites it. "en"/"hi" become "hi"/"en", and the flags and names below are
                    // swapped the same way.
                    String inputLangCodeTemp = Trasltor_MainActivity.inputLangCode;
                    Trasltor_MainActivity.inputLangCode = Trasltor_MainActivity.outputLangCode;
                    Trasltor_MainActivity.outputLangCode = inputLangCodeTemp;
                    int inputFlagResIdTemp = inputFlagResId;
                    inputFlagResId = outputFlagResId;
                    outputFlagResId = inputFlagResIdTemp;
                    String inputLanguageNameTemp = inputLanguageName;
                    inputLanguageName = outputLanguageName;
                    outputLanguageName = inputLanguageNameTemp;
                    // Both saved indices are read, with a default of 8 when a key is missing,
                    // before either one is written. They are then stored crosswise in two separate
                    // commits, so the saved picks follow the swap.
                    int pref_input = PreferenceManager.getDefaultSharedPreferences(context).getInt("pret_input", 8);
                    int pref_output = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_output", 8);

                    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    prefs.putInt("pret_input", pref_output);
                    prefs.commit();

                    SharedPreferences.Editor prefss = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    prefss.putInt("pref_output", pref_input);
                    prefss.commit();
                }
            });
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancellations and missing data are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Only the first string of the recognizer's result list is used.
            ArrayList<String> arrayList = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            this.inputSentence = arrayList.get(0);
            if (!this.inputSentence.isEmpty()) {
                // fromInput still holds the value the tapped mic set, so the translation direction
                // follows the button that started recognition.
                new TranslateTask().execute(new String[]{this.inputSentence});
                // The counter advances only when recognition gave non-empty text: 1 goes to 2, and
                // so on, and 5 goes back to 1.
                int i3 = cycleCounter;
                if (i3 == 5) {
                    cycleCounter = 1;
                } else {
                    cycleCounter = i3 + 1;
                }
            } else {
                // An empty first result starts no request and only shows a toast.
                Toast.makeText(this, "Input String not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The speech engine goes with the screen.
        if (this.textToSpeech != null) {
            this.textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        // On any status but ERROR, the latest translation is spoken in the
        // code it was translated into, as addTranslation picks it.
        if (status != TextToSpeech.ERROR) {
            this.textToSpeech.setLanguage(Locale.forLanguageTag(this.fromInput ? outputLangCode : inputLangCode));
            this.textToSpeech.speak(this.translatedText, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * doInBackground returns null on every path. All UI work is posted from it through
     * runOnUiThread, either directly or by way of addTranslation.
     */
    public final class TranslateTask extends AsyncTask {
        /**
         * This is the same object as Trasltor_MainActivity.this. The IOException path uses it to
         * post the error toast.
         */
        public final Trasltor_MainActivity activity = Trasltor_MainActivity.this;

        @Override
        public final Object doInBackground(Object[] objArr) {
            try {
                Trasltor_MainActivity trasltor_MainActivity = Trasltor_MainActivity.this;
                // Clearing the buffer first means a failed request leaves no response from an
                // earlier request in the field.
                trasltor_MainActivity.responseBuffer = null;
                // Calling execute with new String[]{...} on the raw type passes the array itself
                // as the varargs array. The cast to String[] therefore holds, and element 0 is the
                // text.
                String str = ((String[]) objArr)[0];
                // "&" and "/" are swapped for placeholders so they do not break the query
                if (str.contains("&") || str.contains("/")) {
                    // The trim and the swap happen only when & or / is present. For example, "a/b"
                    // becomes "a~~b" and is sent as "a%7E%7Eb".
                    str = str.trim().replace("&", "^~^").trim().replace("/", "~~");
                }
                StringBuilder sb = new StringBuilder();
                // With the defaults and typed text "hello", the query becomes
                // "client=gtx&sl=en&tl=hi&dt=t&q=hello&ie=UTF-8&oe=UTF-8".
                sb.append(translateEndpoint + "/translate_a/single?client=gtx&sl=");
                Log.e("###", "flag=" + Trasltor_MainActivity.this.fromInput + "=In=" + inputLangCode + "=ou=" + outputLangCode);
                // When fromInput is false, the two codes change places, so sl is the output
                // language and tl is the input language, matching the entry addTranslation builds.
                sb.append(Trasltor_MainActivity.this.fromInput ? inputLangCode : outputLangCode);
                sb.append("&tl=");
                sb.append(Trasltor_MainActivity.this.fromInput ? outputLangCode : inputLangCode);
                sb.append("&dt=t&q=");
                // The text is URL-encoded after the placeholder swap above. For example, "a & b" is
                // sent as "a+%5E%7E%5E+b".
                sb.append(URLEncoder.encode(str.trim(), "UTF-8"));
                sb.append("&ie=UTF-8&oe=UTF-8");
                URL url = new URL(sb.toString());
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                // The header has to be set before getInputStream connects, because request
                // properties cannot be changed once the connection is open.
                httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                // HttpURLConnection.getInputStream throws an IOException for error status codes,
                // so such responses end in the IOException catch and not in the parsing below.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                trasltor_MainActivity.responseBuffer = new StringBuffer();
                // readLine strips line breaks, so the body is joined into one string with no
                // separators before it is cleaned.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    trasltor_MainActivity.responseBuffer.append(readLine);
                }
                bufferedReader.close();
                if (Trasltor_MainActivity.this.responseBuffer == null) {
                    trasltor_MainActivity.runOnUiThread(new NetworkErrorToast(this));
                    return null;
                }
                // The cleaned text goes into the shared translatedText field, which addTranslation
                // and later onInit read. Those reads happen after this write.
                Trasltor_MainActivity.this.translatedText = shareHelper.cleanResult(responseBuffer.toString());
                // An empty cleaned result adds no entry and shows no message.
                if (!Trasltor_MainActivity.this.translatedText.isEmpty()) {
                    // This runs on the background thread. addTranslation builds the entry here and
                    // posts adding it to the list to the UI thread.
                    Trasltor_MainActivity.this.addTranslation();
                }
                return null;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e2) {
                e2.printStackTrace();
                // Any other I/O failure, including a failed connection or an error status, posts a
                // NetworkErrorToast built with this task to the UI thread.
                this.activity.runOnUiThread(new NetworkErrorToast(this));
                return null;
            }

        }
    }

    /**
     * addTranslation posts this through runOnUiThread. notifyDataSetChanged redraws every row, so
     * it must run on the UI thread after the list has changed.
     */
    public final class AdapterRefresher implements Runnable {
        @Override
        public final void run() {
            Trasltor_MainActivity.this.resultAdapter.notifyDataSetChanged();
        }
    }


}
