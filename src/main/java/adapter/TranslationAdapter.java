/*
 * Drives a RecyclerView of translations, where each row shows the source and translated text with
 * their flags and language names, a heart for favourites and a panel of action buttons. At most
 * one row is expanded at a time: selectedPosition holds its index, or -1 when no row is expanded,
 * and onBindViewHolder shows or hides the panel from it. The button handlers live in the view
 * holder and cast the listener to Trasltor_MainActivity, then read its translations list and call
 * its methods to edit, speak, share, copy or delete. The favourites list is shared with the caller
 * and changed in place by the heart button.
 */
package adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.hindi.udictionary.Activity.Trasltor_MainActivity;
import com.tortator.hindi.udictionary.R;

import model.TranslationEntry;

import java.util.ArrayList;
import java.util.List;

public final class TranslationAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public ArrayList<TranslationEntry> items;
    public List<TranslationEntry> favorites;
    /**
     * Every handler casts it to Trasltor_MainActivity, so it must be that activity.
     */
    public TranslationListener listener;
    public Context context;
    public int selectedPosition = -1;

    /**
     * For each bound row, the heart icon depends on whether favorites contains this entry, and the
     * button panel and dropdown icon depend on whether this row is the one in selectedPosition.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TranslationAdapter.TranslationViewHolder holder = (TranslationAdapter.TranslationViewHolder) viewHolder;
        TranslationEntry entry = this.items.get(position);
        holder.inputText.setText(entry.sourceText);
        holder.outputText.setText(entry.translatedText);
        holder.inputFlag.setImageDrawable(entry.sourceFlag);
        holder.outputFlag.setImageDrawable(entry.targetFlag);
        holder.inputLanguageText.setText(entry.sourceLanguageName);
        holder.outputLanguageText.setText(entry.targetLanguageName);
        holder.favoriteButton.setImageResource(favorites.contains(entry) ? R.drawable.heart_fill : R.drawable.heart_line);
        holder.micButton.setImageResource(R.drawable.iv_volume_on);
        // Both branches set the panel visibility and the icon because a recycled holder may still
        // show another row's state.
        if (this.selectedPosition == position) {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
            holder.dropdownButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_drop_down_black_24dp));
        } else {
            holder.dropdownButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_up_black_24dp));
            holder.buttonsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * items and favorites are kept as given, not copied, so changes made by the caller or by the
     * heart button are seen on both sides.
     */
    public TranslationAdapter(Context context, ArrayList items, ArrayList favorites, TranslationListener translationListener) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.favorites = favorites;
        listener = translationListener;
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Inflates child_item against the parent without attaching it, because RecyclerView attaches
     * the view itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TranslationViewHolder(this.inflater.inflate(R.layout.child_item, viewGroup, false));
    }

    public interface TranslationListener {
    }

    /**
     * Looks up the row's views once and wires every button here. The handlers therefore call
     * getAdapterPosition at click time to get the row's current index, instead of holding a bound
     * position.
     */
    public final class TranslationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatImageButton dropdownButton;
        public AppCompatImageButton favoriteButton;
        public AppCompatImageButton micButton;
        public ImageView inputFlag;
        public ImageView outputFlag;
        public LinearLayout buttonsLayout;
        public TextView inputText;
        public TextView inputLanguageText;
        public TextView outputText;
        public TextView outputLanguageText;

        public TranslationViewHolder(View view) {
            super(view);
            this.buttonsLayout = (LinearLayout) view.findViewById(R.id.layout_buttons);
            this.inputText = (TextView) view.findViewById(R.id.tv_input);
            this.outputText = (TextView) view.findViewById(R.id.tv_output);
            this.inputLanguageText = (TextView) view.findViewById(R.id.tv_languageinput);
            this.outputLanguageText = (TextView) view.findViewById(R.id.tv_languageoutput);
            this.inputFlag = (ImageView) view.findViewById(R.id.iv_flag_input);
            this.outputFlag = (ImageView) view.findViewById(R.id.iv_flag_output);
            this.dropdownButton = (AppCompatImageButton) view.findViewById(R.id.btn_dropdown);
            this.favoriteButton = (AppCompatImageButton) view.findViewById(R.id.btn_favorite);
            this.micButton = (AppCompatImageButton) view.findViewById(R.id.iv_mice);
            // Tapping the translated text opens the same edit dialog as the edit button.
            view.findViewById(R.id.translated_text_container).setOnClickListener(this);
            this.dropdownButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Log.e("@@", "Call");
                    // 96 pixels is how far the list scrolls after a row expands; collapsing a row,
                    // or expanding the first row, leaves it at 0. For example, with row 1
                    // expanded, tapping row 3 redraws row 1 collapsed, selects row 3 and scrolls
                    // by 96.
                    int dy = 96;
                    // Tapping the expanded row collapses it; tapping any other row makes that one
                    // the expanded row, and the row expanded before is redrawn collapsed.
                    if (selectedPosition == getAdapterPosition()) {
                        selectedPosition = -1;
                        notifyItemChanged(getAdapterPosition());
                        dy = 0;
                    } else {
                        // Redrawing the earlier row is what collapses it; without this call its
                        // panel would stay open.
                        if (selectedPosition != -1) notifyItemChanged(selectedPosition);
                        selectedPosition = getAdapterPosition();
                        notifyItemChanged(getAdapterPosition());
                    }
                    if (TranslationViewHolder.this.getAdapterPosition() == 0) {
                        dy = 0;
                    }
                    ((Trasltor_MainActivity) listener).resultList.scrollBy(0, dy);
                }
            });
            ((AppCompatImageButton) view.findViewById(R.id.btn_edit)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ((Trasltor_MainActivity) listener).showEditDialog(getAdapterPosition());
                }
            });
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The heart adds the row's entry to the favourites or takes it out, and the row is redrawn.
                    TranslationEntry entry = ((Trasltor_MainActivity) listener).translations.get(TranslationViewHolder.this.getAdapterPosition());
                    // remove returns false when the entry was not in the list, so one tap adds the
                    // entry and the next tap takes it out.
                    if (!favorites.remove(entry)) favorites.add(entry);
                    notifyItemChanged(getAdapterPosition());
                }
            });
            this.micButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ((Trasltor_MainActivity) listener).speakEntry(TranslationViewHolder.this.getAdapterPosition());
                }
            });
            ((AppCompatImageButton) view.findViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ((Trasltor_MainActivity) listener).translations.remove(getAdapterPosition());
                    // The entry is taken from the activity's translations list, and every row is
                    // redrawn because the positions after it shift.
                    TranslationAdapter.this.notifyDataSetChanged();
                    // Clearing the selection means no row stays expanded at a position that now
                    // holds a different entry.
                    selectedPosition = -1;
                }
            });
            ((AppCompatImageButton) view.findViewById(R.id.iv_share)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Trasltor_MainActivity translator = (Trasltor_MainActivity) listener;
                    // Shares only the translated text, turned into a String with String.valueOf.
                    translator.shareHelper.share(String.valueOf(translator.translations.get(TranslationViewHolder.this.getAdapterPosition()).translatedText));
                }
            });
            ((AppCompatImageButton) view.findViewById(R.id.iv_copy)).setOnClickListener(new View.OnClickListener() {
                // Copies the translated text to the clipboard through the application context,
                // then confirms with a toast.
                public void onClick(View view) {
                    Trasltor_MainActivity translator = (Trasltor_MainActivity) listener;
                    ((ClipboardManager) translator.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", String.valueOf(translator.translations.get(TranslationViewHolder.this.getAdapterPosition()).translatedText)));
                    Toast.makeText(translator, "Text copied", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Handles taps on the translated text container, which the constructor registered with
         * this holder.
         */
        public void onClick(View view) {
            ((Trasltor_MainActivity) listener).showEditDialog(getAdapterPosition());
        }
    }
}
