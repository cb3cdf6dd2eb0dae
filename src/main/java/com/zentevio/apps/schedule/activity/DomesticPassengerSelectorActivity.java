/*
 * Lets a member pick frequent passengers for a domestic flight. onCreate restores passengers
 * already chosen from the intent and loads saved search names from shared preferences. It then
 * binds the passenger and history lists to their adapters and hands every button and the search
 * box to listener classes, which reach this activity's state through the static accessors. For a
 * logged-in member, GetPassengerTask queries the server and refills allPassengers and
 * shownPassengers. The same reload runs after an add or edit screen returns RESULT_OK and after
 * DeletePassengerTask succeeds, and triggerSaveHistory writes the search names back.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.bean.PassengerRequestBody;
import com.zentevio.apps.schedule.bean.PassengerResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddPassengerClickListener2;
import unnamed.CancelSearchClickListener;
import unnamed.ClearInputClickListener;
import unnamed.ClearSearchClickListener3;
import unnamed.ItemViewHolder;
import unnamed.NameListAdapter;
import unnamed.PassengerConfirmClickListener2;
import unnamed.PassengerItemClickListener2;
import unnamed.PassengerListAdapter5;
import unnamed.PassengerSearchClearListener;
import unnamed.PassengerSearchWatcher3;

/**
 * 国内航班选择乘机人：列出会员的常用乘机人（最多选4名），可按姓名搜索，搜索过的姓名记为历史。
 * 确定后以 "passengerInfosSelected" 返回所选乘机人。
 */
public class DomesticPassengerSelectorActivity extends BaseActivity {

	/**
	 * Request codes that identify the add and edit passenger screens in onActivityResult; both
	 * lead to the same reload.
	 */
	private static final int REQUEST_ADD_PASSENGER = 1000;
	private static final int REQUEST_EDIT_PASSENGER = 1001;
	/**
	 * Preferences file that holds the search history; the names are kept under the "names" key.
	 */
	private static final String HISTORY_PREFS = "domestic_passenger_search";

