package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

/**
 * Sends the add or edit request for activity.contactInfo off the UI thread. activity.mode selects
 * the operation.
 */
public class AddContactActivity$EditContact extends AsyncTask<String, Void, String>{
		final AddContactActivity activity;
		public AddContactActivity$EditContact(AddContactActivity activity) {
			this.activity=activity;
			
			
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.showLoadingLayout();
		}
		@Override
		protected String doInBackground(String... params) {
			return SoapUtils.sentOrRequest("handlCommonContact",
					XmlUtils.OrHpAuthXml(activity.mode) ,XmlUtils.CommonContactRequestXml(activity.mode, activity.memberId, activity.contactInfo), null, null);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				// Only a reply containing "SCC_1001" counts as success. Any other reply, or no
				// reply at all, shows the failure toast for the current mode and keeps the form
				// open.
				if (result.contains("SCC_1001")) {					
					Intent intent = new Intent();
				    intent.putExtra("commonContactInfo", activity.contactInfo);
				    intent.putExtra("position", activity.position);
				    activity.setResult(Activity.RESULT_OK, intent);
				    activity.finish();
				} else {
					if(activity.mode.equals("SAVE")){
						activity.toastLong(R.string.contact_add_failed);
					}else if(activity.mode.equals("EDIT")){
						activity.toastLong(R.string.contact_edit_failed);
					}
				}
			}else{
				if(activity.mode.equals("SAVE")){
					activity.toastLong(R.string.contact_add_failed);
				}else if(activity.mode.equals("EDIT")){
					activity.toastLong(R.string.contact_edit_failed);
				}
			}
			// Reached on every path, so the loading layout is always dismissed.
			activity.dismissLoadingLayout();
		}
	}
