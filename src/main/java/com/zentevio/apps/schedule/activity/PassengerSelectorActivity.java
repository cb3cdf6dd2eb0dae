/*
 * Lets a logged-in member pick passengers from their saved list, filter it by name prefix, and add
 * or delete entries. GetPassengerList queries the "handlPassenger" service with SEARCH, marks the
 * entries whose id matches a passenger already selected by the caller, and rebuilds allPassengers
 * and filteredPassengers before notifying the adapter. DeletePassenger sends a DELETE for one id
 * and reloads the list when the reply reports success. The list is also reloaded after a
 * successful add or edit screen returns. The listener, watcher and adapter classes share this
 * state through the static accessors.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AddPassengerClickListener;
import unnamed.ClearSearchClickListener;
import unnamed.PassengerConfirmClickListener;
import unnamed.PassengerListAdapter;
import unnamed.PassengerSearchWatcher;
import unnamed.PassengerViewHolder;

import android.os.AsyncTask;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

/**
 * 选择乘机人
 */

public class PassengerSelectorActivity extends BaseActivity {
	/**
	 * onActivityResult compares incoming request codes with these two values.
	 */
	private static final int REQUEST_ADD_PASSENGER = 1000;
	private static final int REQUEST_EDIT_PASSENGER = 1001;

	ListView passengerList;
	private PassengerListAdapter passengerAdapter;
	private AutoCompleteTextView nameSearchView;
	private ImageView clearView;
	/**
	 * Holds the full reply from the last successful SEARCH; filteredPassengers is the subset whose
	 * name starts with searchKeyword, or all of it when there is no keyword.
	 */
	private List<AirTraveler> allPassengers = new ArrayList<AirTraveler>();
	private List<AirTraveler> filteredPassengers = new ArrayList<AirTraveler>();

	/**
	 * Replaced in initTvRightWord by the Intent extra, so it is null when the caller passes no
	 * "airTravelersSelected"; GetPassengerList skips marking in that case.
	 */
	private ArrayList<AirTraveler> selectedPassengers = new ArrayList<AirTraveler>();
	/**
	 * A null or empty keyword means no filtering.
	 */
	private String searchKeyword;

	private ImageButton addButton;
	private PassengerViewHolder callback;

	public static LayoutInflater getInflater(PassengerSelectorActivity activity) {
		return activity.mInflater;
	}

	public static AutoCompleteTextView getNameSearchView(PassengerSelectorActivity activity) {
		return activity.nameSearchView;
	}

	public static ImageView getClearView(PassengerSelectorActivity activity) {
		return activity.clearView;
	}

	public static PassengerListAdapter getPassengerAdapter(PassengerSelectorActivity activity) {
		return activity.passengerAdapter;
	}

	public static List getAllPassengers(PassengerSelectorActivity activity) {
		return activity.allPassengers;
	}

	public static List getFilteredPassengers(PassengerSelectorActivity activity) {
		return activity.filteredPassengers;
	}

	public static void setSelectedPassengers(PassengerSelectorActivity activity, ArrayList selectedPassengers) {
		activity.selectedPassengers = selectedPassengers;
	}

	public static ArrayList getSelectedPassengers(PassengerSelectorActivity activity) {
		return activity.selectedPassengers;
	}

	public static void setSearchKeyword(PassengerSelectorActivity activity, String searchKeyword) {
		activity.searchKeyword = searchKeyword;
	}

	public static String getSearchKeyword(PassengerSelectorActivity activity) {
		return activity.searchKeyword;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.schedule_passenger_selector_layout);

		initTitleBackView();
		setTitle(R.string.passenger_selector_title);

		createProgressDialog();

		enableRightButton(getString(R.string.done), new PassengerConfirmClickListener(this));
		initTvRightWord();

