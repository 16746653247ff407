/*
 * Binds a list of word items to list rows, each showing an English sentence and, unless its
 * meaning is "NA", a meaning line, with the search terms highlighted through small HTML font tags.
 * The constructor stores the caller's list and the two query strings, starts the text-to-speech
 * helper and opens the favorites database. getView then reuses rows through a ViewHolder kept in
 * the view tag and reattaches the click handlers on every bind. The share buttons send the
 * sentence through a system chooser, the speak button reads the English text aloud, and tapping a
 * row asks for confirmation before saving the pair as a favorite.
 */
package app.dictionary.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dictionary.DictionaryDatabase;

import model.WordItem;

import util.ColorUtils;

import prefs.PrefsHelper;

import speech.TextToSpeechHelper;

public final class DictionaryAdapter extends BaseAdapter {
    /**
     * Replaced in the constructor by the caller's own list, not a copy, so later changes to that
     * list are seen by getCount and getView.
     */
    public List<WordItem> items = new ArrayList<WordItem>();
    public Context context;
    public LayoutInflater inflater;
    public DictionaryDatabase favoritesDb;
    public TextToSpeechHelper speaker;
    public PrefsHelper preferences;
    /**
     * Both query defaults are overwritten in the constructor, so getView highlights the values
     * passed there.
     */
    public String englishQuery = "JJMM";
    public String hindiQuery = "JJJJJMM";
    /**
     * Shared by both share buttons and rebuilt on each click just before sending, so it holds only
     * the text of the most recent share.
     */
    public String shareText;

    /**
     * Caches a row's child views, found once when the row is inflated and stored in its tag, so
     * that recycled rows skip the findViewById lookups.
     */
    public static final class ViewHolder {
        public TextView meaningView;
        public TextView englishSentenceView;
        public ImageView shareImage;
        public ImageView shareImage2;
        public ImageView sayImage;
        public LinearLayout meaningLayout;
        public LinearLayout backLayout;
    }

