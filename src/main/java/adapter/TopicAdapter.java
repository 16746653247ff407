/*
 * Lists IdiomItem titles and descriptions and filters them by a case-insensitive substring of the
 * title. A tap on either text calls the hosting DetailTopicsActivity's loitrongtu with the row
 * position. Both lists are static, so every TopicAdapter instance and every filter share them, and
 * constructing a new adapter repoints both lists to the new data. items holds what is shown, and
 * allItems holds the set the filter searches.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;
import com.tortator.hindi.udictionary.scienceaccount.Activity.DetailTopicsActivity;

import java.util.ArrayList;

import model.IdiomItem;

public final class TopicAdapter extends BaseAdapter implements Filterable {
    /**
     * Full set searched by the filter. The constructor makes it the same list object as items.
     */
    public static ArrayList<IdiomItem> allItems;
    public static ArrayList<IdiomItem> items;
    public Context context;

    public TopicAdapter(Context context, ArrayList<IdiomItem> arrayList) {
        // Because these fields are static, this assignment also replaces the lists seen by any
        // other live instance.
        items = arrayList;
        this.context = context;
        allItems = arrayList;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        TopicViewHolder holder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.idio_item_lv, viewGroup, false);
            holder = new TopicViewHolder();
            holder.title = (TextView) view.findViewById(R.id.tvTieuDe);
            holder.description = (TextView) view.findViewById(R.id.tvMoTa);
            view.setTag(holder);
        } else {
            holder = (TopicViewHolder) view.getTag();
        }
        // A null entry leaves the recycled row with its previous texts and listeners.
        IdiomItem idiomItem = items.get(i);
        if (idiomItem != null) {
            holder.title.setText(idiomItem.title);
            holder.description.setText(idiomItem.description);
            // The context must be a DetailTopicsActivity, or the cast throws ClassCastException on
            // tap. The index passed is the position in the current filtered list, not in allItems.
            holder.title.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ((DetailTopicsActivity) TopicAdapter.this.context).loitrongtu(i);
                }
            });
            holder.description.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ((DetailTopicsActivity) TopicAdapter.this.context).loitrongtu(i);
                }
            });
        }
        return view;
    }

    public final Filter getFilter() {
        return new TopicFilter();
    }

    public static final class TopicViewHolder {
        public TextView description;
        public TextView title;
    }

    /**
     * Reads and writes the shared lists, and notifies the adapter that created it.
     */
    public final class TopicFilter extends Filter {

        public final FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            ArrayList arrayList = new ArrayList();
            if (TopicAdapter.allItems == null) {
                TopicAdapter.allItems = new ArrayList(TopicAdapter.items);
            }
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.count = TopicAdapter.allItems.size();
                // The empty-query result is allItems itself, so publishing it makes items and
                // allItems the same object again.
                filterResults.values = TopicAdapter.allItems;
            } else {
                for (int i = 0; i < TopicAdapter.allItems.size(); i++) {
                    // Keeps items whose upper-cased title contains the upper-cased query.
                    if (TopicAdapter.allItems.get(i).title.toUpperCase().indexOf(charSequence.toString().toUpperCase()) >= 0) {
                        arrayList.add(TopicAdapter.allItems.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the shared items list with the result, then notifies so the list redraws.
            TopicAdapter.items = (ArrayList) filterResults.values;
            TopicAdapter.this.notifyDataSetChanged();
        }
    }
}
