/*
 * Lists word-book entries as rows showing a word followed by " - " and its meaning, with buttons
 * to share the pair and to speak the word. The constructor starts a text-to-speech helper for the
 * speak buttons. getView binds text and listeners again on every call, so recycled rows act on
 * their current position.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;

import app.dictionary.NnDatabaseHelper;
import model.WordItem;
import speech.TextToSpeechHelper;

import java.util.ArrayList;
import java.util.List;

public final class WordBookAdapter extends BaseAdapter {

    public ArrayList<WordItem> allItems;
    public Context context;
    public TextToSpeechHelper speaker = null;
    public List<WordItem> items;
    public LayoutInflater inflater;

    /**
     * items is the caller's list itself, while allItems is a separate copy taken now. The writable
     * database opened at the end is closed again at once.
     */
    public WordBookAdapter(Context context, ArrayList objectArrayList) {
        this.context = context;
        this.items = objectArrayList;

        this.inflater = LayoutInflater.from(this.context);
        this.allItems = new ArrayList<WordItem>();
        this.allItems.addAll(objectArrayList);
        this.speaker = new TextToSpeechHelper();
        this.speaker.init(this.context);
        new NnDatabaseHelper(context).getWritableDatabase().close();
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
     * A null paramView inflates listview_item_model_wb_pic and caches its views in a
     * WordBookViewHolder set as the tag; a recycled view reuses that tag.
     */
    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
        WordBookViewHolder localViewHolder;
        View view;
        if (paramView == null) {
            localViewHolder = new WordBookViewHolder();
            View localView = this.inflater.inflate(R.layout.listview_item_model_wb_pic, null);
            localViewHolder.meaningText = (TextView) localView.findViewById(R.id.textViewSentenceMeaning);
            localViewHolder.verbText = (TextView) localView.findViewById(R.id.textViewEnglishVerb);
            localViewHolder.shareButton = (ImageView) localView.findViewById(R.id.imageViewMoreInfo);
            localViewHolder.sayButton = (ImageView) localView.findViewById(R.id.imageViewSay);
            LinearLayout layoutBackGround = (LinearLayout) localView.findViewById(R.id.linearLayoutBack);

            localView.setTag(localViewHolder);
            view = localView;
        } else {
            localViewHolder = (WordBookViewHolder) paramView.getTag();
            view = paramView;
        }

        localViewHolder.meaningText.setText(this.items.get(position).meaning);
        // The word is shown with a trailing " - ", so "apple" appears as "apple - " beside the
        // meaning view.
        localViewHolder.verbText.setText(this.items.get(position).word + " - ");

        // Shares through a chooser: the word, a newline,
        // then the meaning.
        localViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View paramView) {
                context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)).putExtra(Intent.EXTRA_TEXT, WordBookAdapter.this.items.get(position).word + "\n" + WordBookAdapter.this.items.get(position).meaning).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), "Share via"));

            }
        });
        // Speaks only the word, not the meaning, through the helper started in the constructor.
        localViewHolder.sayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                WordBookAdapter.this.speaker.speak(WordBookAdapter.this.items.get(position).word);
            }
        });
        return view;
    }

    /**
     * Holds the row views found once at inflation, so later binds skip findViewById.
     */
    public static final class WordBookViewHolder {
        public ImageView shareButton;
        public ImageView sayButton;
        public TextView verbText;
        public TextView meaningText;
    }
}
