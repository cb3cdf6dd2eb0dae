/*
 * Looks up the member's saved contacts in the background and fills the booking screen's contact
 * block with the first entry returned. onPreExecute shows the loading overlay, doInBackground
 * sends the SOAP search for the activity's memberId, and onPostExecute parses the reply on the UI
 * thread.
 */
package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

import java.util.ArrayList;

public class DomesticFlightDetailActivity$GetContactList extends AsyncTask<String, Void, String>
{
  final DomesticFlightDetailActivity activity;

  public DomesticFlightDetailActivity$GetContactList(DomesticFlightDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected String doInBackground(String... params)
  {
    // Runs off the UI thread and hands the raw response string unchanged to onPostExecute, where
    // the parsing happens.
    return SoapUtils.sentORRequest("handlCommonContact", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.CommonContactRequestXml("SEARCH", this.activity.memberId, null), null, null);
  }

  @Override
  protected void onPostExecute(String result)
  {
    ArrayList<CommonContactInfo> contactList = XmlUtils.parseCommonContactInfoResponse(result);
    // A null or empty list leaves any contact already on screen untouched. Only element 0 is used,
    // and it becomes the contactInfo that buildOrderRequest later copies into the order.
    if ((contactList != null) && (!contactList.isEmpty()))
    {
      DomesticFlightDetailActivity.setContactInfo(this.activity, contactList.get(0));
      DomesticFlightDetailActivity.getContactInfoLayout(this.activity).setVisibility(View.VISIBLE);
      this.activity.contactNameView.setText(DomesticFlightDetailActivity.getContactInfo(this.activity).name);
      this.activity.contactPhoneView.setText(DomesticFlightDetailActivity.getGlobalUtils(this.activity).transferAreaCode(DomesticFlightDetailActivity.getContactInfo(this.activity).areaCode) + "-" + DomesticFlightDetailActivity.getContactInfo(this.activity).phone);
      this.activity.contactEmailView.setText(DomesticFlightDetailActivity.getContactInfo(this.activity).email);
    }
    // Runs on every path, so the overlay opened in onPreExecute is always closed.
    this.activity.dismissLoadingLayout();
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.activity.showLoadingLayout();
  }
}
