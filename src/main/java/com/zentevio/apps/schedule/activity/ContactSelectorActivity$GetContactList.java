package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

import java.util.ArrayList;

public class ContactSelectorActivity$GetContactList extends AsyncTask<String, Void, String>
{
  final ContactSelectorActivity activity;

  public ContactSelectorActivity$GetContactList(ContactSelectorActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected String doInBackground(String... params)
  {
    return SoapUtils.sentORRequest("handlCommonContact", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.CommonContactRequestXml("SEARCH", this.activity.memberId, null), null, null);
  }

  @Override
  protected void onPostExecute(String result)
  {
    ArrayList<CommonContactInfo> contactList = XmlUtils.parseCommonContactInfoResponse(result);
    if ((result != null) && (result.length() > 0))
    {
      ContactSelectorActivity.getContacts(this.activity).clear();
      ContactSelectorActivity.getContacts(this.activity).addAll(contactList);
      if (ContactSelectorActivity.getSelectedContact(this.activity) != null)
      {
        for (int i = 0; i < ContactSelectorActivity.getContacts(this.activity).size(); i++)
        {
          if (ContactSelectorActivity.getSelectedContact(this.activity).id != null
              && ContactSelectorActivity.getSelectedContact(this.activity).id.equals(ContactSelectorActivity.getContacts(this.activity).get(i).id))
          {
            ContactSelectorActivity.getContacts(this.activity).get(i).isSelected = true;
            break;
          }
        }
      }
      this.activity.contactListView.setVisibility(0);
      ContactSelectorActivity.getContactAdapter(this.activity).notifyDataSetChanged();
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
