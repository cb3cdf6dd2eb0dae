package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class ContactSelectorActivity$DeleteContact extends AsyncTask<String, Integer, String>
{
  final ContactSelectorActivity activity;

  public ContactSelectorActivity$DeleteContact(ContactSelectorActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected String doInBackground(String... params)
  {
    CommonContactInfo contactInfo = new CommonContactInfo();
    contactInfo.id = params[0];
    return SoapUtils.sentOrRequest("handlCommonContact", XmlUtils.OrHpAuthXml("DELETE"),
        XmlUtils.CommonContactRequestXml("DELETE", this.activity.memberId, contactInfo), null, null);
  }

  @Override
  protected void onPostExecute(String result)
  {
    if (result != null)
    {
      if (result.contains("SCC_1001"))
        new ContactSelectorActivity$GetContactList(this.activity).execute(new String[0]);
      else
        this.activity.toastLong(2131166598);
    }
    else
    {
      this.activity.toastLong(2131166598);
    }
    this.activity.dismissLoadingLayout();
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.activity.showLoadingLayout();
  }
}
