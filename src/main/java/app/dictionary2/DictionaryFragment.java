/*
 * Builds a word lookup screen. On view creation it reads every value of the meaning column from
 * the English word table, drops duplicates, sorts them and gives them to the search field as
 * suggestions. Picking a suggestion runs SuggestionClickListener, which fills the meaning text, an
 * optional picture and the phrase or sentence list, then writes the lookup to the history table.
 * The text-to-speech engine lives from onCreateView to onDestroyView and reads the meaning text
 * aloud. The bookmark button stores the search text and meaning, and SearchTextWatcher and
 * ClearIconTouchListener show and handle the field's clear icon.
 */
package app.dictionary2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import app.dictionary.adapter.DictionaryAdapter;
import fragment.BaseFragment;
import com.tortator.hindi.udictionary.R;
import app.dictionary.DictionaryDatabase;
import model.BookmarkItem;
import model.WordItem;

public class DictionaryFragment extends BaseFragment implements TextToSpeech.OnInitListener {
	public TextView meaningText;
	public ListView sentenceList;
	public Context context;
	public DictionaryDatabase data;
	public ImageView pronounceButton;
	public ImageView bookmarkButton;
	public AutoCompleteTextView searchField;
	/**
	 * Rows shown by sentenceList; each lookup replaces the list, and the clear icon empties it.
	 */
	public ArrayList<WordItem> sentences = new ArrayList<WordItem>();
	public DictionaryAdapter adapter;
	/**
	 * Deduplicated, sorted suggestion strings; an empty array when the word table has no rows.
	 */
	public String[] words;
	public TextToSpeech tts;
	/**
	 * Text given to the speech engine; it stays empty unless the pronounce button was pressed
	 * before onInit ran.
	 */
	public String currentWord = "";
	public LinearLayout bodyLayout;
	public Drawable clearIcon;
	public ImageView meaningImage;
	/**
	 * Set by every lookup and read later by the picture's click handler, so the dialog shows the
	 * picture of the last lookup.
	 */
	public Integer imageResId;

