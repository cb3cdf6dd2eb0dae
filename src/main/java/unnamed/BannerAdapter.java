/*
 * Supplies the home screen's banner views from the activity's banner list, where each entry is a
 * map of strings. Each view loads its "imageUrl" through the activity's bitmap utility with a
 * BannerImageCallback. It also gets a BannerClickListener bound to its position. Count and items
 * are read live from the list, so the list must not change without notifying the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HomeActivity;

import java.util.HashMap;

public class BannerAdapter extends BaseAdapter {
	
	final HomeActivity activity;
	
	public BannerAdapter(HomeActivity activity, Context context) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return HomeActivity.getBannerList(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return HomeActivity.getBannerList(activity).get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused and only a missing one is inflated. The click listener is set
		// again on every call, so a recycled view always acts for its current position.
		if (convertView == null) {
			convertView = activity.mInflater.inflate(
					R.layout.home_image_banner_item, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		HashMap<String, String> map;
		map = (HashMap) HomeActivity.getBannerList(activity).get(position);

		HomeActivity.getBitmapUtils(activity).display(imageView, map.get("imageUrl"),
				new BannerImageCallback(this));

		convertView.setOnClickListener(new BannerClickListener(this, position));
		return convertView;
	}
	
}
