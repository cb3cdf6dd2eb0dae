/*
 * Loads the member's saved delivery entries for the delivery selector screen. The background step
 * builds a "SEARCH" request for the member ID, sends it as a "handlDelivery" SOAP call and parses
 * the reply. The UI step fills the shared delivery list, marks the previously chosen entry and
 * refreshes the list. The loading layout is shown before the call and hidden after it whatever the
 * outcome.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.schedule.activity.DeliverySelectorActivity;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.DeliveryRequest;
import com.zentevio.apps.schedule.bean.DeliveryResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class DeliverySearchTask extends AsyncTask<String, String, DeliveryResponse>{

	final DeliverySelectorActivity activity;

	public DeliverySearchTask(DeliverySelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	protected DeliveryResponse doInBackground(String... arg0) {
		// A fresh request replaces the activity's request on every run, so no fields from an
		// earlier command carry over.
		DeliverySelectorActivity.setRequest(activity,new DeliveryRequest());
		
		DeliverySelectorActivity.getRequest(activity).comemend = "SEARCH";
		DeliverySelectorActivity.getRequest(activity).deliveryInfo = new DeliveryInfo();
		DeliverySelectorActivity.getRequest(activity).deliveryInfo.memberId = DeliverySelectorActivity.getMemberId(activity);
		
		String request = XmlUtils.HdRequestXml(DeliverySelectorActivity.getRequest(activity));
		String response = SoapUtils.sentDomentisFlightRequest(
				"handlDelivery", DeliverySelectorActivity.getGlobalUtils(activity).getChannelAuth(activity),
				request);
		return XmlUtils.parseHdResponse(response);
	}

	@Override
	protected void onPostExecute(DeliveryResponse response) {
		super.onPostExecute(response);
		// A null reply skips every update and only hides the loading layout.
		if (response != null) {
			DeliverySelectorActivity.setResponse(activity,response);
			// Code "1000" means success. A success with a null or empty list leaves the existing
			// deliveries and list visibility untouched.
			if (DeliverySelectorActivity.getResponse(activity).code.equals("1000")) {
				if(DeliverySelectorActivity.getResponse(activity).deliveryInfos!=null&&!DeliverySelectorActivity.getResponse(activity).deliveryInfos.isEmpty()){
					DeliverySelectorActivity.getDeliveries(activity).clear();
					DeliverySelectorActivity.getDeliveries(activity).addAll(DeliverySelectorActivity.getResponse(activity).deliveryInfos);
					
					// Only the first entry whose id equals the selected one is flagged. For
					// example, with selected id "7" and entries "3", "7", index 1 gets isSelected
					// and the loop stops. A selected entry with a null id flags nothing.
					if(DeliverySelectorActivity.getSelectedDelivery(activity)!=null){
						for(int i=0;i<DeliverySelectorActivity.getDeliveries(activity).size();i++){
							if(DeliverySelectorActivity.getSelectedDelivery(activity).id!=null&&DeliverySelectorActivity.getSelectedDelivery(activity).id.equals(DeliverySelectorActivity.getDeliveries(activity).get(i).id)){
								DeliverySelectorActivity.getDeliveries(activity).get(i).isSelected=true;
								break;
							}
						}
					}
					
					DeliverySelectorActivity.getDeliveryList(activity).setVisibility(View.VISIBLE);
					DeliverySelectorActivity.getDeliveryAdapter(activity).notifyDataSetChanged();
				}
			} else {
				// Any other code shows the server's message as a long toast.
				activity.toastLong(DeliverySelectorActivity.getResponse(activity).message);
			}
		}
		activity.dismissLoadingLayout();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingLayout();
	}

}