	@Override
	public final void onInit(int status) {
		// Runs once the engine made in onCreateView has started; the pronounce button is enabled
		// only if US English loads, and currentWord is spoken at once.
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
				pronounceButton.setEnabled(true);
				tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null, "id1");
			}
		}
	}

	@SuppressLint("Range")
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dic_fragment_lang_2nd, container, false);
		context = getContext();
		searchField = (AutoCompleteTextView) v.findViewById(R.id.searchAutoComplete);
		meaningText = (TextView) v.findViewById(R.id.textViewMeaning);
		TextView posText = (TextView) v.findViewById(R.id.textViewPso);
		TextView senText = (TextView) v.findViewById(R.id.textViewSentence);
		pronounceButton = (ImageView) v.findViewById(R.id.imageViewPronuntion);
		bookmarkButton = (ImageView) v.findViewById(R.id.imageViewBookmark);
		meaningImage = (ImageView) v.findViewById(R.id.imageViewMeaningPic);
		sentenceList = (ListView) v.findViewById(R.id.listViewSentence);
		bodyLayout = (LinearLayout) v.findViewById(R.id.linearLayoutBody);
		new BookmarkItem();
		data = new DictionaryDatabase(context);
		String[] columns = new String[] { data.meaningColumn };
		// No selection, so every row is read, and only the meaning column, not the word column,
		// feeds the suggestions.
		Cursor cursor = ((SQLiteDatabase) data.db).query(data.englishWordTable, columns, null, null, null, null, null);
		if (cursor.getCount() > 0) {
			String[] items = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				items[i] = cursor.getString(cursor.getColumnIndex(data.meaningColumn));
				i++;
			}
			// The set drops repeated meanings, so three rows sharing one meaning give one
			// suggestion; the set loses row order, hence the sort that follows.
			HashSet<String> hs = new HashSet<>(Arrays.asList(items));
			words = hs.toArray(new String[hs.size()]);
			// Order comes entirely from DictionaryDatabase.LengthComparator.
			Arrays.sort(words, new DictionaryDatabase.LengthComparator());
		} else
			words = new String[] {};
		cursor.close();
		context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().commit();
		// Starting is asynchronous: onInit is called back later, and only there is the pronounce
		// button enabled.
		tts = new TextToSpeech(getContext(), DictionaryFragment.this);
		// The body stays hidden until a suggestion is picked or after the clear icon resets the
		// search.
		bodyLayout.setVisibility(View.INVISIBLE);
		ArrayAdapter<String> ad = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, words);
		searchField.setAdapter(ad);
		// A threshold of 1 shows suggestions from the first typed character.
		searchField.setThreshold(1);
		searchField.setOnItemClickListener(new SuggestionClickListener());
		searchField.setText("");
		clearIcon = context.getDrawable(R.drawable.iv_clear);
		// The field starts without the clear icon; SearchTextWatcher adds it once text is
		// non-empty.
		searchField.setCompoundDrawables(null, null, null, null);
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set; 35
		// pixels square here until the first edit resizes them to 45.
		clearIcon.setBounds(0, 0, 35, 35);
		searchField.setOnTouchListener(new ClearIconTouchListener());
		searchField.addTextChangedListener(new SearchTextWatcher());
		// Shows the picture from the last lookup in a dialog titled with the current search text.
		meaningImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final Dialog dialog = new Dialog(context);
						dialog.setContentView(R.layout.listview_item_dialog_wb);
						dialog.setTitle(searchField.getText().toString());
						final ImageView image = (ImageView) dialog.findViewById(R.id.imageView);
						image.setImageResource(imageResId);
						Button dialogButton = (Button) dialog.findViewById(R.id.buttonClose);
						dialogButton.setOnClickListener(new DismissClickListener(dialog));
						dialog.show();
					}
				});
		pronounceButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Speaks the meaning view's text, which after a lookup holds the matched
						// word column lines.
						currentWord = meaningText.getText().toString();
						tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null, "id1");
					}
				});
		bookmarkButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String meaning = meaningText.getText().toString();
						// An empty meaning view means no lookup has filled it yet.
						if (meaning.length() < 1)
							Toast.makeText(context, context.getString(R.string.string_dic_no_word_for_bookmark),
									Toast.LENGTH_SHORT).show();
						else {
							DictionaryDatabase data = DictionaryFragment.this.data;
							String words = searchField.getText().toString();
							ContentValues values = new ContentValues();
							// The search text is stored as the word and the shown text as the
							// meaning; part of speech and alternate sentence get a single space.
							values.put(data.wordColumn, words);
							values.put(data.meaningColumn, meaning);
							values.put(data.posColumn, " ");
							values.put(data.sentenceAltColumn, " ");
							// SQLiteDatabase.insert returns -1 when the row is not written, and
							// every such case is reported as an existing bookmark.
							long insert = ((SQLiteDatabase) data.db).insert(data.bookmarkTable, null, values);
							if (insert != -1)
								Toast.makeText(context, context.getString(R.string.string_dic_bookmark_successfully),
										Toast.LENGTH_SHORT).show();
							else
								Toast.makeText(context, context.getString(R.string.string_dic_already_exists_bookmark),
										Toast.LENGTH_SHORT).show();
						}
					}
				});
		getToolbar().setTitle("");
		return v;
	}

	@Override
	public final void onDestroyView() {
		// The speech engine made with the view goes with it.
		tts.shutdown();
	}

	public final class ClearIconTouchListener implements View.OnTouchListener {
		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			// a tap on the clear icon at the right edge resets the search
			if (searchField.getCompoundDrawables()[2] != null) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The tap counts only when its x lies within the icon's intrinsic width left
					// of the right padding; width 600, padding 10 and icon width 48 accept x above
					// 542.
					if (event.getX() > searchField.getWidth() - searchField.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
						searchField.setText("");
						searchField.setCompoundDrawables(null, null, null, null);
						bodyLayout.setVisibility(View.INVISIBLE);
						sentences.clear();
						// An empty list with four-space placeholders replaces the old adapter so
						// the previous results vanish.
						adapter = new DictionaryAdapter(context, sentences, "    ", "    ");
						sentenceList.setAdapter(adapter);
					}
				}
			}
			// Returning false leaves the event unconsumed, so the field's own touch handling still
			// runs.
			return false;
		}
	}

	public final class SearchTextWatcher implements TextWatcher {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			;
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Any non-empty text shows the clear icon at the right; empty text removes it.
			searchField.setCompoundDrawables(null, null, searchField.getText().toString().equals("") ? null : clearIcon,
					null);
			// From the first edit on, the icon is 45 pixels square instead of the 35 set in
			// onCreateView.
			clearIcon.setBounds(0, 0, 45, 45);
		}

		public void afterTextChanged(Editable s) {
		}
	}

	public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position,
				long arg) {
			// The field already holds the picked suggestion text, which is a meaning value.
			String searchItem = DictionaryFragment.this.searchField.getText().toString();
			bodyLayout.setVisibility(View.VISIBLE);
			DictionaryDatabase dd = DictionaryFragment.this.data;
			String[] columns = new String[] { dd.wordColumn, dd.meaningColumn };
			// The text is bound as the LIKE pattern without added wildcards, so rows match the
			// whole meaning, though any % or _ inside it still act as wildcards.
			Cursor cursor = ((SQLiteDatabase) dd.db).query(dd.englishWordTable, columns,
					dd.meaningColumn + " LIKE? ", new String[] { searchItem }, null, null, null, null);
			BookmarkItem item = null;
			if (cursor.moveToFirst()) {
				String mean = "";
				do {
					// Each matching word ends with a newline; rows "a, b" and "c" give "a,
					// b\nc\n".
					mean = mean + cursor.getString(cursor.getColumnIndexOrThrow(dd.wordColumn)) + "\n";
				} while (cursor.moveToNext());
				item = new BookmarkItem();
				item.meaning = mean;
			}
			cursor.close();
			// The first comma piece, trimmed, is the main word; for "a, b\nc\n" that is "a".
			String[] textAll = item.meaning.split(",");
			meaningText.setText(item.meaning);
			String mainWord = textAll[0].trim();
			// The lowercased main word is looked up as a raw resource name; getIdentifier gives 0
			// when none exists.
			imageResId = context.getResources().getIdentifier(mainWord.toLowerCase().trim(), "raw",
					context.getPackageName());
			// A found resource shows the picture stretched to fit; otherwise the image is removed
			// from the layout.
			if (imageResId > 1) {
				meaningImage.setVisibility(View.VISIBLE);
				meaningImage.setScaleType(ImageView.ScaleType.FIT_XY);
				meaningImage.setImageResource(imageResId);
			} else
				meaningImage.setVisibility(View.GONE);
			// Phrases are preferred; sentences are searched only when no phrase is found.
			sentences = DictionaryFragment.this.data.findPhrases(mainWord);
			if (sentences.size() < 1)
				sentences = DictionaryFragment.this.data.findSentences(mainWord);

			adapter = new DictionaryAdapter(context, sentences, mainWord, searchItem);
			sentenceList.setAdapter(adapter);
			parent.getItemAtPosition(position);
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard's current state rather than always hiding or
			// showing it.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			// record the lookup in the history table
			DictionaryDatabase d = DictionaryFragment.this.data;
			String words = searchItem;
			String meaning = item.meaning;
			ContentValues values = new ContentValues();
			values.put(d.wordColumn, words);
			values.put(d.meaningColumn, meaning);
			// History rows carry the search text, the joined meaning and a single-space part of
			// speech.
			values.put(d.posColumn, " ");
			((SQLiteDatabase) d.db).insert(d.historyTable, null, values);
		}
	}
}
