/*
 * Backs the other-airlines list, where each row shows one airline's logo, loaded from its image
 * URL, and its name. The list given to the constructor is held by reference, so getCount and
 * getView follow its current size and entries.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.schedule.bean.AirLine;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class CheckInAreaAdapter extends BaseAdapter {

	private List<AirLine> airLines;
	final CheckInActivity activity;

	public CheckInAreaAdapter(CheckInActivity activity2, List airLines) {
		this.activity = activity2;
		this.airLines = airLines;

	}

	@Override
	public int getCount() {
		return airLines.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AirLine airLine = airLines.get(position);
		// Inflates a new row only when the list view has none to recycle; a recycled row is
		// refilled below.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.schedule_checkin_orther_airlines_list_item_layout, null);

		}
		ImageView imageview = (ImageView) convertView
				.findViewById(R.id.airline_logo_image);
		TextView textview = (TextView) convertView.findViewById(R.id.airline_name_text);
		// A new bitmap loader is created on every getView call; display loads the image from
		// airLine.imageUrl into the logo view.
		BitmapUtils bitmapUtils  =new BitmapUtils(activity);
		 
		bitmapUtils.display(imageview, airLine.imageUrl);

		LogUtils.e("airLine.code=="+airLine.code);
		textview.setText(airLine.name);
		return convertView;
	}

}