    /**
     * The text-to-speech helper is initialized once per adapter here, so the speak button can use
     * it on any row; searchTerm drives the English highlight and matchedText the meaning
     * highlight.
     */
    public DictionaryAdapter(Context context, ArrayList<WordItem> items, final String searchTerm, final String matchedText) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        final ArrayList<WordItem> arraylist = new ArrayList<WordItem>();
        arraylist.addAll(items);
        this.speaker = new TextToSpeechHelper();
        this.preferences = new PrefsHelper(this.context);
        this.speaker.init(this.context);
        this.favoritesDb = new DictionaryDatabase(context);
        this.englishQuery = searchTerm;
        this.hindiQuery = matchedText;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the row slot rather than a particular word
        // item when the list changes.
        return position;
    }

    /**
     * Sets every piece of row state (visibility, text, background, listeners) on each call,
     * because a recycled convertView still carries the state of the item it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // With no row to reuse, a new one is inflated and its lookups are cached in the tag;
        // otherwise the tag is read back, which works because each row this adapter returns was
        // created by this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_lv_item_model_sentence, null);
            holder.meaningView = view.findViewById(R.id.textViewSentenceMeaning);
            holder.englishSentenceView = view.findViewById(R.id.textViewEnglishSentence);
            holder.shareImage = view.findViewById(R.id.imageViewShare);
            holder.shareImage2 = view.findViewById(R.id.imageViewShare2);
            holder.sayImage = view.findViewById(R.id.imageViewSay);
            holder.meaningLayout = view.findViewById(R.id.linearLayoutMeaning);
            holder.backLayout = view.findViewById(R.id.linearLayoutBack);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The query is matched as plain text, ignoring case, and put back as plain text, so
        // characters such as . ( or $ stand for themselves. A leading space must match, so a word
        // at the start of a sentence is not highlighted. For example, query "go" turns "I Go home"
        // into "I<font...> <b>go</b></font> home", using the query's casing.
        String englishSentenceReplace = this.items.get(position).english.replaceAll("(?i) " + Pattern.quote(englishQuery), Matcher.quoteReplacement("<font color='#EE0000'> <b>" + englishQuery + "</b></font>"));

        final String meaning = this.items.get(position).meaning;

        // "NA" marks a sentence that has no meaning to show
        if (meaning.equals("NA")) {
            holder.meaningLayout.setVisibility(View.GONE);
            // The second share icon is shown here and hidden again in the else branch, so a
            // recycled row never keeps the wrong icon.
            holder.shareImage2.setVisibility(View.VISIBLE);
        } else {
            // Unlike the English pattern, this match is case-sensitive and needs a trailing space,
            // so a query at the very end of the meaning stays plain; for query "ab", "ab cd"
            // becomes "<font color='#d500f9'> <b>ab</b> </font>cd".
            String meaningSentenceReplace = this.items.get(position).meaning.replaceAll(Pattern.quote(hindiQuery + " "), Matcher.quoteReplacement("<font color='#d500f9'> <b>" + hindiQuery + "</b> </font>"));
            holder.meaningLayout.setVisibility(View.VISIBLE);
            holder.shareImage2.setVisibility(View.GONE);
            // Before Android N the one-argument Html.fromHtml is used; from N on, HtmlCompat with
            // FROM_HTML_MODE_LEGACY gives the same rendering of the font and bold tags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                holder.meaningView.setText(Html.fromHtml(meaningSentenceReplace));
            } else {
                holder.meaningView.setText(HtmlCompat.fromHtml(meaningSentenceReplace, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            holder.englishSentenceView.setText(Html.fromHtml(englishSentenceReplace));
        } else {
            holder.englishSentenceView.setText(HtmlCompat.fromHtml(englishSentenceReplace, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // Alternates row colors by parity: positions 0, 2 and 4 get colorrOne, and 1, 3 and 5 get
        // colorTwo; this is set on every bind because recycled rows keep their old color.
        if (position % 2 == 0) {
            holder.backLayout.setBackgroundColor(ColorUtils.getColor(R.color.colorrOne, context));
        } else {
            holder.backLayout.setBackgroundColor(ColorUtils.getColor(R.color.colorTwo, context));
        }

        // Listeners are replaced on every bind so that they capture this call's position; the
        // shared text is the English sentence alone when the meaning is "NA", otherwise the
        // English, a newline and the meaning.
        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (items.get(position).meaning.equals("NA")) {
                    shareText = items.get(position).english;
                } else {
                    shareText = items.get(position).english + "\n" + items.get(position).meaning;
                }
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chooser = Intent.createChooser(intent, "Share via");
                context.startActivity(chooser);
            }
        });

        // Shares in the same way as the first icon; this one is visible only on rows whose meaning
        // is "NA", so it normally takes the English-only branch.
        holder.shareImage2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (items.get(position).meaning.equals("NA")) {
                    shareText = items.get(position).english;
                } else {
                    shareText = items.get(position).english + "\n" + items.get(position).meaning;
                }
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chooser = Intent.createChooser(intent, "Share via");
                context.startActivity(chooser);
            }
        });

        holder.sayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks only the English sentence, through the helper initialized in the
                // constructor.
                speaker.speak(items.get(position).english);
            }
        });

        // A new listener on each bind carries the current position into the favorite dialog.
        view.setOnClickListener(new FavoriteItemClickListener(position));

        return view;
    }

    /**
     * Shows a cancelable yes/no dialog for one row: Yes saves that row's meaning and English
     * sentence to the favorites database, and No just cancels. The nested listeners read position
     * from this enclosing instance, so the dialog acts on the row that was tapped.
     */
    private class FavoriteItemClickListener implements View.OnClickListener {
        private final int position;

        FavoriteItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View arg0) {
            final Context context = DictionaryAdapter.this.context;
            AlertDialog.Builder builder = new AlertDialog.Builder(DictionaryAdapter.this.context);
            builder.setTitle(context.getString(R.string.string_sortlist_dialog));
            builder.setCancelable(true).setPositiveButton(context.getString(R.string.string_yes), new AddFavoriteListener()).setNegativeButton(context.getString(R.string.string_no), new CancelDialogListener());
            builder.create().show();
        }

        private final class CancelDialogListener implements DialogInterface.OnClickListener {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }

        private final class AddFavoriteListener implements DialogInterface.OnClickListener {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                // A result of -1 is taken to mean the pair is already stored; any other value
                // counts as a successful insert, which also puts 4 under the "memory" preference
                // key and commits it.
                long result = favoritesDb.addSortItem(items.get(position).meaning, items.get(position).english);
                final Context context = DictionaryAdapter.this.context;
                if (result != -1) {
                    Toast.makeText(context, context.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                    preferences.editor.putInt("memory", 4);
                    preferences.editor.commit();
                } else {
                    Toast.makeText(context, context.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