	private EditText nameSearchInput;
	private ImageView clearSearchIcon;
	private LinearLayout emptyLayout;
	private LinearLayout searchHintLayout;
	private LinearLayout bottomLayout;
	private ListView passengerListView;
	private ListView historyListView;
	private NameListAdapter historyAdapter;
	private PassengerListAdapter5 passengerAdapter;
	/**
	 * Assigned and read only through the static accessors.
	 */
	private ItemViewHolder selectionListener;
	/**
	 * Names searched before, in stored order; persisted by triggerSaveHistory and restored in
	 * onCreate.
	 */
	private List<String> searchHistory = new ArrayList<String>();
	/**
	 * Every passenger from the last successful query. shownPassengers receives the same entries at
	 * that moment, so the two lists differ only when other code changes one of them.
	 */
	private List<PassengerInfo> allPassengers = new ArrayList<PassengerInfo>();
	private List<PassengerInfo> shownPassengers = new ArrayList<PassengerInfo>();
	/**
	 * Replaced wholesale by the intent extra when one is present; GetPassengerTask reads it to
	 * mark returned passengers as selected.
	 */
	private ArrayList<PassengerInfo> selectedPassengers = new ArrayList<PassengerInfo>();
	/**
	 * Starts empty and is read and written only through the static accessors.
	 */
	private String searchKeyword = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domestic_passenger_selector);
		initTitleBackView();
		setTitle(R.string.passenger_selector_title);
		enableRightButton(getString(R.string.done), new PassengerConfirmClickListener2(this));

		// The extra is cast without a check to an ArrayList of PassengerInfo; a missing extra
		// gives null, and the empty list above is kept.
		ArrayList<PassengerInfo> selected = (ArrayList<PassengerInfo>) getIntent().getSerializableExtra("passengerInfosSelected");
		if (selected != null) {
			selectedPassengers = selected;
		}
		String saved = getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE).getString("names", "");
		for (String name : saved.split(",")) {
			// Skips empty pieces, so an absent or blank saved value adds no history entry.
			if (!name.equals("")) {
				searchHistory.add(name);
			}
		}

		nameSearchInput = (EditText) findViewById(R.id.domestic_passenger_search_input);
		clearSearchIcon = (ImageView) findViewById(R.id.domestic_passenger_search_clear);
		emptyLayout = (LinearLayout) findViewById(R.id.domestic_passenger_empty_layout);
		searchHintLayout = (LinearLayout) findViewById(R.id.domestic_passenger_history_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.domestic_passenger_bottom_layout);
		passengerListView = (ListView) findViewById(R.id.domestic_passenger_list);
		historyListView = (ListView) findViewById(R.id.domestic_passenger_history_list);

		passengerAdapter = new PassengerListAdapter5(this);
		passengerListView.setAdapter(passengerAdapter);
		historyAdapter = new NameListAdapter(this);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(new PassengerItemClickListener2(this));

		nameSearchInput.addTextChangedListener(new PassengerSearchWatcher3(this));
		nameSearchInput.setOnClickListener(new PassengerSearchClearListener(this));
		clearSearchIcon.setOnClickListener(new ClearInputClickListener(this));
		findViewById(R.id.domestic_passenger_search_cancel).setOnClickListener(new CancelSearchClickListener(this));
		findViewById(R.id.domestic_passenger_history_clear).setOnClickListener(new ClearSearchClickListener3(this));
		((ImageButton) findViewById(R.id.domestic_passenger_add)).setOnClickListener(new AddPassengerClickListener2(this));

		// Without a login no query is sent and the list stays empty.
		if (memberState.isLogin(this)) {
			new GetPassengerTask(this).execute();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful add or edit reloads the list; a cancelled screen or any other request
		// code leaves it unchanged.
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == REQUEST_ADD_PASSENGER || requestCode == REQUEST_EDIT_PASSENGER)) {
			new GetPassengerTask(this).execute();
		}
	}

	/**
	 * 查询会员的常用乘机人，已选过的仍标为已选。
	 */
	public static class GetPassengerTask extends AsyncTask<String, Void, PassengerResponse> {

		/**
		 * The activity that started the task; the task reads its member id and lists and drives
		 * its loading layout.
		 */
		final DomesticPassengerSelectorActivity activity;

		public GetPassengerTask(DomesticPassengerSelectorActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {
			// The loading layout shown here is hidden again in onPostExecute on every outcome.
			activity.showLoadingLayout();
		}

		@Override
		protected PassengerResponse doInBackground(String... params) {
			// Builds a SEARCH command whose passenger carries only the member id and sends it as
			// the "handlPassenger" SOAP call with the channel authorisation. The XML reply is then
			// parsed, and a null result is treated as failure in onPostExecute.
			PassengerRequestBody body = new PassengerRequestBody();
			body.comemend = "SEARCH";
			body.passengerBean = new PassengerInfo();
			body.passengerBean.MEmberID = activity.memberId;
			String xml = SoapUtils.sentDomentisFlightRequest("handlPassenger",
					activity.globalUtils.getChannelAuth(activity), XmlUtils.HpRequestXml(body));
			return XmlUtils.parseHpResponse(activity, xml);
		}

		@Override
		protected void onPostExecute(PassengerResponse result) {
			activity.dismissLoadingLayout();
			// A missing response or a missing passenger list both count as failure, and the
			// current lists are left untouched.
			if (result == null || result.passengerBeans == null) {
				activity.toastShort(R.string.request_failed);
				return;
			}
			// Compares each returned passenger with each selected one by id, so a passenger picked
			// before the reload stays marked. For example, with selected ids A and C and returned
			// A, B and C, only A and C get isSelected true. Selected entries without an id never
			// match.
			for (PassengerInfo p : result.passengerBeans) {
				for (PassengerInfo s : activity.selectedPassengers) {
					if (s.id != null && s.id.equals(p.id)) {
						p.isSelected = true;
					}
				}
			}
			// Both lists are refilled in place rather than replaced, so code holding these list
			// references sees the new entries.
			activity.allPassengers.clear();
			activity.allPassengers.addAll(result.passengerBeans);
			activity.shownPassengers.clear();
			activity.shownPassengers.addAll(result.passengerBeans);
			activity.passengerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 删除一名常用乘机人（参数为其 id），成功后重新查询。
	 */
	public static class DeletePassengerTask extends AsyncTask<String, Void, String> {

		final DomesticPassengerSelectorActivity activity;

		public DeletePassengerTask(DomesticPassengerSelectorActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {
			activity.showLoadingLayout();
		}

		@Override
		protected String doInBackground(String... params) {
			// A DELETE command keyed by the passenger id from params[0] and the member id; unlike
			// the search, this call is not given the channel authorisation.
			PassengerRequestBody body = new PassengerRequestBody();
			body.comemend = "DELETE";
			body.passengerBean = new PassengerInfo();
			body.passengerBean.id = params[0];
			body.passengerBean.MEmberID = activity.memberId;
			return SoapUtils.sentDomesticFlightDeleteRequest("handlPassenger", XmlUtils.HpRequestXml(body));
		}

		@Override
		protected void onPostExecute(String result) {
			activity.dismissLoadingLayout();
			// Success is judged only by the reply text containing "1000". On success the list is
			// reloaded, and that reload shows its own loading layout; otherwise a long toast
			// reports failure.
			if (result != null && result.contains("1000")) {
				new GetPassengerTask(activity).execute();
			} else {
				activity.toastLong(R.string.request_failed);
			}
		}
	}

	/**
	 * Appends a comma after every history name, so "A" and "B" become "A,B,", which onCreate
	 * splits back into the same two names. commit writes synchronously before returning.
	 */
	public static void triggerSaveHistory(DomesticPassengerSelectorActivity activity) {
		StringBuilder names = new StringBuilder();
		for (String name : activity.searchHistory) {
			names.append(name).append(',');
		}
		SharedPreferences.Editor editor = activity.getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE).edit();
		editor.putString("names", names.toString());
		editor.commit();
	}

	public static ItemViewHolder getSelectionListener(DomesticPassengerSelectorActivity activity) {
		return activity.selectionListener;
	}

	public static void setSelectionListener(DomesticPassengerSelectorActivity activity, ItemViewHolder holder) {
		activity.selectionListener = holder;
	}

	public static EditText getNameSearchInput(DomesticPassengerSelectorActivity activity) {
		return activity.nameSearchInput;
	}

	public static ImageView getClearSearchIcon(DomesticPassengerSelectorActivity activity) {
		return activity.clearSearchIcon;
	}

	public static LinearLayout getEmptyLayout(DomesticPassengerSelectorActivity activity) {
		return activity.emptyLayout;
	}

	public static LinearLayout getSearchHintLayout(DomesticPassengerSelectorActivity activity) {
		return activity.searchHintLayout;
	}

	public static LinearLayout getBottomLayout(DomesticPassengerSelectorActivity activity) {
		return activity.bottomLayout;
	}

	public static ListView getPassengerListView(DomesticPassengerSelectorActivity activity) {
		return activity.passengerListView;
	}

	public static NameListAdapter getHistoryAdapter(DomesticPassengerSelectorActivity activity) {
		return activity.historyAdapter;
	}

	public static PassengerListAdapter5 getPassengerAdapter(DomesticPassengerSelectorActivity activity) {
		return activity.passengerAdapter;
	}

	public static LayoutInflater getInflater(DomesticPassengerSelectorActivity activity) {
		return activity.mInflater;
	}

	public static List<String> getSearchHistory(DomesticPassengerSelectorActivity activity) {
		return activity.searchHistory;
	}

	public static List<PassengerInfo> getAllPassengers(DomesticPassengerSelectorActivity activity) {
		return activity.allPassengers;
	}

	public static List<PassengerInfo> getShownPassengers(DomesticPassengerSelectorActivity activity) {
		return activity.shownPassengers;
	}

	public static ArrayList<PassengerInfo> getSelectedPassengers(DomesticPassengerSelectorActivity activity) {
		return activity.selectedPassengers;
	}

	public static void setSelectedPassengers(DomesticPassengerSelectorActivity activity, ArrayList<PassengerInfo> passengers) {
		activity.selectedPassengers = passengers;
	}

	public static String getSearchKeyword(DomesticPassengerSelectorActivity activity) {
		return activity.searchKeyword;
	}

	public static void setSearchKeyword(DomesticPassengerSelectorActivity activity, String keyword) {
		activity.searchKeyword = keyword;
	}
}
