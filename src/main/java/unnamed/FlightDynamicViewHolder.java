/*
 * Holds the views of one flight list row for FlightListAdapter2. createView inflates the row
 * layout once through the page's inflater and keeps it. Each getter then looks up its child view
 * by id on first use and caches it, so a recycled row skips findViewById on later binds.
 * createView must run before any getter, because the getters search rootView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;

class FlightDynamicViewHolder {

	/**
	 * Null until createView; after that the same row view is returned on every call.
	 */
	private View rootView;

	private TextView companyView;// 航空名称
	private ImageView airportIcon;// 机场标签
	private TextView flightNumView;// 航班号

	private TextView deptTimeView;// 出发时间
	private TextView flightStateView;// 航班状态

	private ImageView stateIconView;// 状态图标

	private TextView arrTimeView;// 到达时间
	private TextView realDeptTimeLabelView;// 实际起飞时间标题
	private TextView realArrTimeLabelView;// 到达飞时间标题

	private TextView realDeptTimeView;// 实际起飞时间
	private TextView realArrTimeView;// 实际到达时间

	/**
	 * Gives access to the page whose inflater builds the row.
	 */
	final FlightListAdapter2 adapter;

	FlightDynamicViewHolder(final FlightListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

	public View createView() {
		// Inflates only on the first call; repeated calls return the same view.
		if (null == this.rootView) {
			this.rootView = FlightDynamicListPage
					.getInflater(this.adapter.page).inflate(
							R.layout.flight_list_item, null);
		}
		return this.rootView;
	}

	public TextView getCompany() {
		if (null == this.companyView) {
			// Each getter caches its view after the first lookup. Before createView, rootView is
			// null and this lookup throws.
			this.companyView = (TextView) this.rootView.findViewById(R.id.tv_company);
		}
		return this.companyView;
	}

	public ImageView getAirportIcon() {
		if (null == this.airportIcon) {
			this.airportIcon = (ImageView) this.rootView.findViewById(R.id.tv_airport_icon);
		}
		return this.airportIcon;
	}

	public TextView getFlightNum() {
		if (null == this.flightNumView) {
			this.flightNumView = (TextView) this.rootView.findViewById(R.id.tv_flight_num);
		}
		return this.flightNumView;
	}

	public TextView getDeptTime() {
		if (null == this.deptTimeView) {
			this.deptTimeView = (TextView) this.rootView.findViewById(R.id.tv_deptTime);
		}
		return this.deptTimeView;
	}

	public TextView getFlightState() {
		if (null == this.flightStateView) {
			this.flightStateView = (TextView) this.rootView.findViewById(R.id.tv_flightState);
		}
		return this.flightStateView;
	}

	public ImageView getStateIcon() {
		if (null == this.stateIconView) {
			this.stateIconView = (ImageView) this.rootView
					.findViewById(R.id.iv_statu_icon);
		}
		return this.stateIconView;
	}

	public TextView getArrTime() {
		if (null == this.arrTimeView) {
			this.arrTimeView = (TextView) this.rootView.findViewById(R.id.tv_arrTime);
		}
		return this.arrTimeView;
	}

	/**
	 * Despite its name, this field holds the view found by id tv_plan_dept, which is bound to
	 * realDeptTimeLabel.
	 */
	public TextView getRealDeptTimeLabel() {
		if (null == this.realDeptTimeLabelView) {
			this.realDeptTimeLabelView = (TextView) this.rootView
					.findViewById(R.id.tv_plan_dept);
		}
		return this.realDeptTimeLabelView;
	}

	/**
	 * Holds the view found by id tv_plan_arr, which is bound to realArrTimeLabel.
	 */
	public TextView getRealArrTimeLabel() {
		if (null == this.realArrTimeLabelView) {
			this.realArrTimeLabelView = (TextView) this.rootView
					.findViewById(R.id.tv_plan_arr);
		}
		return this.realArrTimeLabelView;
	}

	public TextView getRealDeptTime() {
		if (null == this.realDeptTimeView) {
			this.realDeptTimeView = (TextView) this.rootView.findViewById(R.id.tv_real_dept);
		}
		return this.realDeptTimeView;
	}

	/**
	 * Holds the view found by tv_real_arr; its text size is set by the adapter on each bind.
	 */
	public TextView getRealArrTime() {
		if (null == this.realArrTimeView) {
			this.realArrTimeView = (TextView) this.rootView.findViewById(R.id.tv_real_arr);
		}
		return this.realArrTimeView;
	}
}
