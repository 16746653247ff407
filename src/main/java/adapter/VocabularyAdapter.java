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

import java.util.ArrayList;
import java.util.List;

import speech.TextToSpeechHelper;
import util.ColorUtils;
import model.WordItem;

public final class VocabularyAdapter extends BaseAdapter {
    public Context context;
    public List<WordItem> items;
    public LayoutInflater inflater;
    public TextToSpeechHelper speaker;
    public ArrayList<WordItem> itemsCopy;

    public VocabularyAdapter(Context context, ArrayList<WordItem> items) {
        this.context = context;
        // items is the caller's own list, not a copy, so changes the caller makes to it are what
        // getCount and getView see.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.itemsCopy = new ArrayList<WordItem>();
        this.speaker = new TextToSpeechHelper();
        context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().commit();
        speaker.init(context);
        // itemsCopy takes the entries present now, and later additions or removals in items do not
        // reach it.
        this.itemsCopy.addAll(items);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = this.inflater.inflate(R.layout.listview_item_model_vocabulary, null);

            holder.meaningText = (TextView) view.findViewById(R.id.textViewSentenceMeaning);
            holder.verbText = (TextView) view.findViewById(R.id.textViewEnglishVerb);
            holder.background = (LinearLayout) view.findViewById(R.id.linearLayoutBack);
            holder.sayButton = (ImageView) view.findViewById(R.id.imageViewSay);
            holder.shareButton = (ImageView) view.findViewById(R.id.imageViewShare);

            // Storing the holder as the tag lets recycled views skip the five findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.meaningText.setText(items.get(position).meaning + " - ");
        holder.verbText.setText(items.get(position).word);

        // Even positions get colorrOne and odd ones colorTwo, so rows 0 and 2 share a color and
        // row 1 differs.
        if (position % 2 == 0) {
            holder.background.setBackgroundColor(ColorUtils.getColor(R.color.colorrOne, this.context));
        } else {
            holder.background.setBackgroundColor(ColorUtils.getColor(R.color.colorTwo, this.context));
        }

        holder.shareButton.setOnClickListener(new View.OnClickListener(){
	       @SuppressLint("WrongConstant")
	    	@Override
	       public void onClick(View view) {
		// FLAG_ACTIVITY_NEW_TASK lets the send activity start even when the view's context is not
		// an Activity. The text is the meaning, a newline, then the word, read from items at click
		// time.
		view.getContext().startActivity(new Intent(Intent.ACTION_SEND)
						.setType("text/plain")
						.putExtra(Intent.EXTRA_SUBJECT, VocabularyAdapter.this.context.getString(R.string.app_name))
						.putExtra(Intent.EXTRA_TEXT, VocabularyAdapter.this.items.get(position).meaning.toString() + "\n" + items.get(position).word.toString())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	       }
	   });
        
        holder.sayButton.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View v) {
        		// The shared speaker from the constructor speaks the word of the row this listener
        		// was last bound to.
        		speaker.speak(items.get(position).word.toString());
        	}
        });
        return view;
    }

    public static final class ViewHolder {
        public LinearLayout background;
        public TextView verbText;
        public TextView meaningText;
        public ImageView sayButton;
        public ImageView shareButton;
    }
}
