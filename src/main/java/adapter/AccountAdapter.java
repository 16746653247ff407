/*
 * Feeds a ListView with AccBean rows held in the public items list, which callers fill. getView
 * binds each bean's title and description into a fic_word card. A tap on the card stores the row's
 * position in DictionaryFragment.selectedRow before starting acc_Details.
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
import com.tortator.hindi.udictionary.scienceaccount.Activity.acc_Details;

import java.util.ArrayList;
import java.util.List;

import base.HostActivity;
import app.data.AccBean;
import app.dictionary3.DictionaryFragment;

public final class AccountAdapter extends BaseAdapter
{
	public Activity activity;
	public LayoutInflater inflater;
	public List<AccBean> items = new ArrayList<>();

	public AccountAdapter(HostActivity hostActivity)
	{
		this.activity = hostActivity;
		inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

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
		// Ids are plain positions, so a row's id shifts whenever items is reordered or trimmed.
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup viewGroup)
	{
		AccBean item = items.get(position);
		// Only a null convertView is inflated; a recycled one is rebound as is. Passing no parent
		// means the layout root's params are not applied.
		if (view == null) {
			view = inflater.inflate(R.layout.fic_word, null);
		}

		TextView bangla = (TextView) view.findViewById(R.id.bangla);
		bangla.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf"));

		TextView english = (TextView) view.findViewById(R.id.english);
		english.setText(item.description);
		bangla.setText(item.title);

		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.cardview);
		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				Intent intent = new Intent(activity, acc_Details.class);
				// The intent has no extras, so this static field is the only row information
				// handed to acc_Details, and it has to be written before startActivity.
				DictionaryFragment.selectedRow = position;
				activity.startActivity(intent);
			}
		});
		return view;
	}
}
