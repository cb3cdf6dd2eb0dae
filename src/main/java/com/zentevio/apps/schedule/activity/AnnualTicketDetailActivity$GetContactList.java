package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

import java.util.ArrayList;

	/**
	 * 获取常用联系人列表
	 */
	public class AnnualTicketDetailActivity$GetContactList extends AsyncTask<String, Void, String> {
		
		final AnnualTicketDetailActivity activity;

		public AnnualTicketDetailActivity$GetContactList(AnnualTicketDetailActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected String doInBackground(String... params) {
			return SoapUtils.sentORRequest("handlCommonContact", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.CommonContactRequestXml("SEARCH", activity.memberId, null), null, null);
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			ArrayList<CommonContactInfo> contactList = XmlUtils.parseCommonContactInfoResponse(result);
			if (contactList != null) 
			{
				if (!contactList.isEmpty()) {
					AnnualTicketDetailActivity.setContact(activity, contactList.get(0));
					AnnualTicketDetailActivity.getContactLayout(activity).setVisibility(View.VISIBLE);
					
					activity.contactNameText.setText(activity.contact.name);
					activity.contactPhoneText.setText((AnnualTicketDetailActivity.getGlobalUtils(activity).transferAreaCode(activity.contact.areaCode) + "-" + activity.contact.phone));
					activity.contactEmailText.setText(activity.contact.email);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
