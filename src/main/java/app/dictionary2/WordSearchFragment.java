/*
 * Looks up English words. The search box suggests words from the dictionary table, and picking one
 * shows its meanings, an optional picture, and phrases or example sentences, then records the
 * lookup in the history table. onCreateView loads every distinct word into the suggestion adapter,
 * starts the text-to-speech engine and registers the listeners; the speak, bookmark and mic
 * buttons, the clear icon and the suggestion handler then share the fields it fills. Speech input
 * goes through the host activity with request code 60 and returns through onActivityResult, which
 * writes the first result into the search box.
 */
package app.dictionary2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.dictionary.DictionaryDatabase;
import app.dictionary.adapter.DictionaryAdapter;
import com.tortator.hindi.udictionary.R;
import fragment.BaseFragment;
import model.BookmarkItem;
import model.WordItem;

public class WordSearchFragment extends BaseFragment implements TextToSpeech.OnInitListener {
    public AutoCompleteTextView searchInput;
    public TextView meaningText, psoText;
    public ImageView pictureView, bookmarkIcon, speakIcon, micIcon;
    public LinearLayout bodyLayout;

    // suggestion
    public String[] suggestions;

    // sentences found for the selected word
    public ArrayList<WordItem> matches = new ArrayList<>();
    /**
     * Rebuilt whenever matches is replaced, because each lookup assigns matches a new list rather
     * than refilling it.
     */
    public DictionaryAdapter sentenceAdapter;
    public ListView sentenceList;

    // database helper
    public DictionaryDatabase dbHelper;

    /**
     * Last text handed to the speech engine; onInit speaks it once the engine is ready, when it is
     * still empty at startup.
     */
    public String currentWord = "";

    /**
     * Raw resource id found by the last lookup, or 0 when none exists; the picture dialog shows
     * whatever it holds at click time.
     */
    public int imageResId;
    public Drawable clearIcon;
    public Context context;
    /**
     * Created in onCreateView and shut down in onDestroyView, so it lives exactly as long as the
     * view.
     */
    public TextToSpeech tts;

