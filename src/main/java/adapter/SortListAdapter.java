/*
 * Shows saved entries as rows of English text with an optional meaning, each with buttons to
 * speak, email, copy or delete the entry. The adapter keeps the caller's list itself as items, so
 * deleting a row also removes it from that list, while allItems is a separate copy. A meaning of
 * "NA" hides the meaning view and is left out of the text built for email and copy. Deleting
 * removes the database row by its id, then removes the list entry, and then redraws the whole
 * list.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import speech.TextToSpeechHelper;
import util.ColorUtils;

import java.util.ArrayList;

public final class SortListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<WordItem> allItems;
    /**
     * Points at this adapter so the click listeners can call notifyDataSetChanged on it.
     */
    public SortListAdapter selfRef;
    public TextToSpeechHelper speaker;
    public ArrayList items;

    /**
     * Holds the text last built by the email or copy button; each click overwrites it before using
     * it.
     */
    public String pendingText;
    public DictionaryDatabase database;

    /**
     * items is assigned, not copied; only allItems is a copy. The speech helper and database are
     * opened once here and shared by every row.
     */
    public SortListAdapter(Context context, ArrayList<WordItem> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context);
        this.allItems = new ArrayList<WordItem>();
        this.allItems.addAll(arrayList);
        this.selfRef = this;

        this.speaker = new TextToSpeechHelper();
        this.speaker.init(this.context);

        this.database = new DictionaryDatabase(context);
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
     * Uses the same holder pattern as the other list adapters: a null paramView is inflated and
     * tagged with a SortListViewHolder, and a recycled one reuses its tag.
     */
    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
        SortListViewHolder localViewHolder;
        View view;
        if (paramView == null) {
            localViewHolder = new SortListViewHolder();
            View localView = this.inflater.inflate(R.layout.listview_single_model_sort_list, null);

            localViewHolder.meaningText = (TextView) localView.findViewById(R.id.textViewSentenceMeaning);
            localViewHolder.verbText = (TextView) localView.findViewById(R.id.textViewEnglishVerb);
            localViewHolder.background = (LinearLayout) localView.findViewById(R.id.layoutBackGround);
            localViewHolder.copyButton = (ImageView) localView.findViewById(R.id.imageViewCopy);
            localViewHolder.listButton = (ImageView) localView.findViewById(R.id.imageViewShotList);
            localViewHolder.emailButton = (ImageView) localView.findViewById(R.id.imageViewEmail);
            localViewHolder.speakButton = (ImageView) localView.findViewById(R.id.imageViewSpeak);

            localView.setTag(localViewHolder);
            view = localView;
        } else {
            localViewHolder = (SortListViewHolder) paramView.getTag();
            view = paramView;
        }


        // Visibility is set in both branches because a recycled row that once hid its meaning
        // would otherwise stay hidden.
        if (((WordItem) this.items.get(position)).meaning.equals("NA")) {
            localViewHolder.meaningText.setVisibility(View.GONE);
        } else {
            localViewHolder.meaningText.setVisibility(View.VISIBLE);
            localViewHolder.meaningText.setText(((WordItem) this.items.get(position)).meaning);
        }
        localViewHolder.verbText.setText(((WordItem) this.items.get(position)).english);

        if (position % 2 == 0)
            localViewHolder.background.setBackgroundColor(ColorUtils.getColor(R.color.colorrOne, this.context));
        else
            localViewHolder.background.setBackgroundColor(ColorUtils.getColor(R.color.colorTwo, this.context));

        localViewHolder.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                SortListAdapter.this.speaker.speak(((WordItem) items.get(position)).english);
            }
        });

        // The text is the English alone when the meaning is "NA", and otherwise English, a newline
        // and the meaning, so english "run" with meaning "to go fast" gives "run\nto go fast". The
        // message/rfc822 type asks for mail apps, and the intent is started directly, with no
        // chooser.
        localViewHolder.emailButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View paramView) {
                if (((WordItem) SortListAdapter.this.items.get(position)).meaning.equals("NA")) {
                    SortListAdapter.this.pendingText = ((WordItem) SortListAdapter.this.items.get(position)).english;
                } else {
                    SortListAdapter.this.pendingText = ((WordItem) SortListAdapter.this.items.get(position)).english + "\n" + ((WordItem) SortListAdapter.this.items.get(position)).meaning;
                }
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, SortListAdapter.this.pendingText);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        // Deletes from sortlistTbl where the id column equals the entry's id, which is passed as a
        // bound string argument.
        localViewHolder.listButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {

                DictionaryDatabase database = SortListAdapter.this.database;

                int id = ((WordItem) SortListAdapter.this.items.get(position)).id;
                Log.e("list=", "delete id=" + ((WordItem) SortListAdapter.this.items.get(position)).id);
                String str = database.idColumn + "=?";
                database.db.delete("sortlistTbl", str, new String[]{String.valueOf(id)});
                Log.e("list=", "delete=" + str + id);

                // The list entry is removed only after the database delete, using the position
                // captured at this bind, and the redraw then shifts the later rows up.
                SortListAdapter.this.items.remove(position);
                SortListAdapter.this.selfRef.notifyDataSetChanged();
                Toast.makeText(context, context.getString(R.string.string_deleted_dialog), Toast.LENGTH_SHORT).show();
            }
        });

        // Follows the same text rule as the email button, then puts the result on the clipboard as
        // plain text labelled "label" and confirms with a toast.
        localViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                if (((WordItem) SortListAdapter.this.items.get(position)).meaning.equals("NA")) {
                    SortListAdapter.this.pendingText = ((WordItem) SortListAdapter.this.items.get(position)).english;
                } else {
                    SortListAdapter.this.pendingText = ((WordItem) SortListAdapter.this.items.get(position)).english + "\n" + ((WordItem) SortListAdapter.this.items.get(position)).meaning;
                }
                ((ClipboardManager) SortListAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", SortListAdapter.this.pendingText));
                Toast.makeText(SortListAdapter.this.context, SortListAdapter.this.context.getString(R.string.string_copy_dialog) + " \n", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Caches the row's child views, four of them buttons, so later binds skip findViewById.
     */
    public static final class SortListViewHolder {
        public LinearLayout background;
        public ImageView copyButton;
        public ImageView emailButton;
        public ImageView listButton;
        public TextView meaningText;
        public ImageView speakButton;
        public TextView verbText;
    }
}
