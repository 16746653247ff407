// Stands in for AndroidX RecyclerView (androidx.recyclerview): a vertical list holding one view
// holder per item, made and bound through its adapter; the notify calls rebind the rows, reusing
// the holders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindAll();
    }

    public void bindAll() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder gone = holders.remove(holders.size() - 1);
            gone.position = -1;
            removeView(gone.itemView);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int p = 0; p < count; p++) {
            bind(p);
        }
    }

    public void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null && position >= 0 && position < recyclerView.holders.size()) {
                recyclerView.bind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