		// The list is fetched only for a logged-in member; otherwise both lists stay empty.
		if(super.memberState.isLogin(PassengerSelectorActivity.this)){
			new GetPassengerList(this).execute();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initTvRightWord(){
		// The cast is unchecked; the extra must hold AirTraveler objects, or the casts in
		// GetPassengerList fail when the list is walked.
		selectedPassengers = (ArrayList<AirTraveler>)getIntent().getSerializableExtra("airTravelersSelected");

		addButton = (ImageButton) findViewById(R.id.passenger_add);
		passengerList = (ListView)findViewById(R.id.passenger_list);
		passengerAdapter = new PassengerListAdapter(PassengerSelectorActivity.this);
		passengerList.setAdapter(passengerAdapter);

		//添加乘机人
		addButton.setOnClickListener(new AddPassengerClickListener(PassengerSelectorActivity.this));

		clearView = (ImageView)findViewById(R.id.clear_content);

		//清除搜索内容
		clearView.setOnClickListener(new ClearSearchClickListener(PassengerSelectorActivity.this));

		nameSearchView = (AutoCompleteTextView) findViewById(R.id.name_ac_sv);
		nameSearchView.addTextChangedListener(new PassengerSearchWatcher(PassengerSelectorActivity.this));
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both request codes lead to the same refresh; a cancelled result or any other request
		// code changes nothing.
		if(Activity.RESULT_OK == resultCode) {
			if(REQUEST_ADD_PASSENGER == requestCode) {
				// 添加成功，查询乘机人列表
				new GetPassengerList(this).execute();

			} else if(REQUEST_EDIT_PASSENGER == requestCode) {
				// 修改成功，查询乘机人列表
				new GetPassengerList(this).execute();
			}
		}
	}

	public static void setCallback(PassengerSelectorActivity activity, PassengerViewHolder callback) {
		activity.callback = callback;
	}

	public static PassengerViewHolder getCallback(PassengerSelectorActivity activity) {
		return activity.callback;
	}

	/**
	 * Deletes one saved passenger; p[0] is the passenger id and is the only field set on the
	 * AirTraveler sent.
	 */
	public static class DeletePassenger extends AsyncTask<String, Integer, String>
	{

	    final PassengerSelectorActivity activity;

	    public DeletePassenger(PassengerSelectorActivity activity)
	    {
	        this.activity = activity;
	    }

	    @Override
	    protected String doInBackground(String p[])
	    {
	        AirTraveler airtraveler = new AirTraveler();
	        airtraveler.id = p[0];
	        return SoapUtils.sentOrRequest("handlPassenger", XmlUtils.OrHpAuthXml("DELETE"), XmlUtils.OrHpRequestXml("DELETE", activity.memberId, airtraveler), null, null);
	    }

	    @Override
	    protected void onPostExecute(String s)
	    {
	        // A reply containing "SP_1001" counts as success and triggers a fresh SEARCH; any
	        // other non-null reply shows the login-needed toast; a null reply shows nothing.
	        if(s != null)
	            if(s.contains("SP_1001"))
	                (new GetPassengerList(activity)).execute(new String[0]);
	            else
	                activity.toastLong(R.string.passenger_list_need_login);
	        activity.dismissLoadingLayout();
	    }

	    @Override
	    protected void onPreExecute()
	    {
	        super.onPreExecute();
	        activity.showLoadingLayout();
	    }
	}

	public static class GetPassengerList extends AsyncTask<String, Void, String>
	{

	    final PassengerSelectorActivity activity;

	    public GetPassengerList(PassengerSelectorActivity activity)
	    {
	        this.activity = activity;
	    }

	    @Override
	    protected String doInBackground(String p[])
	    {
	        LogUtils.d((new StringBuilder("\u4F1A\u5458\u53F7\uFF1A")).append(activity.memberId).toString());
	        return SoapUtils.sentORRequest("handlPassenger", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.OrHpRequestXml("SEARCH", activity.memberId, null), null, null);
	    }

	    @Override
	    protected void onPostExecute(String s)
	    {
	        // A failed call (an empty reply) leaves the existing lists and adapter as they were; any
	        // reply, an empty list too, replaces them.
	        List list = XmlUtils.parseHPResponse(s);
	        if(s != null && s.length() > 0)
	        {
	            // Marks matches by comparing ids, so each selected passenger needs a non-null id
	            // because equals is called on it. The cost is selected count times list size; for
	            // example, 3 selected and 20 fetched gives 60 comparisons.
	            if(PassengerSelectorActivity.getSelectedPassengers(activity) != null)
	            {
	                for(int i = 0; i < PassengerSelectorActivity.getSelectedPassengers(activity).size(); i++)
	                {
	                    for(int j = 0; j < list.size(); j++)
	                        if(((AirTraveler)PassengerSelectorActivity.getSelectedPassengers(activity).get(i)).id.equals(((AirTraveler)list.get(j)).id))
	                            ((AirTraveler)list.get(j)).isSelected = true;

	                }

	            }
	            // Both lists are cleared before refilling so entries from an earlier reply do not
	            // build up.
	            PassengerSelectorActivity.getFilteredPassengers(activity).clear();
	            PassengerSelectorActivity.getAllPassengers(activity).clear();
	            PassengerSelectorActivity.getAllPassengers(activity).addAll(list);
	            // The match key is surname + "/" + givenName, tested with a case-sensitive
	            // startsWith. For example, surname "LI" and given name "MING" give "LI/MING": the
	            // keyword "LI/M" keeps the entry, while "li" or "MING" drops it.
	            if(PassengerSelectorActivity.getSearchKeyword(activity) != null && !PassengerSelectorActivity.getSearchKeyword(activity).equals(""))
	            {
	                // Loops over allPassengers until the iterator is exhausted, copying the
	                // matches in their original order.
	                Iterator iterator = PassengerSelectorActivity.getAllPassengers(activity).iterator();
	                do
	                {
	                    if(!iterator.hasNext())
	                        break;
	                    AirTraveler airtraveler = (AirTraveler)iterator.next();
	                    if((new StringBuilder(String.valueOf(airtraveler.surname))).append("/").append(airtraveler.givenName).toString().startsWith(PassengerSelectorActivity.getSearchKeyword(activity)))
	                        PassengerSelectorActivity.getFilteredPassengers(activity).add(airtraveler);
	                } while(true);
	            } else
	            {
	                // Without a keyword, every fetched passenger is shown.
	                PassengerSelectorActivity.getFilteredPassengers(activity).addAll(list);
	            }
	            // Runs only after both lists have been rebuilt, so the adapter is notified once
	            // and sees consistent data.
	            activity.passengerList.setVisibility(View.VISIBLE);
	            PassengerSelectorActivity.getPassengerAdapter(activity).notifyDataSetChanged();
	        }
	        activity.dismissLoadingLayout();
	    }

	    @Override
	    protected void onPreExecute()
	    {
	        super.onPreExecute();
	        activity.showLoadingLayout();
	    }
	}
}
