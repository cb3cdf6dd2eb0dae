/*
 * Fetches an order's trip and payment state in the background and fills the order-info screen from
 * the reply. onPreExecute shows the loading layout, doInBackground sends a request built from the
 * activity's order number through SoapUtils.sentOrRequest, and onPostExecute parses the XML reply
 * into the activity's stored response. That stored response, not the raw reply, decides the
 * outcome. It is checked for a success code and required fields, then used to fill the total, the
 * status texts and the share detail text. If the check fails, a failure toast is shown and the pay
 * button is disabled.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

	public class FindTripOrderTask extends AsyncTask<String, Integer, String> {

		final OrderInfoActivity activity;

		public FindTripOrderTask(OrderInfoActivity activity) {
			this.activity = activity;
		}

		@Override
		protected String doInBackground(String... arg0) {
			return requestTripOrder(arg0);
		}

		protected String requestTripOrder(String... params) {

			// The arguments passed to execute are ignored. The order number is read from the
			// activity when the request runs, and the two trailing nulls are passed as given.
			return SoapUtils
					.sentOrRequest(
							"findTripOrderAndPay",
							XmlUtils.OAPRequest2Xml(OrderInfoActivity.getOrderNum(activity)),
							null, null);
		}

		protected void onPostExecute(String result) {
			handleTripOrderResult(result);
		}

		protected void handleTripOrderResult(String result) {
			super.onPostExecute(result);

			// an empty reply keeps the previously parsed response
			if ((result != null) && (!result.equals(""))) {
				OrderInfoActivity.setOrderAndPayResponse(activity, XmlUtils.parseOAPResponse(result));
			}

			// The success path reads MPayStatus and MTotalMoney without further checks, so the
			// stored response must have code SOP_1001 (case-insensitive) and both fields non-null.
			// Otherwise the failure path runs.
			if ((OrderInfoActivity.getOrderAndPayResponse(activity) == null) || (OrderInfoActivity.getOrderAndPayResponse(activity).code == null)
					|| (!OrderInfoActivity.getOrderAndPayResponse(activity).code.equalsIgnoreCase("SOP_1001"))
					|| (OrderInfoActivity.getOrderAndPayResponse(activity).MPayStatus == null)
					|| (OrderInfoActivity.getOrderAndPayResponse(activity).MTotalMoney == null)) {
				Toast.makeText(activity, R.string.order_info_failure, Toast.LENGTH_SHORT).show();
				OrderInfoActivity.getProgressDialog(activity).dismiss();
				activity.dismissLoadingLayout();
				// The pay button is made unclickable, and this task never makes it clickable
				// again.
				OrderInfoActivity.getPayButton(activity).setClickable(false);
			} else {

				OrderInfoActivity.getTotalView(activity).setText(
						OrderInfoActivity.getOrderAndPayResponse(activity).MTotalMoney
								);
				// The total is the currency text from transferCurrencyCode followed by the raw
				// amount string. For example, if that returns "¥" and MTotalMoney is "1280", the
				// view shows "¥1280".
				OrderInfoActivity.getTotalView(activity).setText(
						OrderInfoActivity.getGlobalUtils(activity).transferCurrencyCode(
								OrderInfoActivity.getOrderAndPayResponse(activity).MCurrencyType)
								+ OrderInfoActivity.getOrderAndPayResponse(activity).MTotalMoney
								);
				// Pay status "1" sets the update-detail flight text. Within that branch, order
				// status "00" sets the not-paid time text, and "02" sets the paid text and marks
				// the activity as loaded. Any other order status leaves the time view unchanged.
				if (OrderInfoActivity.getOrderAndPayResponse(activity).MPayStatus.equals("1")) {
					OrderInfoActivity.getFlightNoView(activity).setText(
							R.string.order_info_waiting_hrs_update_detail);
					if (OrderInfoActivity.getOrderAndPayResponse(activity).MOrderStatus.equals("00"))
						OrderInfoActivity.getOrderTimeView(activity).setText(
								R.string.order_info_notpaid_info_desc);
					else if (OrderInfoActivity.getOrderAndPayResponse(activity).MOrderStatus.equals("02")) {
						OrderInfoActivity.getOrderTimeView(activity).setText(
								R.string.order_info_paid_info_desc);
						OrderInfoActivity.setLoaded(activity, true);
					}
				} else {

					// Any pay status other than "1" shows the waiting and not-paid texts and
					// leaves the loaded flag as it was.
					OrderInfoActivity.getFlightNoView(activity).setText(
							R.string.order_info_waiting_hrs_info);
					OrderInfoActivity.getOrderTimeView(activity).setText(
							R.string.order_info_notpaid_info);
				}

				// The share detail is built in two steps on the activity. First comes a fixed
				// prefix plus the departure and arrival city names joined by "-". Then the mapped
				// currency, the total and a fixed trailing text are appended. ShareClickListener
				// later reads this text.
				OrderInfoActivity.setDetailText(activity, "实惠机票哪家强，侠客行带你去飞翔！" +
						OrderInfoActivity.getGlobalUtils(activity).getCityName(
								OrderInfoActivity.getOrderAndPayResponse(activity).departureAriPort)+"-" +
								OrderInfoActivity.getGlobalUtils(activity).getCityName(
										OrderInfoActivity.getOrderAndPayResponse(activity).arrivalAirPort));
				String detail = OrderInfoActivity.getDetailText(activity);
				OrderInfoActivity.setDetailText(activity,detail + "，仅售" + 
						OrderInfoActivity.getGlobalUtils(activity).transferCurrencyCode(
								OrderInfoActivity.getOrderAndPayResponse(activity).MCurrencyType)+
								OrderInfoActivity.getOrderAndPayResponse(activity).MTotalMoney + "，细节请点击" + "http://app.travel.example/");
				// The loading layout is dismissed here on success; the failure path dismisses it
				// along with the progress dialog.
				activity.dismissLoadingLayout();
			}
		}

		/**
		 * Runs on the UI thread before doInBackground, so the loading layout stays up for the
		 * whole request.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			activity.showLoadingLayout();
		}
	}
