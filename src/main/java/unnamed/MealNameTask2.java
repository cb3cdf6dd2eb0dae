/*
 * Looks up the meal name for one traveler on one flight segment and adds a row for that traveler
 * to the order detail page. The task is started with two integers, the segment index and then the
 * traveler index. doInBackground reads the meal code stored under those indexes, then either uses
 * the default meal text or posts the code to the meal query service. onPostExecute builds a map
 * with name, tripnum, key and dish entries. It appends the map to the page's detailList and
 * rebuilds the displayed traveler list from it.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取餐食名称
 *
 */
public class MealNameTask2 extends AsyncTask<Integer, Integer, String> {
	private String mealQueryUrl = "https://service.example/rest/flight/queryMealName";
	private Map<String, String> requestParams = null;
	/**
	 * Set by doInBackground so that onPostExecute reads the same segment and traveler.
	 */
	int segmentIndex = 0;
	int travelerIndex = 0;

	@Override
	protected String doInBackground(Integer... arg0) {
		segmentIndex = arg0[0];
		travelerIndex = arg0[1];
		// Meal codes are keyed by the two indexes joined as a string; segment 1 with traveler 0
		// gives the key "10".
		String mealCode = FlightOrderDetailPage.getOrderDetail(orderDetailPage).specialServiceRequests
				.get(segmentIndex + "" + travelerIndex);
		System.out.println("mealCode:" + mealCode);
		String result = "";
		// A code of "default", in any letter case, skips the network call and uses the local
		// default meal text.
		if (mealCode.equalsIgnoreCase("default")) {
			result = orderDetailPage.getString(R.string.member_ticket_default_food);
		} else {
			requestParams = new HashMap<String, String>();
			requestParams.put("language",
					SystemUtils.getLanguageEnvironment(orderDetailPage));
			requestParams.put("mealCode", mealCode);
			String httpResult = GlobalUtils.getGlobalUtils().httpPost(
					mealQueryUrl, requestParams);
			System.out.println("结果：" + httpResult);
			result = FlightOrderDetailPage.parseMealName(orderDetailPage, httpResult);
		}
		return result;
	}

	@Override
	protected void onPostExecute(String mealName) {
		super.onPostExecute(mealName);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", FlightOrderDetailPage.getOrderDetail(orderDetailPage).airTravelers.get(
				travelerIndex).surname
				+ " "
				+ FlightOrderDetailPage.getOrderDetail(orderDetailPage).airTravelers.get(
						travelerIndex).givenName);
		map.put("tripnum", FlightOrderDetailPage.getOrderDetail(orderDetailPage).originDestinationOptions
				.get(0).flightSegments.get(segmentIndex).marketingAirlinecode
				+ FlightOrderDetailPage.getOrderDetail(orderDetailPage).originDestinationOptions.get(0).flightSegments
						.get(segmentIndex).flightNumber);

		// The key joins flight number, traveler name and meal code. For example, flight "123",
		// name "A B" and code "X1" give "123A BX1".
		map.put("key", FlightOrderDetailPage.getOrderDetail(orderDetailPage).originDestinationOptions.get(0).flightSegments
				.get(segmentIndex).flightNumber
				+ FlightOrderDetailPage.getOrderDetail(orderDetailPage).airTravelers.get(
						travelerIndex).surname
				+ " "
				+ FlightOrderDetailPage.getOrderDetail(orderDetailPage).airTravelers.get(
						travelerIndex).givenName
				+ FlightOrderDetailPage.getOrderDetail(orderDetailPage).specialServiceRequests
						.get("" + segmentIndex + travelerIndex));

		if (mealName != null) {
			map.put("dish", mealName);
		} else {
			// Without a name from the lookup, the page's meal name map is tried by meal code, and
			// a missing or empty entry falls back to the default meal text.
			String key1 = FlightOrderDetailPage.getOrderDetail(orderDetailPage).specialServiceRequests
					.get("" + segmentIndex + travelerIndex);
			String dish = FlightOrderDetailPage.getMealNameMap(orderDetailPage).get(key1);
			if (dish == null || dish.equals("")) {
				dish = orderDetailPage.getString(R.string.member_ticket_default_food);
			}
			map.put("dish", dish);
		}

		// Rows accumulate in detailList across tasks. Each run clears the traveler list, rebuilds
		// it from all rows, then notifies the adapter.
		orderDetailPage.detailList.add(map);
		FlightOrderDetailPage.getTravelerList(orderDetailPage).clear();
		FlightOrderDetailPage.getTravelerList(orderDetailPage).addAll(FlightOrderDetailPage.buildTravelerList(orderDetailPage, orderDetailPage.detailList));
		FlightOrderDetailPage.getTravelerAdapterView(orderDetailPage).notifyDataSetChanged();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	final FlightOrderDetailPage orderDetailPage;

	MealNameTask2(FlightOrderDetailPage orderDetailPage) {
		super();
		this.orderDetailPage = orderDetailPage;
	}
}
