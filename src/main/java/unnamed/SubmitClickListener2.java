/*
 * Validates the annual-ticket booking form and launches a round-trip flight search. The checks
 * are: both dates set, at least one of up to two travelers checked, no more travelers than the
 * order's remaining tickets, and no lone child when two travelers exist. The screen's shared
 * search request is then filled with cabin, passenger counts and two legs, and the chosen
 * travelers are stored in GlobalCache. FlightListActivity starts directly when both airports are
 * known; otherwise the screen's airport query receives the prepared intent.
 */
package unnamed;

import com.zentevio.apps.R;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.OriginDestinationInformation;
import com.zentevio.apps.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二次查询按钮的点击事件监听
 */
public class SubmitClickListener2 implements View.OnClickListener {
	final AnnualTicketBookingHome home;
	
	public SubmitClickListener2(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onClick(final View v) {
		// A null or empty string counts as an unset date, and the shared alert builder gets its
		// message replaced before each show.
		if (AnnualTicketBookingHome.getDepartDate(home) == null || AnnualTicketBookingHome.getDepartDate(home).equals("")) {
			AnnualTicketBookingHome.getAlertDialogBuilder(home).setMessage("请选择出发日期");
			AnnualTicketBookingHome.getAlertDialogBuilder(home).show();
		} else if (AnnualTicketBookingHome.getReturnDate(home) == null || AnnualTicketBookingHome.getReturnDate(home).equals("")) {
			AnnualTicketBookingHome.getAlertDialogBuilder(home).setMessage("请选择返回日期");
			AnnualTicketBookingHome.getAlertDialogBuilder(home).show();
		} else {
			// Each failing check shows the alert and stops before GlobalCache or the search
			// request is touched.
			if (!AnnualTicketBookingHome.getTraveler1CheckBox(home).isChecked()
					&& !AnnualTicketBookingHome.getTraveler2CheckBox(home).isChecked()) {
				AnnualTicketBookingHome.getAlertDialogBuilder(home).setMessage(
						R.string.annual_ticket_booking_home_traveler_unselect);
				AnnualTicketBookingHome.getAlertDialogBuilder(home).show();
				return;
			}

			// Travelers with passenger type "ADT" in any letter case count as adults, and every
			// other type counts as a child. Checking an ADT and a CHD traveler gives adt=1, chd=1.
			// The first checkbox expects the travelers list to hold at least one entry.
			int adt = 0;
			int chd = 0;
			final List<AirTraveler> list = new ArrayList<AirTraveler>();
			if (AnnualTicketBookingHome.getTraveler1CheckBox(home).isChecked()) {
				list.add(AnnualTicketBookingHome.getTravelers(home).get(0));
				if (AnnualTicketBookingHome.getTravelers(home).get(0).passengerTypeCode
						.equalsIgnoreCase("ADT")) {
					adt++;
				} else {
					chd++;
				}
			}
			// A checked second box is ignored when the order has only one traveler.
			if (AnnualTicketBookingHome.getTraveler2CheckBox(home).isChecked()
					&& AnnualTicketBookingHome.getTravelers(home).size() > 1) {
				list.add(AnnualTicketBookingHome.getTravelers(home).get(1));
				if (AnnualTicketBookingHome.getTravelers(home).get(1).passengerTypeCode
						.equalsIgnoreCase("ADT")) {
					adt++;
				} else {
					chd++;
				}
			}

			// remainingNum is a string, and Integer.parseInt throws NumberFormatException if it is
			// not numeric. With remainingNum "1" and both travelers checked, the tip is shown.
			final int rNum = Integer.parseInt(AnnualTicketBookingHome.getOrderDetail(home).
							annualTicketOrder.remainingNum);

			if (list.size() > rNum) {
				String tip = home.getString(
						R.string.annual_ticket_booking_home_remainingNum_tip);
				tip = String.format(tip, AnnualTicketBookingHome.getOrderDetail(home)
						.annualTicketOrder.remainingNum);
				AnnualTicketBookingHome.getAlertDialogBuilder(home).setMessage(tip);
				AnnualTicketBookingHome.getAlertDialogBuilder(home).show();
				return;
			}

			// This applies only when two travelers exist and just one is chosen with type "CHD" in
			// any letter case. An order whose only traveler is a child passes this check.
			if (AnnualTicketBookingHome.getTravelers(home).size() > 1 && list.size() == 1
					&& list.get(0).passengerTypeCode.equalsIgnoreCase("CHD")) {
				AnnualTicketBookingHome.getAlertDialogBuilder(home).setMessage(
						R.string.annual_ticket_booking_home_mix_traveler);
				AnnualTicketBookingHome.getAlertDialogBuilder(home).show();
				return;
			}

			// The travelers are stored globally only after every check has passed.
			GlobalCache.setAnnualTicketAirTravelers(list);

			// Each submit assigns a fresh leg list, so pressing search again does not pile extra
			// legs onto the request.
			AnnualTicketBookingHome.getSearchRequest(home).originDestinationInformations = new ArrayList<OriginDestinationInformation>();

			AnnualTicketBookingHome.getSearchRequest(home).cabin = AnnualTicketBookingHome.getOrderDetail(home).annualTicketOrder.classType;
			AnnualTicketBookingHome.getSearchRequest(home).flightType = "roundtrip";
			// The flight type "roundtrip" and carrier code "HX" are fixed for every annual-ticket
			// search.
			AnnualTicketBookingHome.getSearchRequest(home).companyNamePrefTypeCode = "HX";

			AnnualTicketBookingHome.getSearchRequest(home).language = SystemUtils.getLanguageEnvironment(home);
			final OriginDestinationInformation originDestinationInformation = new OriginDestinationInformation();

			originDestinationInformation.departureDateTime = AnnualTicketBookingHome.getDepartDate(home);
			originDestinationInformation.originLocationCode = AnnualTicketBookingHome.getDepartCityCode(home);
			originDestinationInformation.destinationLocationCode = AnnualTicketBookingHome.getArrivalCityCode(home);

			// A trip with either end at HKG is limited to nonstop flights, with the flag stored as
			// the string "true" or "false".
			if (originDestinationInformation.originLocationCode.equals("HKG")
					|| originDestinationInformation.destinationLocationCode.equals("HKG")) {
				AnnualTicketBookingHome.getSearchRequest(home).nonStopsOnlyInd = "true";
			} else {
				AnnualTicketBookingHome.getSearchRequest(home).nonStopsOnlyInd = "false";
			}

			// The counts are sent as strings, so one adult and no children give adt "1" and chd
			// "0".
			AnnualTicketBookingHome.getSearchRequest(home).adt = adt + "";
			AnnualTicketBookingHome.getSearchRequest(home).chd = chd + "";

			AnnualTicketBookingHome.getSearchRequest(home).originDestinationInformations
					.add(originDestinationInformation);

			// The return leg swaps the ends: departing PEK and arriving HKG gives PEK to HKG on
			// the depart date, then HKG to PEK on the return date.
			final OriginDestinationInformation originDestinationInformation2 = new OriginDestinationInformation();

			originDestinationInformation2.departureDateTime = AnnualTicketBookingHome.getReturnDate(home);
			originDestinationInformation2.originLocationCode = AnnualTicketBookingHome.getArrivalCityCode(home);
			originDestinationInformation2.destinationLocationCode = AnnualTicketBookingHome.getDepartCityCode(home);

			AnnualTicketBookingHome.getSearchRequest(home).originDestinationInformations
					.add(originDestinationInformation2);

			final Intent intent = new Intent(home, FlightListActivity.class);
			intent.putExtra("tripType", "roundtrip");
			intent.putExtra("classType", AnnualTicketBookingHome.getOrderDetail(home).annualTicketOrder.classType);
			intent.putExtra("departDate", AnnualTicketBookingHome.getDepartDate(home));
			intent.putExtra("returnDate", AnnualTicketBookingHome.getReturnDate(home));
			intent.putExtra("departCalendar", AnnualTicketBookingHome.getDepartCalendar(home));
			intent.putExtra("returnCalendar", AnnualTicketBookingHome.getReturnCalendar(home));
			// The same adult and child counts go to the flight list as strings.
			intent.putExtra("adtNum", new StringBuilder(String.valueOf(adt)).toString());
			intent.putExtra("chdNum", new StringBuilder(String.valueOf(chd)).toString());

			intent.putExtra("selectType", "go");
			
			intent.putExtra("isAnnual", true);
			intent.putExtra("atOrderDetailResp", AnnualTicketBookingHome.getOrderDetail(home));
			//自动跳转页面
			AirportBean departAirBean = AnnualTicketBookingHome.getGlobalUtilsInstance(home).
						getAirportBeanByCode(AnnualTicketBookingHome.getDepartCityCode(home));
			AirportBean arrivalAirBean = AnnualTicketBookingHome.getGlobalUtilsInstance(home).
						getAirportBeanByCode(AnnualTicketBookingHome.getArrivalCityCode(home));
			// Both airport beans must be found to start the flight list here, with isInter set on
			// each before attaching them. If either is missing, the fully built intent goes to
			// startAirportQuery instead.
			if (departAirBean != null && arrivalAirBean != null){
	            	
	            departAirBean.isInter = true;
	            arrivalAirBean.isInter = true;
	            intent.putExtra("departAirportBean", departAirBean);
	            intent.putExtra("arrivalAirportBean", arrivalAirBean);
	            home.startActivity(intent);
	        } else {
	        	//查询机场的信息
	        	AnnualTicketBookingHome.startAirportQuery(home, intent);
	        }
		}
	}
}
