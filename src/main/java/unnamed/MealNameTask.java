/*
 * Resolves the meal name for one segment/traveler pair of an annual ticket order and appends a
 * display record to AnnualTicketUsingDetailPage's list. The background step looks up the meal code
 * in the page's order detail. It either answers with the no-meal text for "default" or posts the
 * code to the meal service. The UI step builds the record and rebuilds the adapter's data from the
 * deduplicated accumulated list.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

	/**
	 * 类描述：餐食查询
	 * 
	 */
	public class MealNameTask extends AsyncTask<Integer, Integer, String> {
		final AnnualTicketUsingDetailPage page;

		private String mealUrl = "https://api.booking.example/rest/flight/queryMealName";
		private Map<String, String> params = null;

		MealNameTask(AnnualTicketUsingDetailPage page) {
			this.page = page;
		}

		/**
		 * Set from execute's arguments in queryMealName and read back in showMealName, which runs
		 * later on the UI thread.
		 */
		int segmentIndex = 0;
		int travelerIndex = 0;

		@Override
		protected String doInBackground(Integer... params) {
			return queryMealName(params);
		}

		@Override
		protected void onPostExecute(String result) {
			showMealName(result);
		}

		protected String queryMealName(Integer... params) {
			// Argument 0 is the segment index and argument 1 the traveler index, so at least two
			// arguments are required.
			segmentIndex = params[0];
			travelerIndex = params[1];
			// The lookup key joins both indexes as text, e.g. segment 1 and traveler 0 give "10".
			String dishNo1 = AnnualTicketUsingDetailPage.getOrderDetail(page).specialServiceRequests.get(segmentIndex + ""
					+ travelerIndex);
			System.out.println("mealCode:" + dishNo1);

			String result = null;
			// A code of "default" in any letter case skips the network call.
			if (dishNo1.equalsIgnoreCase("default")) {
				result = page.getString(R.string.no_meal);
			} else {
				this.params = new HashMap<String, String>();
				this.params.put("language",
						SystemUtils.getLanguageEnvironment(page));
				this.params.put("mealCode", dishNo1);
				String requestResult = GlobalUtils.getGlobalUtils().httpPost(
						mealUrl, this.params);
				System.out.println("结果：" + requestResult);
				result = AnnualTicketUsingDetailPage.parseMealMessage(page, requestResult);
			}
			return result;
		}

		protected void showMealName(String mealName) {
			super.onPostExecute(mealName);
			HashMap<String, String> record = new HashMap<String, String>();
			// The name is surname, space, given name; the trip number joins the marketing airline
			// code and flight number taken from the first origin-destination option at
			// segmentIndex.
			record.put(
					"name",
					AnnualTicketUsingDetailPage.getOrderDetail(page).airTravelers.get(travelerIndex).surname
							+ " "
							+ AnnualTicketUsingDetailPage.getOrderDetail(page).airTravelers.get(travelerIndex).givenName);
			record.put(
					"tripnum",
					AnnualTicketUsingDetailPage.getOrderDetail(page).originDestinationOptions
							.get(0).flightSegments.get(segmentIndex).marketingAirlinecode
							+ AnnualTicketUsingDetailPage.getOrderDetail(page).originDestinationOptions
									.get(0).flightSegments.get(segmentIndex).flightNumber);
			// The key concatenates flight number, the same name and the meal code.
			record.put("key", AnnualTicketUsingDetailPage.getOrderDetail(page).originDestinationOptions
					.get(0).flightSegments.get(segmentIndex).flightNumber
					+ AnnualTicketUsingDetailPage.getOrderDetail(page).airTravelers.get(travelerIndex).surname
					+ " "
					+ AnnualTicketUsingDetailPage.getOrderDetail(page).airTravelers.get(travelerIndex).givenName
					+ AnnualTicketUsingDetailPage.getOrderDetail(page).specialServiceRequests.get(segmentIndex + "" + travelerIndex));
			// A null result falls back to the page's meal map for the code, and then to the
			// no-meal text when that lookup is null or empty.
			if (mealName != null) {
				record.put("dish", mealName);
			} else {
				String dishName = AnnualTicketUsingDetailPage.getMealMap(page).get(
						AnnualTicketUsingDetailPage.getOrderDetail(page).specialServiceRequests.get(segmentIndex + ""
								+ travelerIndex));
				if (dishName == null || dishName.equals("")) {
					dishName = page.getString(R.string.no_meal);
				}
				record.put("dish", dishName);
			}
			page.list.add(record);
			// Records are cleared and refilled from the deduplicated full list on every
			// completion, then the adapter is told to redraw.
			AnnualTicketUsingDetailPage.getRecords(page).clear();
			AnnualTicketUsingDetailPage.getRecords(page).addAll(AnnualTicketUsingDetailPage.dedupRecords(page, page.list));
			AnnualTicketUsingDetailPage.getRecordAdapter(page).notifyDataSetChanged();
						
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
