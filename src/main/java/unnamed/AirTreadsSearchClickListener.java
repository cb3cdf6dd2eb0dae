/*
 * Checks that both city codes are set, copies them into the Dep and Arr fields of the FlightStatus
 * held by AirTreads, and starts the flight status list with it as "req" and the stored date as
 * "sDate".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.traveltools.bean.FlightStatus;

/**
 * 查询：出发和到达城市都已选时，按航线和日期打开航班动态列表
 */
public class AirTreadsSearchClickListener implements View.OnClickListener {
	final AirTreads airTreads;

	public AirTreadsSearchClickListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		// Departure is checked first, so only the first missing city is reported.
		if (!StringUtil.valid(AirTreads.getDepartCity(airTreads).getCityCode())) {
			airTreads.toastShort("请选择出发城市");
			return;
		}
		if (!StringUtil.valid(AirTreads.getArriveCity(airTreads).getCityCode())) {
			airTreads.toastShort("请选择到达城市");
			return;
		}
		FlightStatus flightStatus = AirTreads.getFlightStatus(airTreads);
		flightStatus.Dep = AirTreads.getDepartCity(airTreads).getCityCode();
		flightStatus.Arr = AirTreads.getArriveCity(airTreads).getCityCode();
		Intent intent = new Intent(airTreads, FlightDynamicListPage.class);
		// putExtra accepts it only as a Serializable or Parcelable, so FlightStatus must be one of
		// these.
		intent.putExtra("req", flightStatus);
		intent.putExtra("sDate", AirTreads.getSelectedDate(airTreads));
		airTreads.startActivity(intent);
	}
}