    //this method for inflate the layout fragment on to the parent activity
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dic_fragment_en, container, false);
        context = getContext();
        searchInput = v.findViewById(R.id.searchAutoComplete);
        meaningText = v.findViewById(R.id.textViewMeaning);
        pictureView = v.findViewById(R.id.imageViewMeaningPic);
        psoText = v.findViewById(R.id.textViewPso);
        micIcon = v.findViewById(R.id.imageViewSpeak);
        bookmarkIcon = v.findViewById(R.id.imageViewBookmark);
        speakIcon = v.findViewById(R.id.imageViewPronuntion);
        TextView defText = v.findViewById(R.id.textViewDefinition);
        TextView synText = v.findViewById(R.id.textViewSynonym);
        TextView antText = v.findViewById(R.id.textViewAntonym);

        bodyLayout = v.findViewById(R.id.linearLayoutBody);

        sentenceList = v.findViewById(R.id.listViewSentence);

        BookmarkItem bookd = new BookmarkItem();

        dbHelper = new DictionaryDatabase(context);

        //for word suggest
        SQLiteDatabase db = (SQLiteDatabase) dbHelper.db;
        // Reads only the word column of every row; the row count sizes the array before the loop
        // fills it.
        Cursor cursor = db.query(dbHelper.englishTable, new String[]{dbHelper.wordColumn}, null, null, null, null, null);
        String[] allRows;
        // With no rows the suggestion array is left empty.
        if (cursor.getCount() <= 0) {
            allRows = new String[]{};
        } else {
            String[] allRows2 = new String[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                allRows2[i] = cursor.getString(cursor.getColumnIndex(dbHelper.wordColumn));
                i++;
            }
            // Duplicate words are dropped through a HashSet, which loses the read order, so the
            // result is sorted again with DictionaryDatabase.LengthComparator.
            Set<String> wordSet = new HashSet<>(Arrays.asList(allRows2));
            allRows = wordSet.toArray(new String[0]);
            Arrays.sort(allRows, new DictionaryDatabase.LengthComparator());
        }
        cursor.close();
        //suggestion adapter
        suggestions = allRows;
        SharedPreferences sp = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits")
        SharedPreferences.Editor e = sp.edit();
        e.commit();

        //tts
        tts = new TextToSpeech(getContext(), WordSearchFragment.this);

        //make invisible of main meaning body
        bodyLayout.setVisibility(View.INVISIBLE);

        //suggestion adapter select item
        ArrayAdapter<String> wordAdapter = new ArrayAdapter<>
                (getContext(), android.R.layout.simple_spinner_dropdown_item, suggestions);
        searchInput.setAdapter(wordAdapter);
        // A threshold of 1 shows suggestions from the first typed character.
        searchInput.setThreshold(1);
        searchInput.setOnItemClickListener(new WordItemClickListener());

        searchInput.setText("");
        searchInput.setTextColor(requireActivity().getResources().getColor(R.color.black));


        clearIcon = context.getDrawable(R.drawable.iv_clear);

        searchInput.setCompoundDrawables(null, null, null, null);
        // The clear icon is only drawn once text is present; its box is 35 by 35, set again each
        // time the watcher shows it.
        clearIcon.setBounds(0, 0, 35, 35);

        //Make clear icon clickable
        searchInput.setOnTouchListener(new ClearSearchTouchListener());

        //Show clear icon if text is not empty
        searchInput.addTextChangedListener(new SearchInputWatcher());

        //for picture enlarge on dialog
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create a new dialog
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.listview_item_dialog_wb);
                dialog.setTitle(searchInput.getText().toString());
                // Set the content of the dialog with the image
                ImageView imageView = dialog.findViewById(R.id.imageView);
                // Uses the id saved by the last lookup, so the dialog shows the picture of the
                // most recently selected word.
                imageView.setImageResource(imageResId);
                Button buttonClose = dialog.findViewById(R.id.buttonClose);
                buttonClose.setOnClickListener(new CloseDialogListener(dialog));
                // Show the dialog
                dialog.show();
            }
        });

        speakIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentWord = searchInput.getText().toString();
                // QUEUE_FLUSH drops anything still being spoken so the new word starts at once.
                tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH,
                        null, "id1");
            }
        });

        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here word holds the displayed meaning text; an empty meaning means no lookup has
                // been shown, so there is nothing to bookmark.
                String word = meaningText.getText().toString();

                Toast toast;
                if (word.length() < 1) {
                    toast = Toast.makeText(context, context.getString(R.string.string_dic_no_word_for_bookmark), Toast.LENGTH_SHORT);
                } else {
                    String wordTxt = searchInput.getText().toString();
                    String pos = psoText.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put(dbHelper.wordColumn, wordTxt);
                    values.put(dbHelper.meaningColumn, word);
                    values.put(dbHelper.posColumn, pos);
                    values.put(dbHelper.sentenceAltColumn, " ");
                    // SQLiteDatabase.insert returns -1 on failure, and any failure is reported to
                    // the user as an existing bookmark.
                    boolean isInserted = ((SQLiteDatabase) dbHelper.db).insert(dbHelper.bookmarkTable, null, values) != -1L;
                    if (isInserted) {
                        toast = Toast.makeText(context, context.getString(R.string.string_dic_bookmark_successfully), Toast.LENGTH_LONG);
                    } else {
                        toast = Toast.makeText(context, context.getString(R.string.string_dic_already_exists_bookmark), Toast.LENGTH_SHORT);
                    }
                }
                toast.show();
            }
        });

        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is emptied before recognition starts, so the result replaces the old
                // word rather than extending it.
                searchInput.getText().clear();
                //speech open word to text
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, WordSearchFragment.this.getContext().getString(R.string.speech_prompt));
                // Launched from the host activity; onActivityResult below acts only on request
                // code 60.
                WordSearchFragment.this.getActivity().startActivityForResult(intent, 60);
            }
        });

        getActivity().setTitle("");
        return v;
    }

    @Override
    public final void onDestroyView() {
        // The speech engine made with the view goes with it.
        tts.shutdown();
    }

    @Override
    public final void onInit(int status) {
        // Runs once the engine started in onCreateView is ready; the speak button is enabled only
        // when US English is available.
        if (status == TextToSpeech.SUCCESS) {
            // set US English as language for tts
            int result = tts.setLanguage(Locale.US);

            if (result != TextToSpeech.LANG_MISSING_DATA
                    && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                speakIcon.setEnabled(true);
                tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH,
                        null, "id1");
            }
        }
    }

    // receives the speech recognition result
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request code 60 that carries data; the recognizer's
        // best guess is the first entry of EXTRA_RESULTS.
        if (requestCode == 60 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> v = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
            );
            // Setting the text runs SearchInputWatcher, so the clear icon appears; the lookup
            // itself still waits for a suggestion click.
            this.searchInput.setText(v.get(0));
        }
    }

    //this action when clear cross remove word
    public final class ClearSearchTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (searchInput.getCompoundDrawables()[2] == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Same hit test as the bookmark screen: a lift within the icon's intrinsic width of
            // the right padding edge counts as a tap on the icon.
            if (event.getX() > searchInput.getWidth() - searchInput.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                searchInput.setText("");
                searchInput.setCompoundDrawables(null, null, null, null);
                // Besides the text, the meaning body, part of speech and sentence list are reset;
                // matches is cleared in place and wrapped in a new adapter so the list shows
                // nothing.
                bodyLayout.setVisibility(View.INVISIBLE);
                psoText.setText("");
                matches.clear();
                sentenceAdapter = new DictionaryAdapter(context, matches, "    ", "    ");
                sentenceList.setAdapter(sentenceAdapter);
            }
            return false;
        }
    }

    //shows the clear icon if text is not empty
    public final class SearchInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows clearIcon in the right slot only while the box has text;
            // ClearSearchTouchListener ignores touches when that slot is null.
            searchInput.setCompoundDrawables(null, null, searchInput.getText().toString()
                    .equals("") ? null : clearIcon, null);
            clearIcon.setBounds(0, 0, 35, 35);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //word click when on the suggestion
    public final class WordItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The chosen suggestion has already been written into the box by the
            // AutoCompleteTextView, so the box text is the word to look up.
            String word = searchInput.getText().toString();
            bodyLayout.setVisibility(View.VISIBLE);

            // Query for word match
            String[] projection = {dbHelper.wordColumn, dbHelper.meaningColumn};
            // LIKE with the bare word and no wildcards matches rows equal to it, ignoring ASCII
            // case in SQLite. Each matching row's meaning is appended with a newline, e.g. rows
            // "a" and "b" give "a\nb\n".
            String selection = dbHelper.wordColumn + " LIKE? ";
            String[] selectionArgs = {word};
            SQLiteDatabase db = (SQLiteDatabase) dbHelper.db;

            Cursor cursor = db.query(dbHelper.englishTable, projection, selection, selectionArgs, null, null, null);
            BookmarkItem item;
            if (cursor.moveToFirst()) {
                // Loop through all matching rows and concatenate meanings
                String allMeaning = "";
                do {
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow(dbHelper.meaningColumn));
                    allMeaning = allMeaning + meaning + "\n";
                } while (cursor.moveToNext());
                item = new BookmarkItem();
                item.meaning = allMeaning;
            } else {
                item = null;
            }
            cursor.close();

            meaningText.setText(item.meaning);

            // Looks for a raw resource named after the lowercased, trimmed word; getIdentifier
            // returns 0 when none exists, which hides the picture.
            imageResId = context.getResources().getIdentifier(word.toLowerCase().trim(), "raw", context.getPackageName());
            if (imageResId > 1) {
                pictureView.setVisibility(View.VISIBLE);
                pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                pictureView.setImageResource(imageResId);
            } else {
                pictureView.setVisibility(View.GONE);
            }

            String meanings = item.meaning;
            // The first comma-separated part of the meanings, trimmed and lowercased, goes to the
            // sentence adapter with the word; e.g. "run, sprint\n" gives "run".
            String meaning = (meanings.split(",")[0].trim()).toLowerCase();
            // get data for popup sentences
            matches = dbHelper.findPhrases(word);
            if (matches.size() < 1) {
                matches = dbHelper.findSentences(word);
            }
            sentenceAdapter = new DictionaryAdapter(context, matches, word, meaning);
            sentenceList.setAdapter(sentenceAdapter);

            parent.getItemAtPosition(position);
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            // write data to history
            ContentValues contentValues = new ContentValues();
            contentValues.put(dbHelper.wordColumn, word);
            contentValues.put(dbHelper.meaningColumn, meanings);
            contentValues.put(dbHelper.posColumn, " ");
            // Each selection attempts a history insert with the full concatenated meanings; the
            // insert's result is not checked.
            db.insert(dbHelper.historyTable, null, contentValues);
        }
    }

    //this onclick to close the enlarge picture
    public final class CloseDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        public CloseDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
