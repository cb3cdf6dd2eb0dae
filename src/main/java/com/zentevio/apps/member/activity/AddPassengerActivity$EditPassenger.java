package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

/**
 * Sends the add or edit request for activity.traveler off the UI thread. activity.mode selects the
 * operation.
 */
public class AddPassengerActivity$EditPassenger extends AsyncTask<String, Void, String>{

		final AddPassengerActivity activity;
		public AddPassengerActivity$EditPassenger(AddPassengerActivity activity) {
			this.activity=activity;
			
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.showLoadingLayout();
		}
		@Override
		protected String doInBackground(String... params) {
			return SoapUtils.sentOrRequest("handlPassenger",
					XmlUtils.OrHpAuthXml(activity.mode) ,XmlUtils.OrHpRequestXml(activity.mode, activity.memberId, activity.traveler), null, null);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				// Only a reply containing "SP_1001" counts as success. Any other reply shows the
				// failure toast for the current mode. A null reply shows no toast; it only
				// dismisses the loading layout.
				if (result.contains("SP_1001")) {					
					Intent intent = new Intent();
				    intent.putExtra("AirTraveler", activity.traveler);
				    intent.putExtra("position", activity.position);
				    activity.setResult(Activity.RESULT_OK, intent);
				    activity.finish();
				} else {
					if(activity.mode.equals("SAVE")){
						activity.toastLong(R.string.passenger_add_failed);
					}else if(activity.mode.equals("EDIT")){
						activity.toastLong(R.string.passenger_edit_failed);
					}
				}
			}
			activity.dismissLoadingLayout();
		}
	}
