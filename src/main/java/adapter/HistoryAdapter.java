/*
 * Shows past lookups as rows of word, meaning and part of speech, with no action on tap. The
 * constructor keeps the caller's list as the live data and takes a snapshot of its contents. It
 * also commits an empty edit to the "mypreferences" file, starts text-to-speech through its own
 * helper, and opens and then closes a writable database. getView reuses row views through a view
 * holder stored in the tag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.List;

import app.dictionary.NnDatabaseHelper;
import model.BookmarkItem;
import speech.TextToSpeechHelper;

public final class HistoryAdapter extends BaseAdapter {
    public Context context;
    public List<BookmarkItem> items = new ArrayList();
    /**
     * Filled once at construction; no code in this file reads it afterwards.
     */
    public ArrayList<BookmarkItem> itemsCopy = new ArrayList<>();
    public LayoutInflater mInflater;
    public TextToSpeechHelper speaker;

    /**
     * Listener whose onClick does nothing. Setting it on a row makes the row respond to taps
     * without doing anything.
     */
    public static final class EmptyClickListener implements View.OnClickListener {

        public final void onClick(View view) {
        }
    }

    public static final class HistoryViewHolder {
        public TextView meaningView;
        public TextView posView;
        public TextView wordView;
    }

    public HistoryAdapter(Context context, ArrayList<BookmarkItem> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.mInflater = LayoutInflater.from(context);
        this.itemsCopy = new ArrayList<>();
        this.itemsCopy.addAll(arrayList);
        this.speaker = new TextToSpeechHelper();
        // Commits an edit that contains no changes to the "mypreferences" file.
        this.context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().commit();
        this.speaker.init(this.context);
        // A writable database is requested at construction and closed again at once.
        new NnDatabaseHelper(context).getWritableDatabase().close();
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        HistoryViewHolder historyViewHolder;
        if (view == null) {
            historyViewHolder = new HistoryViewHolder();
            View inflate = this.mInflater.inflate(R.layout.dic_single_item_history, null);
            historyViewHolder.wordView = inflate.findViewById(R.id.textViewWord);
            historyViewHolder.meaningView = inflate.findViewById(R.id.textViewMeaning);
            historyViewHolder.posView = inflate.findViewById(R.id.textViewPos);
            inflate.setTag(historyViewHolder);
            view = inflate;
        } else {
            historyViewHolder = (HistoryViewHolder) view.getTag();
        }
        historyViewHolder.wordView.setText(this.items.get(i).word);
        historyViewHolder.meaningView.setText(this.items.get(i).meaning);
        historyViewHolder.posView.setText(this.items.get(i).pos);
        // A new listener object is created and set on every bind.
        view.setOnClickListener(new EmptyClickListener());
        return view;
    }
}
