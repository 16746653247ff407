/*
 * Lists phrase rows, each showing a WordItem's meaning and English text on alternating background
 * colours, with buttons to share the pair or speak the English aloud. The constructor copies the
 * given list twice and opens a text-to-speech helper, preferences and a dictionary database, all
 * kept for the adapter's lifetime. Tapping a whole row opens a yes/no dialog, and choosing yes
 * stores that row's meaning and English through the database; on success a value is also written
 * to preferences. getView builds rows with a cached holder, so recycled views skip the child
 * lookups.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortator.hindi.udictionary.R;

import app.dictionary.DictionaryDatabase;
import model.WordItem;
import prefs.PrefsHelper;
import speech.TextToSpeechHelper;
import util.ColorUtils;

import java.util.ArrayList;

public final class PhraseAdapter extends BaseAdapter {

    /**
     * Holds the rows that getView reads; every element is cast to WordItem, so the list passed in
     * must hold only WordItems.
     */
    public ArrayList items = new ArrayList();
    public ArrayList<WordItem> allItems = new ArrayList<WordItem>();
    public Activity activity;
    public LayoutInflater inflater;
    public TextToSpeechHelper speaker;
    public PrefsHelper preferences;

    public DictionaryDatabase database;
    public Activity hostActivity;

    /**
     * Both lists get their own copies, so later changes to the caller's list do not reach the
     * adapter. The speech helper's init runs here, before any row can be tapped to speak.
     */
    public PhraseAdapter(Activity paramActivity, ArrayList arrayList) {
        this.activity = paramActivity;
        this.items.addAll(arrayList);
        this.inflater = LayoutInflater.from(this.activity);
        this.allItems = new ArrayList<WordItem>();
        this.allItems.addAll(arrayList);
        this.speaker = new TextToSpeechHelper();
        this.preferences = new PrefsHelper(activity);
        this.speaker.init(this.activity);

        this.database = new DictionaryDatabase(paramActivity);
        this.hostActivity = paramActivity;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * A null paramView means a fresh row is inflated and its child views are cached in a
     * ViewHolder set as its tag; otherwise that tag is reused. Text, colour and listeners are set
     * again on every call because a recycled row may have shown another position.
     */
    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
        ViewHolder localViewHolder;
        View view;
        if (paramView == null) {
            localViewHolder = new ViewHolder();
            View localView = this.inflater.inflate(R.layout.listview_item_model_phrase, null);
            localViewHolder.meaningText = (TextView) localView.findViewById(R.id.textViewSentenceMeaning);
            localViewHolder.verbText = (TextView) localView.findViewById(R.id.textViewEnglishVerb);
            localViewHolder.shareButton = (ImageView) localView.findViewById(R.id.imageViewShare);
            localViewHolder.sayButton = (ImageView) localView.findViewById(R.id.imageViewSay);
            localViewHolder.background = (LinearLayout) localView.findViewById(R.id.linearLayoutBack);

            localView.setTag(localViewHolder);
            view = localView;
        } else {
            localViewHolder = (ViewHolder) paramView.getTag();
            view = paramView;
        }


        localViewHolder.meaningText.setText(((WordItem) this.items.get(position)).meaning);
        localViewHolder.verbText.setText(((WordItem) this.items.get(position)).english);

        // Even positions get one colour and odd positions the other, so position 4 gets colorrOne
        // and position 5 gets colorTwo.
        if (position % 2 == 0)
            localViewHolder.background.setBackgroundColor(ColorUtils.getColor(R.color.colorrOne, this.activity));
        else
            localViewHolder.background.setBackgroundColor(ColorUtils.getColor(R.color.colorTwo, this.activity));

        // Listeners are attached again on each bind, so each one reads the position the row shows
        // now rather than the position it was first built for.
        localViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View paramView) {
                // Sends the English text, a newline, then the meaning as plain text, with the app
                // name as subject, through a system chooser titled "Share via".
                PhraseAdapter.this.activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, PhraseAdapter.this.activity.getString(R.string.app_name)).putExtra(Intent.EXTRA_TEXT, ((WordItem) PhraseAdapter.this.items.get(position)).english.toString() + "\n" + ((WordItem) PhraseAdapter.this.items.get(position)).meaning.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), "Share via"));
            }
        });
        localViewHolder.sayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                PhraseAdapter.this.speaker.speak(((WordItem) PhraseAdapter.this.items.get(position)).english.toString());
            }
        });

        // A new ItemClickListener is made on each bind to carry the current position into the
        // dialog and its buttons.
        view.setOnClickListener(new ItemClickListener(this, position));
        return view;
    }

    /**
     * Shows the confirm dialog for one row, and its yes button passes the stored position on to
     * FavoriteListener.
     */
    public final class ItemClickListener implements View.OnClickListener {
        private final PhraseAdapter adapter;
        private final int position;

        public ItemClickListener(PhraseAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        public void onClick(View view) {
            Context activity = adapter.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.string_sortlist_dialog));
            builder.setCancelable(true).setPositiveButton(activity.getString(R.string.string_yes), new FavoriteListener(this))
                    .setNegativeButton(activity.getString(R.string.string_no), new CancelListener());
            builder.create().show();

        }

        public final class CancelListener implements DialogInterface.OnClickListener {
            public final void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        }

        /**
         * Copies the position and host activity from the enclosing listener when the dialog is
         * built, not when yes is pressed.
         */
        public final class FavoriteListener implements DialogInterface.OnClickListener {
            public int position;
            public Activity activity;
            private final ItemClickListener listener;

            public FavoriteListener(ItemClickListener listener) {
                this.listener = listener;
                this.position = listener.position;
                this.activity = listener.adapter.hostActivity;
            }

            public final void onClick(DialogInterface dialog, int whichButton) {
                long id = this.listener.adapter.database.addSortItem(((WordItem) this.listener.adapter.items.get(this.position)).meaning.toString(), ((WordItem) this.listener.adapter.items.get(this.position)).english.toString());
                // Any id other than -1 shows the success toast and stores 4 under "memory", and
                // commit writes that change at once. An id of -1 shows the other toast and leaves
                // preferences untouched.
                if (id != -1L) {
                    Toast.makeText(this.activity, activity.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                    this.listener.adapter.preferences.editor.putInt("memory", 4);
                    this.listener.adapter.preferences.editor.commit();
                } else {
                    Toast.makeText(this.activity, activity.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Caches the row's child views so getView can fetch them from the tag instead of searching the
     * layout again.
     */
    public static final class ViewHolder {
        public ImageView shareButton;
        public ImageView sayButton;
        public LinearLayout background;
        public TextView meaningText;
        public TextView verbText;
    }
}
