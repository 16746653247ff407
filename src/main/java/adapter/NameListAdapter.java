/*
 * Lists TextTriple entries numbered from one and filters them by a case-insensitive substring of
 * their second field. items holds what the list shows, and itemsCopy holds the full set that the
 * filter searches. The constructor points both fields at the same list, and publishResults
 * replaces only items, so the full set stays intact for later queries. An empty or null query
 * brings back the whole set.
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

import java.util.ArrayList;

import app.data.TextTriple;
import strings.StringBuilders;

public final class NameListAdapter extends BaseAdapter implements Filterable {
    public Context context;
    public ArrayList<TextTriple> items;
    /**
     * Unfiltered source for the filter. It shares the constructor's list object rather than
     * copying it.
     */
    public ArrayList<TextTriple> itemsCopy;

    public static final class NameViewHolder {
        public TextView nameView;
        public TextView numView;
    }

    public NameListAdapter(Context context, ArrayList<TextTriple> arrayList) {
        this.items = arrayList;
        this.itemsCopy = arrayList;
        this.context = context;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        NameViewHolder nameViewHolder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.idio_item_list, viewGroup, false);
            nameViewHolder = new NameViewHolder();
            nameViewHolder.nameView = view.findViewById(R.id.tvName);
            nameViewHolder.numView = view.findViewById(R.id.tvNum);
            view.setTag(nameViewHolder);
        } else {
            nameViewHolder = (NameViewHolder) view.getTag();
        }
        TextTriple textTriple = this.items.get(i);
        if (textTriple != null) {
            // For example, second "Ram" and third "A" display as "Ram  (A)", with two spaces
            // before the parenthesis.
            nameViewHolder.nameView.setText(textTriple.second + "  (" + textTriple.third + ")");
            // The number is the display position plus one, so after filtering the rows are
            // renumbered 1, 2, 3 and do not keep their original numbers.
            nameViewHolder.numView.setText(StringBuilders.builderOf("").append(i + 1).toString());
        }
        return view;
    }

    public final Filter getFilter() {
        return new NameListFilter();
    }

    public final class NameListFilter extends Filter {

        public final FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            ArrayList arrayList = new ArrayList();
            // The copy is rebuilt from the current items only when it is null.
            if (NameListAdapter.this.itemsCopy == null) {
                NameListAdapter.this.itemsCopy = new ArrayList(NameListAdapter.this.items);
            }
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.count = NameListAdapter.this.itemsCopy.size();
                // The empty-query result is the copy list itself, so after publishing, items and
                // itemsCopy are the same object again.
                filterResults.values = NameListAdapter.this.itemsCopy;
            } else {
                for (int i = 0; i < NameListAdapter.this.itemsCopy.size(); i++) {
                    // Keeps entries whose upper-cased second contains the upper-cased query.
                    if (NameListAdapter.this.itemsCopy.get(i).second.toUpperCase().indexOf(charSequence.toString().toUpperCase()) >= 0) {
                        arrayList.add(NameListAdapter.this.itemsCopy.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // the swap and the notify happen where the list can redraw.
            NameListAdapter.this.items = (ArrayList) filterResults.values;
            NameListAdapter.this.notifyDataSetChanged();
        }
    }
}
