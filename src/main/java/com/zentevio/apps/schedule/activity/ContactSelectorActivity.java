/*
 * Lets a signed-in member pick one of their saved contacts; the caller passes in a preselected
 * contact and a domestic or international mode. onCreate binds the list and, for a logged-in
 * member, starts GetContactList. That task fetches the contacts over SOAP, marks the preselected
 * one and refreshes the adapter. DeleteContact removes one contact by id and reloads the list when
 * the reply contains the expected marker. Results from the add and edit screens come back through
 * onActivityResult, and helpers reach the list, adapter and selection through the static
 * accessors.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.utils.GlobalUtils;

import java.util.ArrayList;

import unnamed.ContactSelectorConfirmListener;
import unnamed.AddContactClickListener;
import unnamed.ContactSelectorAdapter;
import unnamed.ContactViewHolder;

import android.os.AsyncTask;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class ContactSelectorActivity extends BaseActivity {
	
	private ImageButton backButton;
	/**
	 * Package-private so the nested tasks can make it visible directly.
	 */
	ListView contactListView;
	
	private ContactSelectorAdapter contactAdapter;
	
	private ArrayList<CommonContactInfo> contacts = new ArrayList<CommonContactInfo>();		// 常用联系人列表
	private CommonContactInfo selectedContact = null;											// 选择的联系人
	
	/**
	 * onActivityResult tells add and edit results apart by these codes.
	 */
	private static final int REQUEST_ADD_CONTACT = 1000;
	private static final int REQUEST_EDIT_CONTACT = 1001;
	
	private boolean isInter = false;
	
	/**
	 * Stored and read only through setViewHolder and getViewHolder.
	 */
	private ContactViewHolder deleteHandler;

	/**
	 * Without a login no request is made, and the list stays empty.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_selector);
        
		initTitleBackView();
		setTitle(R.string.choose_contact);
		createProgressDialog();
		enableRightButton(getString(R.string.confirm), new ContactSelectorConfirmListener(this));
		
		initTvRightWord();
		
		if(memberState.isLogin(this))
			new GetContactList(this).execute();
	}

	private void initTvRightWord() {
		Intent intent = getIntent();
		// Null when the caller passes no contact; GetContactList then marks nothing.
		selectedContact = (CommonContactInfo) intent.getSerializableExtra("commonContactInfo");
		isInter = intent.getBooleanExtra("isInter", false);
		
		backButton = (ImageButton)findViewById(R.id.left_imagebtn_back);
		contactListView = (ListView) findViewById(R.id.contact_selector_lis);
		
		contactAdapter = new ContactSelectorAdapter(this);
		contactListView.setAdapter(contactAdapter);
		
		backButton.setOnClickListener(new AddContactClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == REQUEST_ADD_CONTACT){
				new GetContactList(this).execute();
			}
			else if(requestCode == REQUEST_EDIT_CONTACT){
				CommonContactInfo contactInfo = (CommonContactInfo) data.getSerializableExtra("commonContactInfo");
				int position = data.getIntExtra("position", 0);
				contacts.set(position, contactInfo);
				contactAdapter.notifyDataSetChanged();
				
				if(selectedContact != null && contactInfo.id.equals(selectedContact.id)){
					selectedContact = contactInfo;
				}
			}
		}
	}

	public static ContactSelectorAdapter getContactAdapter(ContactSelectorActivity activity) {
		return activity.contactAdapter;
	}

	public static ArrayList<CommonContactInfo> getContacts(ContactSelectorActivity activity) {
		return activity.contacts;
	}
	
	public static void setSelectedContact(
			ContactSelectorActivity activity, CommonContactInfo contactInfo) {
		activity.selectedContact = contactInfo;
	}
	
	public static CommonContactInfo getSelectedContact(ContactSelectorActivity activity) {
		return activity.selectedContact;
	}

	public static LayoutInflater getInflater(ContactSelectorActivity activity) {
		return activity.mInflater;
	}

	public static boolean isInter(ContactSelectorActivity activity) {
		return activity.isInter;
	}

	public static GlobalUtils getAreaCodeHelper(ContactSelectorActivity activity) {
		return activity.globalUtils;
	}

	public static void setViewHolder(ContactSelectorActivity activity, ContactViewHolder viewHolder) {
		activity.deleteHandler = viewHolder;
	}

	public static ContactViewHolder getViewHolder(
			ContactSelectorActivity activity) {
		return activity.deleteHandler;
	}

	/**
	 * Deletes the contact whose id is passed as the first parameter; only the id is filled in the
	 * request body.
	 */
	public static class DeleteContact extends AsyncTask<String, Integer, String>
	{
	  final ContactSelectorActivity activity;

	  public DeleteContact(ContactSelectorActivity activity)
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
	    // A reply containing the marker string triggers a full reload; any other reply, or none,
	    // shows the need-login toast. The loading layout is dismissed in every branch.
	    if (result != null)
	    {
	      if (result.contains("SCC_1001"))
	        new GetContactList(this.activity).execute(new String[0]);
	      else
	        this.activity.toastLong(R.string.contact_list_need_login);
	    }
	    else
	    {
	      this.activity.toastLong(R.string.contact_list_need_login);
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

	public static class GetContactList extends AsyncTask<String, Void, String>
	{
	  final ContactSelectorActivity activity;

	  public GetContactList(ContactSelectorActivity activity)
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
	    // Parses before checking the reply. A null or empty reply leaves the current list as it
	    // is. Otherwise the list is replaced, and the first contact whose id matches the
	    // preselected one gets isSelected set.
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
	      // The list view is made visible only once a non-empty reply has arrived.
	      this.activity.contactListView.setVisibility(View.VISIBLE);
	      ContactSelectorActivity.getContactAdapter(this.activity).notifyDataSetChanged();
	    }
	    this.activity.dismissLoadingLayout();
	  }

	  @Override
	  protected void onPreExecute()
	  {
	    // Shows the loading layout on the main thread before the request starts; onPostExecute
	    // always dismisses it.
	    super.onPreExecute();
	    this.activity.showLoadingLayout();
	  }
	}




}
