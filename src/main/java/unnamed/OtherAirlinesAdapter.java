/*
 * Lists airlines on the other-airlines page, one row per AirLine, with a logo looked up from its
 * code and its name. Rows are recycled through convertView, and both fields are reset every time.
 * The list passed to the constructor is read directly, so it stays in step with the response list
 * that the page's click listener indexes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinesListPage;
import com.zentevio.apps.schedule.bean.AirLine;

import java.util.List;

/**
 *其他航司航司列表
 */
public class OtherAirlinesAdapter extends BaseAdapter {
    final CheckInOrtherAirlinesListPage page;
    private List<AirLine> airLines;

    public OtherAirlinesAdapter(CheckInOrtherAirlinesListPage page, List airLines) {
        this.page = page;
        this.airLines = airLines;
    }

    @Override
    public int getCount() {
        return airLines.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through the adapter. The click listener reads airlines from the
        // page's response instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirLine airLine = airLines.get(position);

        if (convertView == null) {
            convertView = page.getLayoutInflater().inflate(R.layout.check_in_other_airlines_list_item, null);
        }
        //--设置信息--------------------------------------------------
        ImageView acLogo = (ImageView) convertView.findViewById(R.id.acLogo);
        TextView acName = (TextView) convertView.findViewById(R.id.acName);

        // The logo resource is chosen by the airline's full code, unlike the flight adapter, which
        // uses only the first two characters.
        acLogo.setBackgroundResource(CheckInOrtherAirlinesListPage.getGlobalUtils(page).getDrawableRes(page, airLine.code));
        acName.setText(airLine.name);
        return convertView;
    }
}
