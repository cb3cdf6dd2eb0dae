/*
 * Fetches the logged-in member's saved contacts in the background and, if any come back, preloads
 * the first one as the booking contact on the owning flight detail screen. onPreExecute shows the
 * screen's loading layer, doInBackground sends the search off the main thread, and onPostExecute
 * fills the contact card, then always hides the loading layer.
 */
package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

import java.util.ArrayList;

public class FlightDetailActivity$GetContactList
  extends AsyncTask<String, Void, String>
{
  final FlightDetailActivity activity;
  
  public FlightDetailActivity$GetContactList(FlightDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  @Override
  protected String doInBackground(String... params)
  {
    // Builds a "SEARCH" request keyed by the activity's member id and returns the raw response
    // text for onPostExecute to parse.
    return SoapUtils.sentORRequest("handlCommonContact", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.CommonContactRequestXml("SEARCH", FlightDetailActivity.getMemberId(this.activity), null), null, null);
  }
  
  @Override
  protected void onPostExecute(String result)
  {
    ArrayList<CommonContactInfo> contactInfos = XmlUtils.parseCommonContactInfoResponse(result);
    if ((contactInfos != null) && (!contactInfos.isEmpty()))
    {
      FlightDetailActivity.setContactInfo(this.activity, contactInfos.get(0));
      FlightDetailActivity.getContactLayout(this.activity).setVisibility(View.VISIBLE);
      this.activity.contactNameText.setText(FlightDetailActivity.getContactInfo(this.activity).name);
      this.activity.contactPhoneText.setText(new StringBuilder(String.valueOf(FlightDetailActivity.getGlobalUtils(this.activity).transferAreaCode(FlightDetailActivity.getContactInfo(this.activity).areaCode))).append("-").append(FlightDetailActivity.getContactInfo(this.activity).phone).toString());
      this.activity.contactEmailText.setText(FlightDetailActivity.getContactInfo(this.activity).email);
    }
    // Runs whether or not a contact was found, so the loading layer from onPreExecute never stays
    // up.
    this.activity.dismissLoadingLayout();
  }
  
  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.activity.showLoadingLayout();
  }
}
