/*
 * Shows the signed-in member's saved contacts in a pull-to-refresh list fetched with a POST
 * request, and in picker mode lets the user tick one and returns it to the caller as a
 * CommonContactInfo result. An intent flag chooses between plain browsing and picking, and that
 * choice controls which layouts and checkboxes are shown. Search keywords are kept in
 * SharedPreferences as one comma-joined string, loaded at setup and written back on confirm or
 * clear. Helper listener classes reach the activity's lists, adapter and views through the public
 * accessors, so those objects are shared state between this class and them.
 */
package com.zentevio.apps.member.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.MCommonContactBean;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EntityUtils;

import unnamed.ContactorCheckListener;
import unnamed.ContactorItemClickListener;
import unnamed.ContactorNameClickListener;
import unnamed.ContactorSearchWatcher;
import unnamed.ContactorRequestCallback;
import unnamed.ContactorLetterAdapter;
import unnamed.ContactorLetterHolder;

@ContentView(R.layout.mymember_common_newcontactor)
public class CommonContactorListActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Created in setupViews; it is null until then, so anything that calls getAdapter must run
	 * after onCreate has reached setupViews.
	 */
	private BaseAdapter adapter;
	/**
	 * Request code for opening AddCommonContactActivity; a RESULT_OK reply with this code reloads
	 * the list.
	 */
	public static final int AAPASSENG_CODE = 1011;
	public static final int DETELEPASSENG_CODE = 1012;
	@ViewInject(R.id.contactorlist)
	private PullToRefreshListView contactListView;

	private ListView listView;

	/**
	 * Backing list for ContactorAdapter; each entry's isselect flag is the checkbox state that the
	 * confirm handler scans.
	 */
	private List<MCommonContactBean> contacts = new ArrayList<MCommonContactBean>();
	@ViewInject(R.id.info_statusview) private RelativeLayout emptyLayout;
	@ViewInject(R.id.addcommoncontacts) private LinearLayout addContactLayout;
	@ViewInject(R.id.serch) private TextView searchTextView;
	@ViewInject(R.id.none) private RelativeLayout searchLayout;
	@ViewInject(R.id.newContactor) private TextView addTextView;
	@ViewInject(R.id.searchevent) private AutoCompleteTextView searchEditText;
	@ViewInject(R.id.cance) private TextView unusedTextView;
	@ViewInject(R.id.confirm) private Button confirmButton;
	@ViewInject(R.id.linearlayoutgone) private LinearLayout searchHistoryLayout;
	@ViewInject(R.id.none2) private LinearLayout searchResultLayout;
	@ViewInject(R.id.history) private ListView historyListView;
	@ViewInject(R.id.four) private Button clearHistoryButton;
	@ViewInject(R.id.newcontactor) private LinearLayout newContactLayout;

	private List<String> searchHistory;
	private ContactorLetterAdapter historyAdapter;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	private CommonContactInfo commonContactInfo;
	/**
	 * Defaults to true when the caller passes no "isMember_Source" extra, which gives browse-only
	 * mode with hidden checkboxes and search panels.
	 */
	private boolean isMemberSource = true;
	private String searchKeyword = "";
	private List<MCommonContactBean> pendingContacts = new ArrayList<MCommonContactBean>();
	/**
	 * Reassigned on every getView call, so it only refers to the holder of the row that was bound
	 * most recently.
	 */
	public ContactorLetterHolder viewHolder = null;

	// accessors used by the listener classes
	public List<MCommonContactBean> getContacts() {
		return contacts;
	}

	public void setContacts(List<MCommonContactBean> contacts) {
		this.contacts = contacts;
	}

	public List<MCommonContactBean> getPendingContacts() {
		return pendingContacts;
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public PullToRefreshListView getContactListView() {
		return contactListView;
	}

	public LinearLayout getSearchResultLayout() {
		return searchResultLayout;
	}

	public AutoCompleteTextView getSearchEditText() {
		return searchEditText;
	}

	public List<String> getSearchHistory() {
		return searchHistory;
	}

	public LayoutInflater getInflater() {
		return mInflater;
	}

	public boolean isMemberSource() {
		return isMemberSource;
	}

	public CommonContactInfo getCommonContactInfo() {
		return commonContactInfo;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setTitle("联系人");
		initTitleBackView();
		// Must be read before setupViews and the adapter run, because both branch on this flag.
		isMemberSource = getIntent().getBooleanExtra("isMember_Source", true);
		if(!isMemberSource){
			commonContactInfo = (CommonContactInfo)this.getIntent().getSerializableExtra("commonContactInfo");
		}
		// setupViews assigns listView, so the item click listener below can only be attached after
		// it.
		setupViews();
		loadContacts();
		listView.setOnItemClickListener(new ContactorItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes lead to the same full reload; any other code or a cancelled result
		// leaves the list unchanged.
		if(resultCode==RESULT_OK){
			if(requestCode==AAPASSENG_CODE){
				loadContacts();
				
			}
			if(requestCode==DETELEPASSENG_CODE){
				loadContacts();
				
			}
		}
	}

	/**
	 * Rebuilds searchHistory from the stored comma-joined string. Splitting an empty string gives
	 * a one-element array holding "", so checking tmp[0] keeps a never-saved history as an empty
	 * list. A keyword that contains a comma comes back as two entries.
	 */
	private void loadSearchHistory() {
		searchHistory = new ArrayList<String>();

		String tmp[] = preferences.getString("newcontactHistorySearchRecord",
				"").split(",");
		if (!tmp[0].equals("")) {
			for (String s : tmp) {
				searchHistory.add(s);
			}
			LogUtils.e("----没保存过数据哦------" + searchHistory);
		}

		LogUtils.e("-------有保存过数据哦------");
	}

	/**
	 * Joins the history with commas and no leading separator, so ["Li","Wang"] is stored as
	 * "Li,Wang" and an empty list is stored as "". commit writes synchronously before the activity
	 * finishes.
	 */
	private void saveSearchHistory() {
		String oldrecord = "";
		for (String s : searchHistory) {
			if (oldrecord.equals("")) {
				oldrecord = oldrecord + s;
			} else {
				oldrecord = oldrecord + "," + s;
			}

		}
		LogUtils.e("保存过的数据是什么呢？");
		preferencesEditor.putString("newcontactHistorySearchRecord", oldrecord);
		preferencesEditor.commit();
	}

	/**
	 * The preferences and editor must exist before loadSearchHistory runs, because it reads
	 * through them.
	 */
	private void setupViews() {
		preferences = getSharedPreferences("sc_search_record",
				MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		loadSearchHistory();
		addTextView.setOnClickListener(this);
		searchTextView.setOnClickListener(this);
		addContactLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		searchEditText.setOnClickListener(this);
		newContactLayout.setOnClickListener(this);
		listView = contactListView.getRefreshableView();
		adapter = new ContactorAdapter(CommonContactorListActivity.this);
		listView.setAdapter(adapter);
		contactListView.setMode(Mode.BOTH);
		// Mode.BOTH is set, but pulling is then turned off, so the list never refreshes by
		// gesture; reloads only come from loadContacts.
		contactListView.setPullToRefreshEnabled(false);

		historyAdapter = new ContactorLetterAdapter(
				CommonContactorListActivity.this);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(new ContactorNameClickListener(this));
		// In browse mode every search and empty-state panel is hidden, and only the add-contact
		// entry stays visible.
		if (isMemberSource) {
			searchLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.GONE);
			searchHistoryLayout.setVisibility(View.GONE);
			newContactLayout.setVisibility(View.VISIBLE);
		}
		searchEditText.addTextChangedListener(new ContactorSearchWatcher(this));
				
	
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.searchevent:
			contactListView.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.serch:
			LogUtils.e("sousuo-----------");
			searchLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			break;
		case R.id.addcommoncontacts:


			Intent addcontact2 = new Intent(CommonContactorListActivity.this,AddCommonContactActivity.class);
			addcontact2.putExtra("flag", true);
			startActivityForResult(addcontact2, AAPASSENG_CODE);
			break;
		case R.id.newContactor:
			LogUtils.e("添加----");
			searchLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.confirm:
			// Takes the first contact, in list order, whose isselect is true. If several are
			// ticked, the later ones are ignored.
			CommonContactInfo commonContactInfo = null;
			for (int i = 0; i < contacts.size(); i++) {
				if (contacts.get(i).isselect) {
					commonContactInfo = new CommonContactInfo();
					commonContactInfo.areaCode = contacts.get(i).countryCode;
					commonContactInfo.email = contacts.get(i).MEmail;
					commonContactInfo.id = contacts.get(i).id;
					commonContactInfo.name = contacts.get(i).MSurname;
					commonContactInfo.phone = contacts.get(i).MMobile;
					commonContactInfo.isSelected = true;
					break;
				}
			}

			// With nothing ticked, a toast is shown and the activity stays open without saving
			// history or setting a result.
			if (commonContactInfo == null) {
				toastShort("请选择联系人");
				return;
			}
			String inputStr = searchEditText.getText().toString().trim();
			if (inputStr != null && !inputStr.equals("")) {
				// 如果输入的是名字
				if (commonContactInfo.name.contains(inputStr)) {
					boolean shouldadd = true;
					for (String m : searchHistory) {
						if (m.equals(commonContactInfo.name)) {
							shouldadd = false;
						}
					}
					if (shouldadd) {
						searchHistory.add(commonContactInfo.name);
					}
				}
			}
			// History is saved on every successful confirm, even when nothing new was added.
			saveSearchHistory();
			Intent intent = new Intent();
			intent.putExtra("commonContactInfo", commonContactInfo);
			setResult(RESULT_OK, intent);
			finish();

			break;
		// Clears the in-memory list, refreshes the history view and then stores the empty string.
		case R.id.four:
			searchHistory.clear();
			historyAdapter.notifyDataSetChanged();
			saveSearchHistory();
			break;
		case R.id.newcontactor:
			Intent addcontact = new Intent(CommonContactorListActivity.this,AddCommonContactActivity.class);
			addcontact.putExtra("flag", true);
			startActivityForResult(addcontact, AAPASSENG_CODE);
			break;
		default:
			break;
		}
	}

	/**
	 * The loading layout is shown before the request. ContactorRequestCallback receives the
	 * response and takes over from there. The body is rendered only so the full request can be
	 * logged, and a failure there is printed without stopping the send.
	 */
	private void loadContacts() {
		showLoadingLayout();
		HQTRequestParams param = new HQTRequestParams(getApplicationContext());
		param.addBodyParameter("gbsContactBean.MEmberID", memberId);
		try {
			LogUtils.e(memberId+"联系人url-----"+"http://api.example/rest/gbsContact/searchContact"+"?"+EntityUtils.toString(param.getEntity()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, "http://api.example/rest/gbsContact/searchContact", param,
				new ContactorRequestCallback(this));
	}

	/**
	 * Reads the activity's contacts list directly, so replacing or changing that list needs
	 * notifyDataSetChanged on this adapter to show up.
	 */
	public class ContactorAdapter extends BaseAdapter {
		private Context context;

		public ContactorAdapter(Context context) {
			super();
			this.context = context;
		}

		/**
		 * Casts the stored context back to the activity. This only works because the adapter is
		 * always constructed with CommonContactorListActivity.this.
		 */
		public static CommonContactorListActivity getActivity(ContactorAdapter adapter) {
			return (CommonContactorListActivity) adapter.context;
		}

		@Override
		public int getCount() {
			LogUtils.e("adaptersize" + contacts.size());
			return contacts.size();
		}

		/**
		 * Returns null and 0, so item lookups must index contacts by position instead of going
		 * through the adapter.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// New rows get their holder stored as the view tag, and recycled rows reuse it from
			// the tag.
			if (convertView == null) {
				viewHolder = new ContactorLetterHolder(CommonContactorListActivity.this, null);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.mymember_common_contactor_item, null);
				viewHolder.titleView = (TextView) convertView
						.findViewById(R.id.name);
				viewHolder.subtitleView = (TextView) convertView
						.findViewById(R.id.phone);
				viewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.checkbox);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ContactorLetterHolder) convertView.getTag();
			}
			// In browse mode the checkbox is hidden, but it still gets a check listener at the end
			// of this method.
			if (isMemberSource) {
				viewHolder.checkBox.setVisibility(View.GONE);
			} else {
				// The checked state is set before the new listener is attached; the old listener
				// from a recycled row is detached first so it cannot fire for that row's former
				// position.
				viewHolder.checkBox.setOnCheckedChangeListener(null);
				if (contacts.get(position).isselect) {
					viewHolder.checkBox.setChecked(true);
					LogUtils.e("true");
				} else {
					viewHolder.checkBox.setChecked(false);
					LogUtils.e("false");
				}
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			}
			// Name and phone are rebound on every call, so a recycled row always shows its current
			// position's contact.
			viewHolder.titleView.setText(contacts.get(position).MSurname);
			viewHolder.subtitleView.setText(contacts.get(position).MMobile);
			// The listener is bound to this position, and is attached only after setChecked so
			// that restoring the state does not fire it.
			viewHolder.checkBox.setOnCheckedChangeListener(new ContactorCheckListener(this, position));

			return convertView;
		}
	}



}
