/*
 * Shows saved bookmarks as list rows and lets each row delete its own bookmark. The constructor
 * keeps the caller's list as the live data, takes a separate snapshot of its contents, starts a
 * text-to-speech helper and opens a DictionaryDatabase. getView reuses row views through a view
 * holder stored in the view's tag and fills in word, meaning, part of speech and sentence. It also
 * wires the delete icon so one tap removes the bookmark from the database table, removes it from
 * the live list and asks the list to redraw.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;

import java.util.ArrayList;
import java.util.List;

import app.dictionary.DictionaryDatabase;
import model.BookmarkItem;
import speech.TextToSpeechHelper;
import strings.StringBuilders;

public final class BookmarkAdapter extends BaseAdapter {
    /**
     * Live list read by getCount, getItem and getView. The constructor replaces it with the
     * caller's list object, so removals made here also change the caller's list.
     */
    public List<BookmarkItem> bookmarks = new ArrayList();
    /**
     * Snapshot of the items taken at construction; deletions change only the live list, never this
     * copy.
     */
    public ArrayList<BookmarkItem> bookmarksCopy = new ArrayList<>();
    public Context context;
    public DictionaryDatabase database;
    /**
     * Points back to this same adapter; the delete listener calls notifyDataSetChanged through it.
     */
    public BookmarkAdapter self;

    public static final class BookmarkViewHolder {
        public ImageView deleteButton;
        public TextView meaningView;
        public TextView posView;
        public TextView sentenceView;
        public TextView wordView;
    }

    public LayoutInflater inflater;

    public BookmarkAdapter(Context context, ArrayList<BookmarkItem> arrayList) {
        this.context = context;
        this.bookmarks = arrayList;
        this.inflater = LayoutInflater.from(context);
        this.bookmarksCopy = new ArrayList<>();
        this.bookmarksCopy.addAll(arrayList);
        this.self = this;
        new TextToSpeechHelper().init(this.context);
        this.database = new DictionaryDatabase(context);
    }

    public final int getCount() {
        return this.bookmarks.size();
    }

    public final Object getItem(int i) {
        return this.bookmarks.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        BookmarkViewHolder bookmarkViewHolder;
        if (view == null) {
            bookmarkViewHolder = new BookmarkViewHolder();
            View inflate = this.inflater.inflate(R.layout.dic_single_item_bookmark, null);
            bookmarkViewHolder.wordView = inflate.findViewById(R.id.textViewWord);
            bookmarkViewHolder.meaningView = inflate.findViewById(R.id.textViewMeaning);
            bookmarkViewHolder.posView = inflate.findViewById(R.id.textViewPos);
            bookmarkViewHolder.sentenceView = inflate.findViewById(R.id.textViewSentence);
            bookmarkViewHolder.deleteButton = inflate.findViewById(R.id.imageViewDelete);
            inflate.setTag(bookmarkViewHolder);
            view = inflate;
        } else {
            bookmarkViewHolder = (BookmarkViewHolder) view.getTag();
        }
        bookmarkViewHolder.wordView.setText(this.bookmarks.get(i).word);
        bookmarkViewHolder.meaningView.setText(this.bookmarks.get(i).meaning);
        bookmarkViewHolder.posView.setText(this.bookmarks.get(i).pos);
        // A sentence shorter than four characters, for example an empty string, hides the sentence
        // view. The other branch must set VISIBLE again, because a recycled row may arrive with
        // the view hidden.
        if (this.bookmarks.get(i).sentence.length() < 4) {
            bookmarkViewHolder.sentenceView.setVisibility(View.GONE);
        } else {
            bookmarkViewHolder.sentenceView.setVisibility(View.VISIBLE);
            bookmarkViewHolder.sentenceView.setText(this.bookmarks.get(i).sentence);
        }
        // The listener is rebuilt on every bind so that a recycled icon deletes the row it now
        // shows, using the position captured for this bind.
        bookmarkViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DictionaryDatabase database = BookmarkAdapter.this.database;
                // Deletes the clicked bookmark's row; the word is unique in the bookmark table
                database.db.delete(database.bookmarkTable, StringBuilders.concatTo(new StringBuilder(), database.wordColumn, " = ?"), new String[]{BookmarkAdapter.this.bookmarks.get(i).word});
                // Removal by index comes after the database delete, because the delete reads the
                // word from this same index.
                BookmarkAdapter.this.bookmarks.remove(i);
                BookmarkAdapter.this.self.notifyDataSetChanged();
            }
        });
        return view;
    }
}
