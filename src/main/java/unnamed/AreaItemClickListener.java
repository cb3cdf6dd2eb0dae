/*
 * Handles a tap on a row of the area list: it switches the city-select tabs to the first tab,
 * marks the tapped row as selected, stores the tapped area on the activity and starts a query for
 * that area's cities. The area is read from the list that AreasResponse passed in together with
 * the adapter's data.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.bean.GbsAreaBean;
import com.zentevio.apps.home.bean.GbsCityQueryBean;

import java.util.List;

/** 区域listview item 点击监听类. */
class AreaItemClickListener implements AdapterView.OnItemClickListener {

	final AreasResponse parent;
	/**
	 * Untyped list of GbsAreaBean items, indexed directly by the tapped position, so it must hold
	 * the same rows in the same order as the adapter shows.
	 */
	private final List areaBeans;

	AreaItemClickListener(final AreasResponse parent,
			final List areaBeans) {
		super();
		this.parent = parent;
		this.areaBeans = areaBeans;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		// 切换Tab.
		CitySelectActivity.refreshTabs(this.parent.activity, 0);

		// 设置选中行.
		CitySelectActivity.getSelectAreaAdapter(this.parent.activity).setSelectItem(position);
		// Invalidating makes the list redraw, so the new selected row is drawn highlighted.
		CitySelectActivity.getSelectAreaAdapter(this.parent.activity).notifyDataSetInvalidated();

		// 读取选择的aread对象.
		final GbsAreaBean data = (GbsAreaBean) this.areaBeans
				.get(position);

		GbsCityQueryBean cqb = new GbsCityQueryBean();

		cqb.setAreaCode(data.getAreaCode());
		// Set before queryCitys is called, so the activity already holds the chosen area when the
		// city query starts.
		this.parent.activity.selectedArea = data;

		CitySelectActivity.queryCitys(this.parent.activity,cqb);

		Log.v("CitySelectActivity_click", data.getAreaCode()+"");
	}

}
