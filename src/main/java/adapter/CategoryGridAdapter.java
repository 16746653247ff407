/*
 * Builds the category grid, where each cell shows an image looked up by name among the drawable
 * resources, a title, and a bordered layout. Tapping a cell stores its category, title and image
 * flag in preferences and then opens the word-book details screen. The Intent carries no extras,
 * so the tapped cell's choice reaches the next screen only through these preference entries. Night
 * mode, read from the "dayNight" preference on each bind, turns the titles white.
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
import com.tortator.hindi.udictionary.wordbook.CategoryWBDetailsActivity;

import java.util.ArrayList;

import app.dictionary.NnDatabaseHelper;
import util.BorderHelper;
import prefs.PrefsHelper;
import model.WordItem;
import util.ColorUtils;

public final class CategoryGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<WordItem> items;
    public PrefsHelper prefs;

    public CategoryGridAdapter(Context context, ArrayList<WordItem> arrayList) {
        this.context = context;
        this.items = arrayList;
        // A writable database is requested at construction and closed again at once.
        new NnDatabaseHelper(context).getWritableDatabase().close();
        this.prefs = new PrefsHelper(context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        // The row id is the position.
        return i;
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // The inflater service is fetched again on every call, even when the view is recycled.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // A recycled cell skips inflation, but its views are looked up by id again on every
            // bind because no holder is kept.
            view = layoutInflater.inflate(R.layout.single_item_gird_view, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.textViewTitleText);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.android_custom_gridview_layout);
        Context context3 = this.context;
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(context3.getResources().getIdentifier(this.items.get(i).imageName, "drawable", context3.getPackageName()));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public final void onClick(View view) {
                Context context = CategoryGridAdapter.this.context;
                PrefsHelper prefs = CategoryGridAdapter.this.prefs;
                // Each put is committed at once, so the three values are written synchronously,
                // one after another, before the activity starts.
                prefs.editor.putString("catagory", CategoryGridAdapter.this.items.get(i).category);
                prefs.editor.commit();
                prefs.editor.putString("catagoryTwo", CategoryGridAdapter.this.items.get(i).title);
                prefs.editor.commit();
                // The flag is true only for an exact "yes"; any other text, including "Yes",
                // stores false.
                prefs.editor.putBoolean("imageViewonoff", CategoryGridAdapter.this.items.get(i).imageOn.equals("yes"));
                prefs.editor.commit();
                // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
                context.startActivity(new Intent(context, CategoryWBDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        textView.setText(this.items.get(i).title);
        // Only night mode sets a text color here; in day mode the color comes from the layout.
        if (this.prefs.preferences.getBoolean("dayNight", false)) {
            textView.setTextColor(ColorUtils.getColor(R.color.colorWhite, this.context));
        }
        // The border follows position modulo 3. For example, position 7 leaves remainder 1 and
        // takes gri_bor2. Positions from 14 on match no branch, so no border is applied to them.
        linearLayout.setOnClickListener(clickListener);
        // Positions 0..13 cycle through the three border drawables
        if (i == 0 || i == 3 || i == 6 || i == 9 || i == 12) {
            BorderHelper.apply(this.context, R.drawable.gri_bor1, linearLayout);
        } else if (i == 1 || i == 4 || i == 7 || i == 10 || i == 13) {
            BorderHelper.apply(this.context, R.drawable.gri_bor2, linearLayout);
        } else if (i == 2 || i == 5 || i == 8 || i == 11) {
            BorderHelper.apply(this.context, R.drawable.gri_bor3, linearLayout);
        }
        return view;
    }
}
