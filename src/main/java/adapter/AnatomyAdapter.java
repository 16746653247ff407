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
import com.tortator.hindi.udictionary.scienceaccount.Activity.anato_Details;

import java.util.ArrayList;
import java.util.List;

import base.HostActivity;
import app.data.AnatoBean;
import app.dictionary3.WordSearchFragment;

public final class AnatomyAdapter extends BaseAdapter
{
	public AnatomyAdapter(HostActivity hostActivity)
	{
		this.activity = hostActivity;
		inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public Activity activity;
	public LayoutInflater inflater;
	public List<AnatoBean> items = new ArrayList<>();

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup viewGroup)
	{
		AnatoBean item = items.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.fic_word, null);
		}

		TextView bangla = (TextView) view.findViewById(R.id.bangla);
		// A Typeface is built from the Roboto-Light.ttf asset on every bind and applied to the
		// title view only.
		bangla.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf"));

		TextView english = (TextView) view.findViewById(R.id.english);
		english.setText(item.description);
		bangla.setText(item.title);

		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.cardview);
		// Re-attaching the listener on each bind makes a recycled card capture its current
		// position instead of the one it was first inflated for.
		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				Intent intent = new Intent(activity, anato_Details.class);
				WordSearchFragment.selectedRow = position;
				activity.startActivity(intent);
			}
		});
		return view;
	}
}
