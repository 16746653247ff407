/*
 * Lists FicBean entries as cards, each showing its title in the Roboto-Light asset font and its
 * description, and opens Fic_Details when a card is tapped. items starts empty and is filled by
 * outside code, and the adapter reads it directly on every call.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;
import com.tortator.hindi.udictionary.scienceaccount.Activity.Fic_Details;

import java.util.ArrayList;
import java.util.List;

import base.HostActivity;
import app.data.FicBean;
import app.dictionary3.FicFragment;

public final class FicWordAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Public and mutable. Callers fill it and must call notifyDataSetChanged after changing it so
     * the list redraws.
     */
    public List<FicBean> items = new ArrayList<>();

    public FicWordAdapter(HostActivity hostActivity) {
        this.activity = hostActivity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    public final View getView(final int position, View view, ViewGroup viewGroup) {
        // The item is read before any inflation, so a position past the end of the list throws
        // here.
        FicBean item = this.items.get(position);
        if (view == null) {
            view = this.inflater.inflate(R.layout.fic_word, null);
        }
        TextView bangla = (TextView) view.findViewById(R.id.bangla);
        // The typeface is loaded from assets on every bind, recycled views included.
        bangla.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "Roboto-Light.ttf"));
        ((TextView) view.findViewById(R.id.english)).setText(item.description);
        bangla.setText(item.title);
        ((RelativeLayout) view.findViewById(R.id.cardview)).setOnClickListener(new View.OnClickListener() {
            // The tapped position is passed through the static
            // FicFragment.selectedRow, not an Intent extra. It is set before
            // startActivity so Fic_Details sees the new value.
            public final void onClick(View view) {
                Intent intent = new Intent(FicWordAdapter.this.activity, Fic_Details.class);
                FicFragment.selectedRow = position;
                FicWordAdapter.this.activity.startActivity(intent);
            }
        });
        return view;
    }
}
